/*
 * Holds the four text lines of one wall sign together with a list of commands stored without a
 * leading slash. Walls produce grids of these, and display walls copy the lines onto real signs.
 */
package de.bellarel.bcsignwalls.wall;

import java.util.ArrayList;

public class BcWallSign {
	private final String[] lines;
	private final ArrayList<String> commands;

	public BcWallSign() {
		this.lines = new String[4];
		this.commands = new ArrayList<String>();
	}

	public BcWallSign(String[] lines) {
		this.lines = lines;
		this.commands = new ArrayList<String>();
	}

	public BcWallSign(ArrayList<String> commands) {
		this.lines = new String[4];
		this.commands = commands;
	}

	public BcWallSign(String[] lines, ArrayList<String> commands) {
		this.lines = lines;
		this.commands = commands;
	}

	public boolean addCommand(String command) {
		// One leading slash is dropped so that "/spawn" and "spawn" count as the same command; a
		// duplicate is not added and returns false.
		if (command.startsWith("/")) {
			command = command.substring(1);
		}

		if (!commands.contains(command)) {
			commands.add(command);
			return true;
		}

		return false;
	}

	public String[] getCommands() {
		return commands.toArray(new String[0]);
	}

	public boolean removeCommand(String command) {
		if (command.startsWith("/")) {
			command = command.substring(1);
		}

		if (commands.contains(command)) {
			commands.remove(command);
			return true;
		}

		return false;
	}

	public void setLine(int line, String text) {
		// Lines are numbered 1 to 4 and map to indexes 0 to 3; any other number is ignored without
		// error.
		if (line < 5 && line > 0) {
			lines[line - 1] = text;
		}
	}

	public String[] getLines() {
		return lines;
	}
}
