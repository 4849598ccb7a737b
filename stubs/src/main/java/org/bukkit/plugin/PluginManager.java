// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

/** Loads, enables and disables plug-ins, and calls their event handlers in registration order. */
public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	/** A plug-in jar, or a folder of classes laid out as in one. */
	public Plugin loadPlugin(File file) throws Exception {
		Plugin plugin = new PluginClassLoader(file).getPlugin();
		plugins.add(plugin);
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName());
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable t) {
			System.out.println("Error occurred while enabling " + plugin.getName());
			t.printStackTrace(System.out);
			((JavaPlugin) plugin).setEnabled(false);
			forget(plugin);
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
			try {
				plugin.onDisable();
			} catch (Throwable t) {
				t.printStackTrace(System.out);
			}
			((JavaPlugin) plugin).setEnabled(false);
			forget(plugin);
		}
	}

	/** Disables every plug-in and forgets them. */
	public void clearPlugins() {
		for (Plugin plugin : getPlugins()) {
			disablePlugin(plugin);
		}
		plugins.clear();
	}

	private void forget(Plugin plugin) {
		handlers.removeIf(h -> h[0] == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] { plugin, listener, method });
			}
		}
	}

	/** Runs every registered handler whose parameter type takes this event. */
	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<>(handlers)) {
			Method method = (Method) h[2];
			boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable
					&& ((Cancellable) event).isCancelled();
			if (method.getParameterTypes()[0].isInstance(event) && !skip) {
				try {
					method.invoke(h[1], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + ((Plugin) h[0]).getName());
					(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
				}
			}
		}
	}
}
