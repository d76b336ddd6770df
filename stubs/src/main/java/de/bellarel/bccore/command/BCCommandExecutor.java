// Replacement of the maker's bcCore library, written from its callers: routes /HEAD SUB ARGS... to
// onBCCommand after checking the subcommand, player-only, permissions and argument count.
package de.bellarel.bccore.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import de.bellarel.bccore.BCCorePlugin;
import de.bellarel.bccore.permission.BCPermission;

public abstract class BCCommandExecutor {
	protected final BCCorePlugin plugin;
	private final List<BCCommand> commands = new ArrayList<BCCommand>();

	public BCCommandExecutor(BCCorePlugin plugin, BCCommand[]... commands) {
		this.plugin = plugin;
		for (BCCommand[] group : commands) {
			this.commands.addAll(Arrays.asList(group));
		}
	}

	/** Called with the arguments after the subcommand, once all checks have passed. */
	public abstract boolean onBCCommand(CommandSender cs, BCCommand cmd, String[] args);

	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length == 0) {
			sender.sendMessage(ChatColor.GOLD + plugin.getDisplayName());
			for (BCCommand cmd : commands) {
				if (Arrays.asList(cmd.getHeadCommands()).contains(label) && mayUse(sender, cmd)) {
					sender.sendMessage(ChatColor.AQUA + cmd.getCommandHelp() + ChatColor.WHITE + " - "
							+ plugin.getMessageHandler().getTextValue(cmd.getHelpMessage()));
				}
			}
			return true;
		}
		for (BCCommand cmd : commands) {
			if (Arrays.asList(cmd.getHeadCommands()).contains(label) && cmd.getName().equalsIgnoreCase(args[0])) {
				if (cmd.isMustBePlayer() && !(sender instanceof Player)) {
					plugin.getMessageHandler().sendError("Only a player can use this command.", sender);
				} else if (!mayUse(sender, cmd)) {
					plugin.getMessageHandler().sendError("You don't have permission to use this command.", sender);
				} else if (args.length - 1 < cmd.getMinArgs() || args.length - 1 > cmd.getMaxArgs()) {
					plugin.getMessageHandler().sendError("Usage: " + cmd.getCommandHelp(), sender);
				} else {
					return onBCCommand(sender, cmd, Arrays.copyOfRange(args, 1, args.length));
				}
				return true;
			}
		}
		plugin.getMessageHandler().sendError("Unknown command. Type /" + label + " for a list of commands.", sender);
		return true;
	}

	private boolean mayUse(CommandSender sender, BCCommand cmd) {
		for (BCPermission permission : cmd.getRequiredPermissions()) {
			if (!plugin.getPermissionHandler().checkPermission(permission, sender)) {
				return false;
			}
		}
		return true;
	}
}
