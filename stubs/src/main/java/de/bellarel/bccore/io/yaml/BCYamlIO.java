// Replacement of the maker's bcCore library, written from its callers: one YAML file NAME.yml in the
// plug-in's data folder, with the version of its layout kept under "version".
package de.bellarel.bccore.io.yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;

import de.bellarel.bccore.BCCorePlugin;

public abstract class BCYamlIO {
	private final BCCorePlugin plugin;
	private final File file;
	private YamlConfiguration config;

	/** Loads the file; a new file gets onFirstCreate, an older or newer one onUpgrade or onDowngrade. */
	public BCYamlIO(BCCorePlugin plugin, String name) {
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder(), name + ".yml");
		if (!file.exists()) {
			config = new YamlConfiguration();
			onFirstCreate();
			config.set("version", getVersion());
			saveConfig();
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			config = YamlConfiguration.loadConfiguration(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		int version = config.getInt("version");
		if (version < getVersion() ? onUpgrade(version) : version > getVersion() && onDowngrade(version)) {
			config.set("version", getVersion());
			saveConfig();
		}
	}

	public abstract void onFirstCreate();

	/** True when the file was brought from the older version to this one. */
	public abstract boolean onUpgrade(int fromVersion);

	/** True when the file was brought from the newer version to this one. */
	public abstract boolean onDowngrade(int fromVersion);

	public abstract int getVersion();

	public BCCorePlugin getPlugin() {
		return plugin;
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
