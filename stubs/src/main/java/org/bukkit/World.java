// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;

/** A flat list of entities; no chunks, physics or AI. */
public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	private int lastId;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Always 0, 64, 0 here, while a world in Bukkit returns its own spawn point.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type, SpawnReason.CUSTOM);
	}

	/** Creates the creature and calls CreatureSpawnEvent; it joins the world unless the event is cancelled. */
	public LivingEntity spawn(Location location, EntityType type, SpawnReason reason) {
		LivingEntity entity = type == EntityType.ARMOR_STAND ? new ArmorStand() : new LivingEntity(type);
		entity.setLocation(location);
		CreatureSpawnEvent event = new CreatureSpawnEvent(entity, reason);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled() && !entity.isDead()) {
			add(entity);
		}
		return entity;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item drop = new Item(item.clone());
		drop.setLocation(location);
		add(drop);
		return drop;
	}

	private void add(Entity entity) {
		entity.setEntityId(++lastId);
		entities.add(entity);
	}

	/** Called by Entity.remove. */
	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}
}
