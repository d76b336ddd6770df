// The stand-in server (the host program's part, nothing more): one world kept in memory, players,
// the plug-ins found by their plugin.yml on the class path, their commands and click events, and
// the console lines of the README read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

public class Server {
	private final File directory;
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println("CONSOLE: " + ChatColor.stripColor(message));
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private PluginManager pluginManager;

	/** Plug-ins keep their data in plugins/NAME/ below the directory. */
	public Server(File directory, PrintStream out) throws Exception {
		this.directory = directory;
		this.out = out;
		loadPlugins();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!server.console(line)) {
				return;
			}
		}
		server.console("stop");
	}

	public File getDirectory() {
		return directory;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Bukkit gives null for a player who is not online; here an unknown name makes a new player,
	 * kept for later calls.
	 */
	public Player getPlayer(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, out));
		}
		return players.get(name);
	}

	/** Runs /LABEL ARGS... for the sender through the plug-in that declares LABEL in its plugin.yml. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null || !pluginManager.isPluginEnabled(plugin)) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return plugin.onCommand(sender, words[0].toLowerCase(), Arrays.copyOfRange(words, 1, words.length));
	}

	/** Carries out one console line; false once the server stops. */
	public boolean console(String line) {
		// Console lines are host-only: the limit of six keeps spaces in the sign text, so sign 1 2
		// 3 north a b|c puts a b and c on the first two lines.
		String[] a = line.trim().split("\\s+", 6);
		try {
			switch (a[0]) {
			case "":
				break;
			case "sign":
				String[] lines = { "", "", "", "" };
				String[] given = a.length > 5 ? a[5].split("\\|", -1) : new String[0];
				System.arraycopy(given, 0, lines, 0, Math.min(4, given.length));
				Location l = location(a, 1);
				world.blocks.put(l, new Sign(l, BlockFace.valueOf(a[4].toUpperCase()), lines));
				break;
			case "break":
				world.blocks.remove(location(a, 1));
				break;
			case "look":
				BlockState s = location(a, 1).getBlock().getState();
				out.println(a[1] + " " + a[2] + " " + a[3] + ": " + s.getType()
						+ (s instanceof Sign ? " " + String.join("|", ((Sign) s).getLines()) : ""));
				break;
			case "pos1":
			case "pos2":
				((WorldEditPlugin) pluginManager.getPlugin("WorldEdit")).selectCorner(a[1], a[0].equals("pos1") ? 0 : 1, location(a, 2));
				break;
			case "click":
				Action action = a[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
				pluginManager.callEvent(new PlayerInteractEvent(getPlayer(a[1]), action, location(a, 3).getBlock()));
				break;
			case "op":
				getPlayer(a[1]).setOp(true);
				break;
			case "as":
				dispatchCommand(getPlayer(a[1]), line.trim().split("\\s+", 3)[2]);
				break;
			case "reload":
				pluginManager.disablePlugins();
				loadPlugins();
				break;
			case "stop":
				pluginManager.disablePlugins();
				return false;
			default:
				dispatchCommand(console, line);
			}
		} catch (Exception e) {
			// Reflection wraps a handler's exception, so its cause is shown.
			out.println("An internal error occurred: " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
		return true;
	}

	private Location location(String[] a, int from) {
		return new Location(world, Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private void loadPlugins() throws Exception {
		// Bukkit keeps one plugin manager for good; each load here builds a new one, dropping all
		// registered listeners and plug-ins.
		pluginManager = new PluginManager();
		commands.clear();
		Map<String, Map<String, Object>> found = new LinkedHashMap<String, Map<String, Object>>();
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			try (InputStream in = url.openStream()) {
				Map<String, Object> description = new Yaml().load(in);
				description.put("url", url);
				found.put(String.valueOf(description.get("name")), description);
			}
		}
		for (String name : new ArrayList<String>(found.keySet())) {
			enable(name, found);
		}
	}

	/** Enables the plug-in after those it depends on; a dependency that is not found counts as present. */
	private void enable(String name, Map<String, Map<String, Object>> found) throws Exception {
		Map<String, Object> description = found.remove(name);
		if (description == null) {
			return;
		}
		Object depend = description.get("depend");
		for (Object dependency : depend instanceof List ? (List<?>) depend : Collections.emptyList()) {
			enable(String.valueOf(dependency), found);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).newInstance();
		plugin.init(this, name, (URL) description.get("url"));
		if (description.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put(String.valueOf(command), plugin);
			}
		}
		pluginManager.enablePlugin(plugin);
	}
}
