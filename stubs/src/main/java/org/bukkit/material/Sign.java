// Stand-in for the Bukkit API (host program): a sign's material data, the way it faces.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Sign {
	private final BlockFace facing;

	public Sign(BlockFace facing) {
		this.facing = facing;
	}

	public BlockFace getFacing() {
		return facing;
	}
}
