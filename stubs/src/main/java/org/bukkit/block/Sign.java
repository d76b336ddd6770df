// Stand-in for the Bukkit API (host program): the state of a wall sign, its facing and four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Sign extends BlockState {
	private final BlockFace facing;
	private final String[] lines;

	public Sign(Location location, BlockFace facing, String[] lines) {
		super(location, Material.WALL_SIGN);
		this.facing = facing;
		this.lines = lines.clone();
	}

	@Override
	public Object getData() {
		return new org.bukkit.material.Sign(facing);
	}

	public String[] getLines() {
		return lines;
	}

	/** A line set to null shows as empty. */
	public void setLine(int index, String line) {
		lines[index] = line == null ? "" : line;
	}

	@Override
	public BlockState copy() {
		return new Sign(getLocation(), facing, lines);
	}
}
