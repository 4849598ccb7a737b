// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private UUID uniqueId = UUID.randomUUID();
	private int entityId;
	private Location location;
	private String customName;
	private boolean customNameVisible;
	private boolean dead;

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	protected void setUniqueId(UUID uniqueId) {
		this.uniqueId = uniqueId;
	}

	public int getEntityId() {
		return entityId;
	}

	/** Set by the world that the entity joins. */
	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	/** The custom name, else the type's name. */
	public String getName() {
		return customName != null ? customName : type.name();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public Location getLocation() {
		return location.clone();
	}

	/** Places the entity without a teleport. */
	public void setLocation(Location location) {
		this.location = location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always succeeds in this stub, unlike Bukkit, which refuses a dead entity or one carrying
	 * passengers.
	 */
	public boolean teleport(Location location) {
		setLocation(location);
		return true;
	}

	public void remove() {
		dead = true;
		getWorld().removeEntity(this);
	}

	public boolean isDead() {
		return dead;
	}

	public boolean isValid() {
		return !dead && getWorld().getEntities().contains(this);
	}
}
