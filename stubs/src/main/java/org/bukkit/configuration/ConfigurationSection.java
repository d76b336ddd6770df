// Stand-in for the Bukkit API (host program): a section of a YAML file. Paths are keys joined by
// dots, and every key is a string, as loaded or as set.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		Object child = values.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	/** A null value removes the path; a map becomes a section. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				values.remove(path);
			} else if (value instanceof Map) {
				ConfigurationSection section = new ConfigurationSection();
				section.setAll((Map<?, ?>) value);
				values.put(path, section);
			} else {
				values.put(path, value);
			}
			return;
		}
		Object child = values.get(path.substring(0, dot));
		if (!(child instanceof ConfigurationSection)) {
			if (value == null) {
				return;
			}
			child = new ConfigurationSection();
			values.put(path.substring(0, dot), child);
		}
		((ConfigurationSection) child).set(path.substring(dot + 1), value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** The keys of this section with their values; nested sections stay sections (deep is not used). */
	public Map<String, Object> getValues(boolean deep) {
		return new LinkedHashMap<String, Object>(values);
	}

	/** Sets each entry of the map, its key turned into a string. */
	protected void setAll(Map<?, ?> map) {
		for (Map.Entry<?, ?> e : map.entrySet()) {
			set(String.valueOf(e.getKey()), e.getValue());
		}
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			map.put(e.getKey(), e.getValue() instanceof ConfigurationSection ? ((ConfigurationSection) e.getValue()).toMap() : e.getValue());
		}
		return map;
	}
}
