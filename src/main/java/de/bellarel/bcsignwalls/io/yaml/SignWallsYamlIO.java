/*
 * Reads and writes sign walls in a YAML file. Custom walls are stored in full under
 * customwalls.<name>: alignment, size, the text and commands of each sign, and where the wall is
 * displayed. Plugin walls under pluginwalls.<plugin>.<key> keep only display locations, and on
 * load the wall itself is rebuilt through that plugin's SignWallController. Load methods register
 * walls and display walls with BCSignWallsPlugin. Save methods clear their section, rewrite it
 * from the given walls and write the file. Each display wall is one Base64 string of its min and
 * max location strings joined by the literal separator "==a---b==".
 */
package de.bellarel.bcsignwalls.io.yaml;

import de.bellarel.bccore.BCCorePlugin;
import de.bellarel.bccore.io.yaml.BCYamlIO;
import de.bellarel.bccore.utils.LocationConverter;
import de.bellarel.bcsignwalls.BCSignWallsPlugin;
import de.bellarel.bcsignwalls.api.SignWallController;
import de.bellarel.bcsignwalls.wall.BcWallSign;
import de.bellarel.bcsignwalls.wall.CustomSignWall;
import de.bellarel.bcsignwalls.wall.DisplayWall;
import de.bellarel.bcsignwalls.wall.SignWall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

/**
 * Yaml service for BcSignWalls
 * 
 */
public class SignWallsYamlIO extends BCYamlIO {
	private static final int VERSION = 1;

	public SignWallsYamlIO(BCCorePlugin plugin, String name) {
		super(plugin, name);
	}

	/**
	 * Loads the custom walls from yml and puts them to the global walls
	 */
	public void loadCustomWalls() {
		BCSignWallsPlugin myPlugin = (BCSignWallsPlugin) this.getPlugin();

		ConfigurationSection sec = this.getConfig().getConfigurationSection("customwalls");
		if (sec != null) {
			// With deep set to false, the keys are only the top-level wall names, not their nested
			// paths.
			for (String key : sec.getValues(false).keySet()) {

				BcWallSign[][] con;
				int w = sec.getInt(key + ".width");
				int h = sec.getInt(key + ".height");
				// Rows come first, as con[row][column], and the path content.<row>.<column>
				// matches how saveCustomWalls writes it. For example, width 2 and height 1 read
				// content.0.0 and content.0.1.
				con = new BcWallSign[h][w];
				for (int i = 0; i < h; i++) {
					for (int j = 0; j < w; j++) {
						con[i][j] = new BcWallSign(sec.getList(
								key + ".content." + i + "." + j + ".content").toArray(new String[0]),
								(ArrayList<String>) sec.getList(key + ".content." + i + "." + j
										+ ".commands"));
					}
				}

				// The alignment strings are enum constant names written by name() in
				// saveCustomWalls, so valueOf maps them straight back.
				CustomSignWall newWall = new CustomSignWall(key, con, CustomSignWall.HORIZONTAL_ALIGNMENT
						.valueOf(sec.getString(key + ".halign")), CustomSignWall.VERTICAL_ALIGNMENT.valueOf(sec
						.getString(key + ".valign")));
				// The wall is registered before its display walls, each of which is built with a
				// reference to it.
				myPlugin.addCustomWall(newWall);

				ArrayList<String> dWalls = (ArrayList<String>) sec.getList(key + ".displaywalls");
				for (String s : dWalls) {
					// After decoding, part 0 is the min location and part 1 the max, the order in
					// which the save methods join them.
					String[] split = Base64Coder.decodeString(s).split("==a---b==");
					myPlugin.addDisplayWall(new DisplayWall(newWall, LocationConverter.getLocation(split[0], myPlugin),
							LocationConverter.getLocation(split[1], myPlugin), key));
				}
			}
		}
	}

	/**
	 * Loads all walls from a plugin
	 * 
	 * @param plugin
	 *            Name of the plugin
	 */
	public void loadPluginWalls(String plugin) {
		BCSignWallsPlugin myPlugin = (BCSignWallsPlugin) this.getPlugin();

		ConfigurationSection sec = this.getConfig().getConfigurationSection("pluginwalls." + plugin);
		if (sec == null)
			return;

		HashMap<String, SignWall> pluginWalls = myPlugin.getPluginWalls(plugin);
		SignWallController cont = myPlugin.getSignWallController(plugin);
		String[] split;
		for (String key : sec.getValues(false).keySet()) {
			// A key is the wall name, optionally followed by a space and an argument. "arena red"
			// asks the controller for getWall("arena", "red"), while "arena" passes an empty
			// argument; only the first two parts are used.
			split = key.split(" ");
			SignWall w = cont.getWall(split[0], split.length > 1 ? split[1] : "");
			// The full key, argument included, is the map key, so the same name with different
			// arguments gives separate entries.
			pluginWalls.put(key, w);

			if (sec.get(key) != null) {
				for (String s : (List<String>) sec.getList(key)) {
					String[] locs = Base64Coder.decodeString(s).split("==a---b==");
					// Display walls of plugin walls are named by the plugin name, a space and the
					// key.
					myPlugin.addDisplayWall(new DisplayWall(w, LocationConverter
							.getLocation(locs[0], myPlugin), LocationConverter.getLocation(locs[1], myPlugin), plugin
							+ " " + key));
				}
			}
		}
	}

	/**
	 * Saves all walls defined by this plugin
	 * 
	 * @param walls
	 *            List of all custom walls
	 */
	public void saveCustomWalls(ArrayList<SignWall> walls) {
		// The whole section is cleared first, so deleted walls are dropped from the file.
		this.getConfig().set("customwalls", null);

		for (SignWall wall : walls) {
			CustomSignWall cw = (CustomSignWall) wall;

			this.getConfig().set("customwalls." + cw.getName() + ".halign", cw.getHalign().name());
			this.getConfig().set("customwalls." + cw.getName() + ".valign", cw.getValign().name());

			this.getConfig().set("customwalls." + cw.getName() + ".width", cw.getOptimalWidth());
			this.getConfig().set("customwalls." + cw.getName() + ".height", cw.getOptimalHeight());
			// Content is requested at the optimal size just stored as width and height, so loading
			// rebuilds a grid of the same shape.
			BcWallSign[][] con = cw.getContent(cw.getOptimalWidth(), cw.getOptimalHeight());
			for (int i = 0; i < cw.getOptimalHeight(); i++) {
				for (int j = 0; j < cw.getOptimalWidth(); j++) {
					this.getConfig().set("customwalls." + cw.getName() + ".content." + i + "." + j + ".content",
							Arrays.asList(con[i][j].getLines()));
					this.getConfig().set("customwalls." + cw.getName() + ".content." + i + "." + j + ".commands",
							Arrays.asList(con[i][j].getCommands()));
				}
			}
			ArrayList<String> locStrs = new ArrayList<String>();
			for (DisplayWall w : cw.getDisplayWalls()) {
				locStrs.add(Base64Coder.encodeString(LocationConverter.getString(w.getMinLoc()) + "==a---b=="
						+ LocationConverter.getString(w.getMaxLoc())));
			}
			this.getConfig().set("customwalls." + cw.getName() + ".displaywalls", locStrs);
		}
		this.saveConfig();
	}

	/**
	 * Saves all walls defined by a plugin
	 * 
	 * @param plugin
	 *            Name of the plugin
	 * @param list
	 *            Walls
	 */
	public void savePluginWalls(String plugin, HashMap<String, SignWall> list) {
		// Only this plugin's subsection is cleared, so other plugins' saved walls stay in the
		// file.
		this.getConfig().set("pluginwalls." + plugin, null);

		for (String key : list.keySet()) {

			ArrayList<String> locStrs = new ArrayList<String>();
			for (DisplayWall w : list.get(key).getDisplayWalls()) {
				locStrs.add(Base64Coder.encodeString(LocationConverter.getString(w.getMinLoc()) + "==a---b=="
						+ LocationConverter.getString(w.getMaxLoc())));
			}
			// A wall with no display walls is still written, as an empty list, so loadPluginWalls
			// requests it from the controller again.
			this.getConfig().set("pluginwalls." + plugin + "." + key, locStrs);

		}

		this.saveConfig();
	}

	@Override
	public void onFirstCreate() {
	}

	/**
	 * VERSION is reported as 1, and both the upgrade and downgrade hooks return false for any
	 * fromVersion.
	 */
	@Override
	public boolean onDowngrade(int fromVersion) {
		return false;
	}

	@Override
	public boolean onUpgrade(int fromVersion) {
		return false;
	}

	@Override
	public int getVersion() {
		return VERSION;
	}
}
