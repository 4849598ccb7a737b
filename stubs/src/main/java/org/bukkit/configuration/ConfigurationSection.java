// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Values by dotted paths; a path ending in "." names the section itself. A value of another type
 * than asked for reads as 0, 0.0 or false; getString gives any plain value's text.
 */
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = this;
		for (String key : path.split("\\.")) {
			if (!(value instanceof ConfigurationSection)) {
				return null;
			}
			value = ((ConfigurationSection) value).map.get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** The keys of this section itself. */
	public Set<String> getKeys(boolean deep) {
		// deep is ignored in this stub, unlike Bukkit, where true also lists the keys of nested
		// sections as dotted paths.
		return new LinkedHashSet<>(map.keySet());
	}

	/** A Map becomes a section; null removes the value. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		ConfigurationSection section = this;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.map.get(keys[i]);
			if (!(next instanceof ConfigurationSection)) {
				if (value == null) {
					return;
				}
				next = new ConfigurationSection();
				section.map.put(keys[i], next);
			}
			section = (ConfigurationSection) next;
		}
		if (value == null) {
			section.map.remove(keys[keys.length - 1]);
		} else {
			section.map.put(keys[keys.length - 1], wrap(value));
		}
	}

	/** Maps become sections, except a saved Location (marked "==") that comes back as a Location. */
	protected static Object wrap(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<?, ?> m = (Map<?, ?>) value;
		if (Location.class.getName().equals(m.get("=="))) {
			return new Location(Bukkit.getWorld(String.valueOf(m.get("world"))), number(m.get("x")), number(m.get("y")),
					number(m.get("z")), (float) number(m.get("yaw")), (float) number(m.get("pitch")));
		}
		ConfigurationSection section = new ConfigurationSection();
		for (Map.Entry<?, ?> e : m.entrySet()) {
			section.map.put(String.valueOf(e.getKey()), wrap(e.getValue()));
		}
		return section;
	}

	private static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** Back to plain maps, for writing. */
	protected static Object unwrap(Object value) {
		if (value instanceof Location) {
			Location l = (Location) value;
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("==", Location.class.getName());
			m.put("world", l.getWorld() == null ? null : l.getWorld().getName());
			m.put("x", l.getX());
			m.put("y", l.getY());
			m.put("z", l.getZ());
			m.put("pitch", (double) l.getPitch());
			m.put("yaw", (double) l.getYaw());
			return m;
		}
		if (!(value instanceof ConfigurationSection)) {
			return value;
		}
		Map<String, Object> m = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : ((ConfigurationSection) value).map.entrySet()) {
			m.put(e.getKey(), unwrap(e.getValue()));
		}
		return m;
	}
}
