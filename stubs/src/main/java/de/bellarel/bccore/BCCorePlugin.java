// Replacement of the maker's bcCore library, written from its callers: the base class of the plug-in,
// holding its message and permission handlers and the executor of its commands.
package de.bellarel.bccore;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import de.bellarel.bccore.command.BCCommandExecutor;
import de.bellarel.bccore.message.BCMessageHandler;
import de.bellarel.bccore.permission.BCPermissionHandler;

public abstract class BCCorePlugin extends JavaPlugin {
	public static enum API_VERSION {
		_1, _2, _3
	}

	/** The API version this core provides. */
	public static final API_VERSION PROVIDED_API = API_VERSION._3;

	private String displayName;
	private BCMessageHandler messageHandler;
	private BCPermissionHandler permissionHandler;
	private BCCommandExecutor commandExecutor;

	/** Sets the core up; false when the plug-in needs a newer API than this core provides. */
	protected boolean initCore(String displayName, BCMessageHandler messageHandler, API_VERSION minApi) {
		if (minApi.compareTo(PROVIDED_API) > 0) {
			return false;
		}
		this.displayName = displayName;
		this.messageHandler = messageHandler;
		this.permissionHandler = new BCPermissionHandler();
		return true;
	}

	public String getDisplayName() {
		return displayName;
	}

	public BCMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public BCPermissionHandler getPermissionHandler() {
		return permissionHandler;
	}

	protected void setCommandExecutor(BCCommandExecutor commandExecutor) {
		this.commandExecutor = commandExecutor;
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		return commandExecutor != null && commandExecutor.onCommand(sender, label, args);
	}
}
