// Replacement of the maker's bcCore library, written from its callers: a location as WORLD;X;Y;Z and back.
package de.bellarel.bccore.utils;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class LocationConverter {
	public static String getString(Location l) {
		return l.getWorld().getName() + ";" + l.getX() + ";" + l.getY() + ";" + l.getZ();
	}

	/** The location in the server's world of that name. */
	public static Location getLocation(String s, JavaPlugin plugin) {
		String[] parts = s.split(";");
		return new Location(plugin.getServer().getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]),
				Double.parseDouble(parts[3]));
	}
}
