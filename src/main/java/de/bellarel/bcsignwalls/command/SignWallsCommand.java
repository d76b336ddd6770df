/*
 * Defines every /signwall subcommand as an enum constant that carries its usage text, required
 * permission, help message, argument bounds and whether only a player may run it. The BCCommand
 * getters expose these values so the core command framework can match a typed subcommand by name
 * and check permission and argument count. It then passes the constant to
 * SignWallsCommandExecutor, which switches on it.
 */
package de.bellarel.bcsignwalls.command;

import de.bellarel.bccore.command.BCCommand;
import de.bellarel.bccore.message.BCMessage;
import de.bellarel.bccore.permission.BCPermission;
import de.bellarel.bcsignwalls.SignWallsMessage;
import de.bellarel.bcsignwalls.SignWallsPermission;

public enum SignWallsCommand implements BCCommand {
	/**
	 * Each constant gives usage, permission, help message, minimum args, maximum args and the
	 * player-only flag, in constructor order. The player flag is true for every command whose
	 * executor branch casts the sender to Player or waits for a click. ADDCOMMAND and
	 * REMOVECOMMAND accept 1 to 100 args, so the command text may span many words.
	 */
	CREATE("/signwall create <name>", SignWallsPermission.CREATE, SignWallsMessage.DESC_CREATE, 1, 1, true), RECREATE(
			"/signwall recreate <name>", SignWallsPermission.OVERRIDE, SignWallsMessage.DESC_RECREATE, 1, 1, true), HALIGN(
			"/signwall halign <name> <align>", SignWallsPermission.MODIFY, SignWallsMessage.DESC_HALIGN, 2, 2, false), VALIGN(
			"/signwall valign <name> <align>", SignWallsPermission.MODIFY, SignWallsMessage.DESC_VALIGN, 2, 2, false), LOAD(
			"/signwall load <name>", SignWallsPermission.LOAD_CUSTOM, SignWallsMessage.DESC_LOAD, 1, 1, true), PLUGINLOAD(
			"/signwall pluginload <plugin> <name> [arg]", SignWallsPermission.LOAD_PLUGIN,
			SignWallsMessage.DESC_PLUGINLOAD, 2, 3, true), INFO(
			"/signwall info", SignWallsPermission.INFO, SignWallsMessage.DESC_INFO, 0, 0, true), SIGNINFO(
			"/signwall signinfo", SignWallsPermission.INFO, SignWallsMessage.DESC_SIGNINFO, 0, 0, true), DESTROY(
			"/signwall destroy", SignWallsPermission.DESTROY, SignWallsMessage.DESC_DESTROY, 0, 0, true), DELETE(
			"/signwall delete <name>", SignWallsPermission.DELETE, SignWallsMessage.DESC_DELETE, 1, 1, false), CLEANUP(
			"/signwall cleanup", SignWallsPermission.CLEANUP, SignWallsMessage.DESC_CLEANUP, 0, 0, false), ADDCOMMAND(
			"/signwall addcommand <command>", SignWallsPermission.MODIFY, SignWallsMessage.DESC_ADDCOMMAND, 1, 100,
			true), REMOVECOMMAND("/signwall removecommand <command>", SignWallsPermission.MODIFY,
			SignWallsMessage.DESC_REMOVECOMMAND, 1, 100, true), RELOAD("/signwall reload [name]",
			SignWallsPermission.RELOAD, SignWallsMessage.DESC_RELOAD, 0, 1, false);

	private final String cmd;
	private final int minArgs;
	private final int maxArgs;
	private final SignWallsPermission perm;
	private final SignWallsMessage helpMessage;
	private final boolean player;

	private SignWallsCommand(String cmd, SignWallsPermission perm, SignWallsMessage helpMessage, int minArgs,
			int maxArgs, boolean player) {
		this.cmd = cmd;
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
		this.perm = perm;
		this.helpMessage = helpMessage;
		this.player = player;
	}

	@Override
	public String[] getHeadCommands() {
		// Either label, /signwall or /bcwall, is offered as the head of every subcommand.
		return new String[] { "signwall", "bcwall" };
	}

	@Override
	public String getCommandHelp() {
		return cmd;
	}

	@Override
	public int getMinArgs() {
		return minArgs;
	}

	@Override
	public int getMaxArgs() {
		return maxArgs;
	}

	@Override
	public BCPermission[] getRequiredPermissions() {
		return new BCPermission[] { perm };
	}

	@Override
	public BCMessage getHelpMessage() {
		return helpMessage;
	}

	@Override
	public String getName() {
		// The lower-cased constant name is the subcommand word: PLUGINLOAD gives "pluginload",
		// which matches its usage text.
		return name().toLowerCase();
	}

	@Override
	public boolean isMustBePlayer() {
		return player;
	}
}
