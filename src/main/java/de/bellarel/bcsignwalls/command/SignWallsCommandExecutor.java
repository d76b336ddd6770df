/*
 * Runs /signwall subcommands after the core framework has matched them. Commands that need no
 * target call static SignWallManager methods, or the plugin directly, with the raw argument array.
 * DESTROY, INFO, SIGNINFO, ADDCOMMAND and REMOVECOMMAND instead store an ACTION under the sender's
 * name in the plugin's pending actions and ask the sender to click a wall or a sign. The action is
 * finished later, when that click is handled.
 */
package de.bellarel.bcsignwalls.command;

import de.bellarel.bccore.BCCorePlugin;
import de.bellarel.bccore.command.BCCommand;
import de.bellarel.bccore.command.BCCommandExecutor;
import de.bellarel.bcsignwalls.BCSignWallsPlugin;
import de.bellarel.bcsignwalls.SignWallsMessage;
import de.bellarel.bcsignwalls.wall.SignWallManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Implementation of {@link BCCommandExecutor} for BcSignWalls
 * 
 */
public class SignWallsCommandExecutor extends BCCommandExecutor {
	/**
	 * Internal class for storing command as pending to fullfill
	 * 
	 */
	public class ACTION {
		/**
		 * The command
		 */
		private final SignWallsCommand cmd;
		/**
		 * The arguments
		 */
		private final String[] args;

		/**
		 * Keeps the passed array itself, not a copy.
		 */
		public ACTION(SignWallsCommand cmd, String[] args) {
			this.cmd = cmd;
			this.args = args;
		}

		public SignWallsCommand getCmd() {
			return cmd;
		}

		public String[] getArgs() {
			return args;
		}
	}

	public SignWallsCommandExecutor(BCCorePlugin plugin, BCCommand[]... commands) {
		super(plugin, commands);
	}

	@Override
	public boolean onBCCommand(CommandSender cs, BCCommand cmd, String[] args) {
		BCSignWallsPlugin bcswPlugin = (BCSignWallsPlugin) plugin;
		SignWallsCommand c = (SignWallsCommand) cmd;

		// Indexing args without length checks relies on each constant's minimum argument count.
		// Only RELOAD and PLUGINLOAD read an optional last argument, and they pass null when it is
		// absent.
		switch (c) {
		case CREATE:
			// The Player casts appear only in branches whose constant is flagged player-only.
			SignWallManager.createWall(bcswPlugin, (Player) cs, args[0]);
			break;
		case RECREATE:
			SignWallManager.recreateWall(bcswPlugin, (Player) cs, args[0]);
			break;
		case HALIGN:
			SignWallManager.setHAlign(bcswPlugin, cs, args[0], args[1]);
			break;
		case VALIGN:
			SignWallManager.setVAlign(bcswPlugin, cs, args[0], args[1]);
			break;
		case LOAD:
			SignWallManager.loadCustomWall(bcswPlugin, (Player) cs, args[0]);
			break;
		case RELOAD:
			SignWallManager.reloadWalls(bcswPlugin, cs, args.length > 0 ? args[0] : null);
			break;
		case DELETE:
			SignWallManager.deleteWall(bcswPlugin, cs, args[0]);
			break;
		case PLUGINLOAD:
			SignWallManager.loadPluginWall(bcswPlugin, (Player) cs, args[0], args[1], args.length > 2 ? args[2]
					: null);
			break;
		case CLEANUP:
			bcswPlugin.cleanUpDisplayWalls(cs);
			break;
		case DESTROY:
		case INFO:
			// DESTROY and INFO act on a whole wall, so the prompt asks for a wall click, while the
			// branch below asks for a sign.
			bcswPlugin.getPendingActions().put(cs.getName(), new ACTION(c, args));
			plugin.getMessageHandler().sendInfoMsg(SignWallsMessage.CLICK_TARGET_WALL, cs);
			break;
		case SIGNINFO:
		case ADDCOMMAND:
		case REMOVECOMMAND:
			bcswPlugin.getPendingActions().put(cs.getName(), new ACTION(c, args));
			plugin.getMessageHandler().sendInfoMsg(SignWallsMessage.CLICK_TARGET_SIGN, cs);
			break;
		}
		// Returns true for every subcommand.
		return true;
	}

}
