/*
 * Ties a cuboid of sign blocks in the world to one SignWall and writes that wall's content onto
 * the signs. Construction registers the display with its wall, so the wall's updateAllDisplayWalls
 * reaches it. forceUpdate reads the facing of the sign at the cuboid's minimum corner. It then
 * fetches content sized to the cuboid and walks the blocks row by row from the top, recording what
 * it wrote in lastContent.
 */
package de.bellarel.bcsignwalls.wall;

import com.sk89q.worldedit.bukkit.selections.CuboidSelection;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.block.BlockState;

public final class DisplayWall {

	private final Location minLoc;
	private final Location maxLoc;
	private final SignWall myWall;
	/**
	 * Filled by forceUpdate with the sign object last written at each sign block's location;
	 * blocks that are not signs get no entry.
	 */
	private final HashMap<Location, BcWallSign> lastContent;
	private final String loadString;

	public DisplayWall(SignWall wall, Location minLoc, Location maxLoc, String loadString) {
		myWall = wall;
		this.minLoc = minLoc;
		this.maxLoc = maxLoc;
		myWall.getDisplayWalls().add(this);
		lastContent = new HashMap<Location, BcWallSign>();
		this.loadString = loadString;
	}

	public void forceUpdate() {
		CuboidSelection sel = new CuboidSelection(getMinLoc().getWorld(), getMinLoc(), getMaxLoc());
		int modifier = 1;
		Location origin = null;

		// The facing is taken from this one corner block, so the wall cannot be drawn unless that
		// block is a sign.
		if (!(sel.getMinimumPoint().getBlock().getState().getData() instanceof org.bukkit.material.Sign)) {
			return;
		}

		org.bukkit.material.Sign s = (org.bukkit.material.Sign) sel.getMinimumPoint().getBlock().getState().getData();

		// EAST and NORTH walls start at the maximum corner and step toward smaller coordinates.
		// WEST and SOUTH walls start at the minimum X and Z at the top Y and step toward larger
		// ones. In each case column 0 of the content lands at the chosen origin.
		switch (s.getFacing()) {
		case EAST:
		case NORTH:
			modifier = -1;
			origin = sel.getMaximumPoint();
			break;
		case WEST:
		case SOUTH:
			origin = new Location(sel.getWorld(), sel.getMinimumPoint().getX(), sel.getMaximumPoint().getY(), sel.getMinimumPoint().getZ());
			break;
		default:
			break;
		}

		switch (s.getFacing()) {
		case EAST:
		case WEST:
			// A wall facing east or west runs along Z, so its length is the content width; the
			// rows descend from the origin's Y.
			BcWallSign[][] content = myWall.getContent(sel.getLength(), sel.getHeight());

			if (content == null) {
				return;
			}

			for (int y = 0; y < sel.getHeight(); y++) {
				for (int z = 0; z < sel.getLength(); z++) {
					BlockState bs = sel.getWorld().getBlockAt(origin.getBlockX(), origin.getBlockY() - y, origin.getBlockZ() + modifier * z).getState();

					// Blocks in the cuboid that are not signs are skipped, but their grid cell is
					// still consumed, so later columns keep their positions.
					if (bs instanceof org.bukkit.block.Sign) {
						org.bukkit.block.Sign sign = (org.bukkit.block.Sign) bs;
						for (int i = 0; i < 4; i++) {
							sign.setLine(i, content[y][z].getLines()[i]);
						}
						// The true argument forces Bukkit to write the state even if the block
						// type has changed since it was read.
						sign.update(true);
						getLastContent().put(bs.getLocation(), content[y][z]);
					}
				}
			}
			break;
		case NORTH:
		case SOUTH:
			// A wall facing north or south runs along X, so the selection width is used.
			content = myWall.getContent(sel.getWidth(), sel.getHeight());

			if (content == null) {
				return;
			}

			for (int y = 0; y < sel.getHeight(); y++) {
				for (int x = 0; x < sel.getWidth(); x++) {
					BlockState bs = sel.getWorld().getBlockAt(origin.getBlockX() + modifier * x, origin.getBlockY() - y, origin.getBlockZ()).getState();

					if (bs instanceof org.bukkit.block.Sign) {
						org.bukkit.block.Sign sign = (org.bukkit.block.Sign) bs;
						for (int i = 0; i < 4; i++) {
							sign.setLine(i, content[y][x].getLines()[i]);
						}
						sign.update(true);
						getLastContent().put(bs.getLocation(), content[y][x]);
					}
				}
			}
			break;
		}
	}

	public boolean containsLocation(Location l) {
		return (new CuboidSelection(getMinLoc().getWorld(), getMinLoc(), getMaxLoc()).contains(l));
	}

	/**
	 * The new display registers itself with the given wall through the constructor, while this one
	 * stays registered with its own wall.
	 */
	public DisplayWall cloneToWall(SignWall wall) {
		return new DisplayWall(wall, getMinLoc(), getMaxLoc(), getLoadString());
	}

	public SignWall getMyWall() {
		return myWall;
	}

	public HashMap<Location, BcWallSign> getLastContent() {
		return lastContent;
	}

	public String getLoadString() {
		return loadString;
	}

	public Location getMinLoc() {
		return minLoc;
	}

	public Location getMaxLoc() {
		return maxLoc;
	}
}
