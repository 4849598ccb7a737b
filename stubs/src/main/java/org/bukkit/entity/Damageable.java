// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.entity;

public class Damageable extends Entity {
	private double health = 20;

	public Damageable(EntityType type) {
		super(type);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// No range check in this stub, unlike Bukkit, which refuses a value below 0 or above the
		// max health.
		this.health = health;
	}

	public double getMaxHealth() {
		return 20;
	}
}
