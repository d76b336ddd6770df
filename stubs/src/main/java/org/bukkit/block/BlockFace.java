// Stand-in for the Bukkit API (host program): the four ways a wall sign can face.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST
}
