// Stand-in for the Bukkit API (host program): the base class of a plug-in, set up by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private Server server;
	private String name;
	private URL description;
	private YamlConfiguration config;

	/** Host side: called by the server before the plug-in is enabled. */
	public final void init(Server server, String name, URL description) {
		this.server = server;
		this.name = name;
		this.description = description;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return new File(server.getDirectory(), "plugins/" + name);
	}

	/** A file of this plug-in's jar or folder, beside its plugin.yml, or null. */
	public InputStream getResource(String file) {
		try {
			return new URL(description, file).openStream();
		} catch (IOException e) {
			return null;
		}
	}

	/** config.yml of the data folder, or else the one the plug-in ships. */
	public YamlConfiguration getConfig() {
		if (config == null) {
			File file = new File(getDataFolder(), "config.yml");
			try (InputStream in = file.exists() ? new FileInputStream(file) : getResource("config.yml")) {
				config = in == null ? new YamlConfiguration() : YamlConfiguration.loadConfiguration(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, String label, String[] args) {
		return false;
	}
}
