// Stand-in for the Bukkit API (host program): the block types the plug-in asks for.
package org.bukkit;

public enum Material {
	AIR, SIGN, SIGN_POST, WALL_SIGN
}
