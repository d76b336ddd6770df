// Stand-in for the Bukkit API (host program): one world kept in memory, a block state for each block that is not air.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class World {
	private final String name;
	/** Host side: the stored blocks; a location that is missing holds air. */
	public final Map<Location, BlockState> blocks = new HashMap<Location, BlockState>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(new Location(this, x, y, z));
	}
}
