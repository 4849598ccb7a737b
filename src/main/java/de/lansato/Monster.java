/*
 * Holds the configuration of one custom monster type: entity type, shown name, spawn chance,
 * experience flags, optional armour and weapon, and items with per-item drop chances. MonsterSpawn
 * reads the chance, experience flags, type, equipment and name when a creature spawns, and
 * MonsterDrop later matches dying entities by type and name and rolls the drop chances.
 */
package de.lansato;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Monster {
	/**
	 * Percent compared against a roll of 1 to 100 in MonsterSpawn: 0 never passes, 100 or more
	 * always does.
	 */
	private int Spawn_Chance; //Add Spawn_Chance Prozent anzugeben

	private EntityType EntityType;
	private String DefaultSpawnName;
	private boolean GiveExp;
	/**
	 * MonsterSpawn accepts SPAWNER spawns only when this is true, and NATURAL spawns only when
	 * GiveExp is true.
	 */
	private boolean Give_Exp_When_Spawned_By_Spawner;

	private boolean SpawnInWilderness; //Spawn in the Wilderness or at the spawns
	private String Exp;

	//Wenn equiped dann true.
	private boolean Equiped;
	private ItemStack Helmet;
	private ItemStack Chest;
	private ItemStack Legs;
	private ItemStack Boots;
	private ItemStack Weapon;

	//Wenn drop dann true.
	private boolean ShouldDrop;
	private ArrayList<ItemStack> Drops;
	/**
	 * Percent per item, rolled 1 to 100 in MonsterDrop, so 40 gives a 40 % chance; keys follow
	 * ItemStack equality, so adding an equal stack again replaces its chance.
	 */
	private HashMap<ItemStack, Integer> Drop_Chance = new HashMap<ItemStack, Integer>(); //Item, Chance

	public Entity createEntity() {
		return null;
	}

	public String getDefaultSpawnName() {
		return DefaultSpawnName;
	}

	public void setDefaultSpawnName(String defaultSpawnName) {
		DefaultSpawnName = defaultSpawnName;
	}

	public boolean isGiveExp() {
		return GiveExp;
	}

	public void setGiveExp(boolean giveExp) {
		GiveExp = giveExp;
	}

	public boolean isGive_Exp_When_Spawned_By_Spawner() {
		return Give_Exp_When_Spawned_By_Spawner;
	}

	public void setGive_Exp_When_Spawned_By_Spawner(boolean give_Exp_When_Spawned_By_Spawner) {
		Give_Exp_When_Spawned_By_Spawner = give_Exp_When_Spawned_By_Spawner;
	}

	public String getExp() {
		return Exp;
	}

	public void setExp(String exp) {
		Exp = exp;
	}

	public boolean shouldBeEquiped() {
		return Equiped;
	}

	public void setEquiped(boolean equiped) {
		Equiped = equiped;
	}

	public ItemStack getHelmet() {
		return Helmet;
	}

	public void setHelmet(ItemStack helmet) {
		Helmet = helmet;
	}

	public ItemStack getChest() {
		return Chest;
	}

	public void setChest(ItemStack chest) {
		Chest = chest;
	}

	public ItemStack getLegs() {
		return Legs;
	}

	public void setLegs(ItemStack legs) {
		Legs = legs;
	}

	public ItemStack getBoots() {
		return Boots;
	}

	public void setBoots(ItemStack boots) {
		Boots = boots;
	}

	public ItemStack getWeapon() {
		return Weapon;
	}

	public void setWeapon(ItemStack weapon) {
		Weapon = weapon;
	}

	public boolean isShouldDrop() {
		return ShouldDrop;
	}

	public void setShouldDrop(boolean shouldDrop) {
		ShouldDrop = shouldDrop;
	}

	public ArrayList<ItemStack> getDrops() {
		return Drops;
	}

	public void setDrops(ArrayList<ItemStack> drops) {
		Drops = drops;
	}

	public HashMap<ItemStack, Integer> getDrop_Chance() {
		return Drop_Chance;
	}

	public void addDrop_Chance(ItemStack key, Integer value) {
		Drop_Chance.put(key, value);
	}


	/**
	 * Replaces the whole map, dropping entries added earlier through addDrop_Chance.
	 */
	public void setDrop_Chance(HashMap<ItemStack, Integer> drop_Chance) {
		Drop_Chance = drop_Chance;
	}

	public EntityType getEntityType() {
		return EntityType;
	}

	public void setEntityType(EntityType entityType) {
		EntityType = entityType;
	}

	public boolean isSpawnInWilderness() {
		return SpawnInWilderness;
	}

	public void setSpawnInWilderness(boolean spawnInWilderness) {
		SpawnInWilderness = spawnInWilderness;
	}

	public int getSpawn_Chance() {
		return Spawn_Chance;
	}

	public void setSpawn_Chance(int spawn_Chance) {
		Spawn_Chance = spawn_Chance;
	}
}
