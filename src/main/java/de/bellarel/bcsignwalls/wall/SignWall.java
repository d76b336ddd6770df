/*
 * Base for anything that supplies a grid of signs. Subclasses build the content for a requested
 * size, and the displays registered in the set redraw from it.
 */
package de.bellarel.bcsignwalls.wall;

import java.util.HashSet;

public abstract class SignWall {
	private final HashSet<DisplayWall> displayWalls;

	public SignWall() {
		displayWalls = new HashSet<DisplayWall>();
	}

	public abstract BcWallSign[][] getContent(int width, int height);

	public final HashSet<DisplayWall> getDisplayWalls() {
		return displayWalls;
	}

	public final void updateAllDisplayWalls() {
		for (DisplayWall w : displayWalls) {
			w.forceUpdate();
		}
	}
}
