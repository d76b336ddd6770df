// Stand-in for WorldEdit (a host-side plug-in): a player's selection.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

public interface Selection {
	World getWorld();

	Location getMinimumPoint();

	Location getMaximumPoint();

	/** Blocks along x. */
	int getWidth();

	/** Blocks along y. */
	int getHeight();

	/** Blocks along z. */
	int getLength();
}
