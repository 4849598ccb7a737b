// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

/** Only the enchantments the shipped files use, with their 1.12 ids and names. */
public class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL");
	public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL");
	public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY");

	private final int id;
	private final String name;

	private Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
		BY_NAME.put(name, this);
	}

	@Deprecated
	public static Enchantment getById(int id) {
		for (Enchantment e : BY_NAME.values()) {
			if (e.id == id) {
				return e;
			}
		}
		return null;
	}

	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
