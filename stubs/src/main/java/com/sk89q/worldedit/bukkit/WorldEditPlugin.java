// Stand-in for WorldEdit (a host-side plug-in): each player's two selection corners.
package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;

public class WorldEditPlugin extends JavaPlugin {
	private final Map<String, Location[]> corners = new HashMap<String, Location[]>();

	/** Host side: the console's pos1 (corner 0) and pos2 (corner 1). */
	public void selectCorner(String player, int corner, Location location) {
		if (!corners.containsKey(player)) {
			corners.put(player, new Location[2]);
		}
		corners.get(player)[corner] = location;
	}

	/** The cuboid between the player's corners, or null while either is unset. */
	public Selection getSelection(Player player) {
		Location[] c = corners.get(player.getName());
		return c == null || c[0] == null || c[1] == null ? null : new CuboidSelection(c[0].getWorld(), c[0], c[1]);
	}
}
