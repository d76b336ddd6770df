// Stand-in for WorldEdit (a host-side plug-in): the box between two corners, given in any order.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

public class CuboidSelection implements Selection {
	private final World world;
	private final Location min;
	private final Location max;

	public CuboidSelection(World world, Location pt1, Location pt2) {
		this.world = world;
		min = new Location(world, Math.min(pt1.getBlockX(), pt2.getBlockX()), Math.min(pt1.getBlockY(), pt2.getBlockY()),
				Math.min(pt1.getBlockZ(), pt2.getBlockZ()));
		max = new Location(world, Math.max(pt1.getBlockX(), pt2.getBlockX()), Math.max(pt1.getBlockY(), pt2.getBlockY()),
				Math.max(pt1.getBlockZ(), pt2.getBlockZ()));
	}

	public World getWorld() {
		return world;
	}

	public Location getMinimumPoint() {
		return min;
	}

	public Location getMaximumPoint() {
		return max;
	}

	public int getWidth() {
		return max.getBlockX() - min.getBlockX() + 1;
	}

	public int getHeight() {
		return max.getBlockY() - min.getBlockY() + 1;
	}

	public int getLength() {
		return max.getBlockZ() - min.getBlockZ() + 1;
	}

	public boolean contains(Location l) {
		return l.getWorld() == world && l.getBlockX() >= min.getBlockX() && l.getBlockX() <= max.getBlockX()
				&& l.getBlockY() >= min.getBlockY() && l.getBlockY() <= max.getBlockY() && l.getBlockZ() >= min.getBlockZ()
				&& l.getBlockZ() <= max.getBlockZ();
	}
}
