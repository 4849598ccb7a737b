// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, SKELETON, CREEPER, PIG_ZOMBIE, ARMOR_STAND, DROPPED_ITEM, PLAYER
}
