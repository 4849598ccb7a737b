// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Damageable {
	private final EntityEquipment equipment = new EntityEquipment();
	private Player killer;

	public LivingEntity(EntityType type) {
		super(type);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public Player getKiller() {
		return killer;
	}

	/** Set by the server when a player deals the killing hit. */
	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
