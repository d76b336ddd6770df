// Stand-in for the Bukkit API (host program): the loaded plug-ins, which of them run, and their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<JavaPlugin> enabled = new ArrayList<JavaPlugin>();
	/** Each entry: the plug-in, its listener and the handler method. */
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return enabled.contains(plugin);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { plugin, listener, m });
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.put(plugin.getName(), plugin);
		enabled.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (enabled.remove(plugin)) {
			plugin.onDisable();
		}
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (handlers.get(i)[0] == plugin) {
				handlers.remove(i);
			}
		}
	}

	/** Disables the running plug-ins in the reverse order of enabling. */
	public void disablePlugins() {
		for (int i = enabled.size() - 1; i >= 0; i--) {
			disablePlugin(enabled.get(i));
		}
	}

	public void callEvent(Object event) throws Exception {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) h[2];
			if (m.getParameterTypes()[0].isInstance(event)) {
				m.invoke(h[1], event);
			}
		}
	}
}
