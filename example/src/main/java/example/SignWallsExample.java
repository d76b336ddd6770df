/*
 * Registers this plug-in's controller with the SignWalls plug-in on enable and removes it under
 * the same plug-in name on disable, so SignWalls can ask it for walls only while this plug-in
 * runs.
 */
package example;

import org.bukkit.plugin.java.JavaPlugin;

import de.bellarel.bcsignwalls.BCSignWallsPlugin;
import de.bellarel.bcsignwalls.wall.BcWallSign;
import de.bellarel.bcsignwalls.wall.SignWall;

/**
 * Example of the SignWalls API: supplies the wall "greeting", whose signs show the argument and
 * their own row and column.
 */
public class SignWallsExample extends JavaPlugin {

	private BCSignWallsPlugin signWalls() {
		return (BCSignWallsPlugin) getServer().getPluginManager().getPlugin("SignWalls");
	}

	@Override
	public void onEnable() {
		// Names other than greeting give null. The content is built fresh for whatever width and
		// height are asked, indexed row first, with the fourth line left empty.
		signWalls().registerPluginController(getName(), (name, arg) -> !"greeting".equals(name) ? null : new SignWall() {
			@Override
			public BcWallSign[][] getContent(int width, int height) {
				BcWallSign[][] signs = new BcWallSign[height][width];
				for (int row = 0; row < height; row++) {
					for (int column = 0; column < width; column++) {
						signs[row][column] = new BcWallSign(new String[] { arg, "row " + row, "column " + column, "" });
					}
				}
				return signs;
			}
		});
	}

	@Override
	public void onDisable() {
		signWalls().unregisterPluginController(getName());
	}
}
