// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit;

/** Only the materials the plug-in and its shipped files use, with their 1.12 ids. */
public enum Material {
	AIR(0), SIGN_POST(63), WALL_SIGN(68), BOW(261), ARROW(262), DIAMOND(264), IRON_SWORD(267), WOOD_SWORD(268),
	GOLD_SWORD(283), SULPHUR(289), BREAD(297), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300),
	LEATHER_BOOTS(301), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), BONE(352),
	ROTTEN_FLESH(367), GOLD_NUGGET(371);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
