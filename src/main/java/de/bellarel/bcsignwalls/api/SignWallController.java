package de.bellarel.bcsignwalls.api;

import de.bellarel.bcsignwalls.wall.SignWall;

/**
 * API for SingWall implemntations
 * 
 */
public interface SignWallController {
	/**
	 * Gets a wall from the implementing plugin
	 * 
	 * @param name
	 *            The name of the wall
	 * @param arg
	 *            An argument string (if needed)
	 * @return The SignWall
	 */
	public SignWall getWall(String name, String arg);
}
