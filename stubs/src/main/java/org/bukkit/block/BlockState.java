// Stand-in for the Bukkit API (host program): a snapshot of a block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {
	private final Location location;
	private final Material type;

	public BlockState(Location location, Material type) {
		this.location = location;
		this.type = type;
	}

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return type;
	}

	/** The block's material data; only signs have any here. */
	public Object getData() {
		return null;
	}

	public BlockState copy() {
		return new BlockState(location, type);
	}

	/** Writes this snapshot back into the world. */
	public boolean update(boolean force) {
		location.getWorld().blocks.put(location, copy());
		return true;
	}
}
