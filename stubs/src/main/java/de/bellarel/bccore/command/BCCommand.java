// Replacement of the maker's bcCore library, written from its callers: one subcommand of a plug-in.
package de.bellarel.bccore.command;

import de.bellarel.bccore.message.BCMessage;
import de.bellarel.bccore.permission.BCPermission;

public interface BCCommand {
	/** The commands (e.g. signwall) under which this is a subcommand. */
	String[] getHeadCommands();

	/** The usage, e.g. /signwall create <name>. */
	String getCommandHelp();

	int getMinArgs();

	int getMaxArgs();

	BCPermission[] getRequiredPermissions();

	BCMessage getHelpMessage();

	/** The subcommand word. */
	String getName();

	boolean isMustBePlayer();
}
