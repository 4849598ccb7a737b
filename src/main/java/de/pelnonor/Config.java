/*
 * Persists player progress and builds monster definitions from YAML files in the plugin's data
 * folder. saveAllConfig writes the level, exp, gold and homes of each hero in Main.Heros to
 * players.yml, and loadAllConfig reads them back for players who are online, adding starter items
 * for each hero's level from the main plugin config. EntitiesXP first calls LoadMonsters, then
 * turns each file in the monsters folder into a Monster paired with its exp reward. Equipment is
 * parsed by getEquipmentPart and drops are parsed inline. All methods are static and share the
 * plugin handle read when the class is initialized.
 */
package de.pelnonor;

import de.lansato.Hero;
import de.lansato.Item;
import de.lansato.Monster;
import de.lansato.MonsterAndEntity;
import de.pelnonor.utils.ConfigAPI;

import static de.pelnonor.Config_YML.Config_Variables.Plugin_config_name;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Config {
	
	/**
	 * Read once at class initialization, so every method uses whatever Main.getPlugin() returned
	 * the first time Config was touched.
	 */
	static Plugin plugin = Main.getPlugin();
	
	/**
	 * Rewrites players.yml from the heroes in Main.Heros. The file is loaded into memory before it
	 * is deleted, so entries for players missing from Main.Heros are kept and written back. Only
	 * the keys of current heroes are overwritten.
	 */
	public static void saveAllConfig(){
		
		File f = new File(plugin.getDataFolder() + "/players.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		if(f.exists()){
			f.delete();
		}
		for (Hero heros : Main.Heros.keySet()) {
			// Level and Exp come from the active class only, so only one class's progress is
			// stored per player name.
			cfg.set("Player." + heros.getMinecraftPlayer().getName()+".Level",heros.getActiveKlasse().getLevel());
			cfg.set("Player." + heros.getMinecraftPlayer().getName()+".Exp",heros.getActiveKlasse().getExp());
			cfg.set("Player." + heros.getMinecraftPlayer().getName()+".Gold",heros.getGold());
			// Homes are read back by loadAllConfig as a section whose entries are cast to
			// Location.
			cfg.set("Player." + heros.getMinecraftPlayer().getName()+".Homes",heros.getHomes());
		}
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes ConfigAPI a lowercase name and a path under monsters/ that keeps the original case,
	 * for example "pig_zombie.yml" and "monsters/Pig_Zombie.yml", then calls createFile for each
	 * of the five names.
	 */
	public static void LoadMonsters() {
		String[] monster = new String[]{"Zombie","Skeleton","Creeper","Pig_Zombie","Custom_Zombie"};
		for (String m : monster) {
		ConfigAPI cf = new ConfigAPI(m.toLowerCase() + ".yml",plugin.getDataFolder() + "/monsters/" +m +".yml");
		cf.createFile();
		}
	}
	
	/**
	 * Maps each parsed monster and its entity to an exp list. One element means a fixed reward,
	 * and two elements mean [min, max]. A file is left out when its Exp is missing or is neither
	 * an integer nor a valid range.
	 */
	public static HashMap<MonsterAndEntity,List<Integer>> EntitiesXP() {
		LoadMonsters();
		HashMap<MonsterAndEntity,List<Integer>> EntitiesXP = new HashMap<MonsterAndEntity, List<Integer>>();
		// Every regular file in monsters/ is read, not only the five names from LoadMonsters.
		for (File file : new File(plugin.getDataFolder() + "/monsters").listFiles()) {
			if (file.isFile()) {
				FileConfiguration cfg =  YamlConfiguration.loadConfiguration(file);
				Monster monster = new Monster();
				
				if(cfg.contains(Plugin_config_name +".Monsters")){
					// Each key under Monsters overwrites the entity type, so the last key wins.
					// The key is uppercased for EntityType.valueOf, which throws
					// IllegalArgumentException when the name is not an enum constant.
					for (String k : cfg.getConfigurationSection(Plugin_config_name+".Monsters.").getKeys(false)) {
						monster.setEntityType(EntityType.valueOf(k.toUpperCase()));
					}
				}
				// getEntityType() is called on every lookup below, so a file without a Monsters
				// section is skipped.
				if(monster.getEntityType() == null) {
					continue;
				}
				// All lookups from here use the enum name, for example ZOMBIE. YAML keys are
				// case-sensitive, so these properties are found only when the section key is
				// spelled exactly that way.
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".DefaultSpawnName")){
					// Each & is turned into §, Minecraft's color-code prefix, so "&cBoss" displays
					// as red text.
					monster.setDefaultSpawnName(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".DefaultSpawnName").replaceAll("&", "§"));
				}	
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString() + ".SpawnInWilderness")){
					monster.setSpawnInWilderness(cfg.getBoolean(Plugin_config_name+".Monsters." + monster.getEntityType().toString() + ".SpawnInWilderness"));
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString() + ".ChanceToBeSpawned_in_percent")) {
					monster.setSpawn_Chance(cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString() + ".ChanceToBeSpawned_in_percent"));
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".GiveExp")){
					monster.setGiveExp(cfg.getBoolean(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".GiveExp"));
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Give_Exp_When_Spawned_By_Spawner")){
					monster.setGive_Exp_When_Spawned_By_Spawner(cfg.getBoolean(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Give_Exp_When_Spawned_By_Spawner"));
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Exp")){
				
						// Exp is kept as a string so it can hold either a plain number or a range.
						// It is parsed below, when the map entry is built.
						monster.setExp(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Exp"));
					
						
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equiped")){
					monster.setEquiped(cfg.getBoolean(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equiped"));
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".ShouldDropItems")){
					monster.setShouldDrop(cfg.getBoolean(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".ShouldDropItems"));
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment")){
					// Equipment is read only when an Equiped key also exists, whatever that key's
					// boolean value.
					if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equiped")){
						if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equiped")){
							// Slot keys are matched ignoring case, but getEquipmentPart looks the
							// slot up under the capitalized name, for example "Helmet". Keys that
							// match no slot are ignored.
							for(String slot : cfg.getConfigurationSection(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment").getKeys(false)){
								
								if(slot.equalsIgnoreCase("Helmet")){
									monster.setHelmet(getEquipmentPart("Helmet",monster,cfg).createItem());
								}else if(slot.equalsIgnoreCase("Chest")){
									monster.setChest(getEquipmentPart("Chest",monster,cfg).createItem());
								}else if(slot.equalsIgnoreCase("Legs")){
									monster.setLegs(getEquipmentPart("Legs",monster,cfg).createItem());
								}else if(slot.equalsIgnoreCase("Boots")){
									monster.setBoots(getEquipmentPart("Boots",monster,cfg).createItem());
								}else if(slot.equalsIgnoreCase("Weapon")){
									monster.setWeapon(getEquipmentPart("Weapon",monster,cfg).createItem());
								}
							}
							
						}
					}
				}
				if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops")){			
						ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
						// Each child of Drops becomes one Item. The same list is handed to
						// setDrops on every pass, so after the loop the monster holds all the
						// drops.
						for(String slot : cfg.getConfigurationSection(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops").getKeys(false)){
							Item i1 = new Item();
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Amount")){		
								i1.setAmount(cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Amount"));
							}
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".DisplayName")){		
								i1.setDisplay_name(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".DisplayName").replaceAll("&", "§"));
							}
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Enchantment_Level")){		
								// An empty Enchantment_Level is skipped. Any other value goes to
								// Integer.parseInt.
								if(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Enchantment_Level").equals("")==false){
									i1.setLevel(Integer.parseInt(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Enchantment_Level")));
								}
								
							}
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Enchantment")){				
								if(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Enchantment").equals("")==false){
									// Enchantment.getByName returns null for a name it does not
									// know, and that null is passed to setEnch.
									i1.setEnch(Enchantment.getByName(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Enchantment")));
								}
							}
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".ItemId")){		
								i1.setItemstack(new ItemStack(cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".ItemId")));
							}
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Lore")){		
								ArrayList<String> lore = new ArrayList<String>();
								// A comma-separated Lore string becomes one line per part. For
								// example, "&aSharp,&7Old" becomes "§aSharp" and "§7Old".
								String[] lores = cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Lore").split(",");
								for (String l : lores) {
									lore.add(l.replaceAll("&", "§"));
								}
								i1.setLore(lore);
							}
							if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Drop_Chance_in_percent")){		
								// Only drops with an explicit chance are registered, each with its
								// own freshly created ItemStack.
								monster.addDrop_Chance(i1.createItem(), cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Drops."+slot+".Drop_Chance_in_percent"));
							}
							drops.add(i1.createItem());
							monster.setDrops(drops);
				}
				}
				try{
					List<Integer> numbs = new ArrayList<Integer>();
					// Integer.parseInt also throws NumberFormatException on null, so a monster
					// with no Exp goes to the catch. There randomNumber is null, so nothing is
					// added.
					numbs.add(Integer.parseInt(monster.getExp()));
					MonsterAndEntity mae = new MonsterAndEntity();
					// A new entity is created per file and paired with its Monster to form the map
					// key.
					mae.setEntity(monster.createEntity());
					mae.setMonster(monster);
					
					EntitiesXP.put(mae, numbs);
				}catch(NumberFormatException nfe){
					// Exp may be given as a range: random<min,max>
					String randomNumber = monster.getExp();
					if(randomNumber!=null){
						// Trace for "random<5, 10>": removing spaces gives "random<5,10>",
						// removing "random" gives "<5,10>", and removing the brackets gives
						// "5,10", so min is 5 and max is 10.
						if(randomNumber.toLowerCase().contains("random<") && randomNumber.contains(",") && randomNumber.contains(">")){
							randomNumber = randomNumber.replaceAll( " ", "");
							randomNumber = randomNumber.replaceAll( "random", "");
							randomNumber = randomNumber.replaceAll( "<", "");
							randomNumber = randomNumber.replaceAll( ">", "");
							int minNumber=0;
							int maxNumber=0;
							try{
								minNumber = Integer.parseInt(randomNumber.split(",")[0]);
							} catch(NumberFormatException nfe2){
								// A bad bound skips only this file; the files after it are still
								// loaded.
								continue;
							}
							try{
								maxNumber = Integer.parseInt(randomNumber.split(",")[1]);
							} catch(NumberFormatException nfe2){
								continue;
							}
							
							 // The list holds the bounds in the order written, min first and max
							 // second.
							 List<Integer> numbs = new ArrayList<Integer>();
							 numbs.add(minNumber);
							 numbs.add(maxNumber);
							 MonsterAndEntity mae = new MonsterAndEntity();
							mae.setEntity(monster.createEntity());
							mae.setMonster(monster);
							EntitiesXP.put(mae, numbs);
						}else{
							// An Exp that is neither an integer nor the random<min,max> form only
							// prints this message, and the monster is not added.
							System.out.println("[Input Error] Line 293:Config.java "+monster.getDefaultSpawnName());
						}
					}
				}
				
			}
		}
		return EntitiesXP;
	}
	
	/**
	 * Builds the Item for one equipment slot from the Equipment.<slot> section. It also registers
	 * a drop chance on the monster, so worn gear can share the same chance table as Drops.
	 */
	private static Item getEquipmentPart(String eq,Monster monster,FileConfiguration cfg){
		Item i = new Item();
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Amount")){		
			i.setAmount(cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Amount"));
		}
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".DisplayName")){		
			i.setDisplay_name(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".DisplayName").replaceAll("&", "§"));
		}
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment_Level")){
			if(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment_Level").equals("")==false){
				// A comma marks a list. For example, "1,2" goes to setLevelArray as ["1","2"],
				// while "3" becomes setLevel(3).
				if(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment_Level").contains(",")==false){
					i.setLevel(Integer.parseInt(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment_Level")));
				}else{
					i.setLevelArray(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment_Level").split(","));
				}
				
			}
		}
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment")){
			if(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment").equals("")==false){
				if(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment").contains(",")==false){
					// A single enchantment is resolved by name here. A comma list is passed on as
					// raw strings to setEnchArray.
					i.setEnch(Enchantment.getByName(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment")));
				}else{
					i.setEnchArray(cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Enchantment").split(","));
				}
			}
		}
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".ItemId")){		
			i.setItemstack(new ItemStack(cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".ItemId")));
		}
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Lore")){		
			ArrayList<String> lore = new ArrayList<String>();
			String[] lores = cfg.getString(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Lore").split(",");
			for (String l : lores) {
				lore.add(l.replaceAll("&", "§"));
			}
			i.setLore(lore);
		}
		if(cfg.contains(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Drop_Chance_in_percent")){		
			// Gear with a chance is added to the monster's drop chances through a fresh
			// createItem, separately from the Item this method returns.
			monster.addDrop_Chance(i.createItem(), cfg.getInt(Plugin_config_name+".Monsters." + monster.getEntityType().toString()+ ".Equipment."+eq+".Drop_Chance_in_percent"));
		}
		return i;
	}
	
	@SuppressWarnings({ "deprecation", "rawtypes", "unchecked" })
	public static HashMap<Hero,List<ItemStack>> loadAllConfig() {
		HashMap<Hero,List<ItemStack>> items  = new HashMap<Hero,List<ItemStack>>();
		File f = new File(plugin.getDataFolder() + "/players.yml");
		if (f.exists()) {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
			if(cfg.contains("Player.")){
				for (String player : cfg.getConfigurationSection("Player.").getKeys(false)) {
					// getPlayerExact is called twice per name, once to test for presence and once
					// to attach the player.
					if(Bukkit.getPlayerExact(player)!=null){
						Hero h = new Hero();
						
						h.setMinecraftPlayer(Bukkit.getPlayerExact(player));
						if(cfg.contains("Player." + h.getMinecraftPlayer().getName()+".Level")){
							h.getActiveKlasse().setLevel(cfg.getInt("Player." + h.getMinecraftPlayer().getName()+".Level"));
						}
						if(cfg.contains("Player." + h.getMinecraftPlayer().getName()+".Exp")){
							h.getActiveKlasse().setExp(cfg.getInt("Player." + h.getMinecraftPlayer().getName()+".Exp"));
						}
						if(cfg.contains("Player." + h.getMinecraftPlayer().getName()+".Gold")){
							h.setGold(cfg.getDouble("Player." + h.getMinecraftPlayer().getName()+".Gold"));
						}
						if(cfg.contains("Player." + h.getMinecraftPlayer().getName()+".Homes")){
							HashMap<String, Location> homes = new HashMap<String, Location>();
							for (String key : cfg.getConfigurationSection("Player." + h.getMinecraftPlayer().getName()+".Homes").getKeys(false)) {
								// The cast works for entries that Bukkit deserialized as Location
								// objects.
								Location loc = (Location) cfg.get("Player." + h.getMinecraftPlayer().getName()+".Homes." + key);
								homes.put(key, loc);
							}
							h.setHomes(homes);
						}
						// Runs after the stored level is applied, so the max exp comes from the
						// entry for the loaded level.
						if(plugin.getConfig().contains(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Exp")){
							h.setMaxexp(plugin.getConfig().getInt(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Exp"));	
						}
						final List<ItemStack> isArray = new ArrayList<ItemStack>();
						if(plugin.getConfig().contains(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel())){
							if(plugin.getConfig().contains(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Items")){
								for(String item : plugin.getConfig().getConfigurationSection(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Items").getKeys(false)){
									
									if(plugin.getConfig().getString(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Items."+item)!=null){
										// entry format: [name,itemId,amount,enchantmentId,enchantmentLevel], "-" leaves a field unset
										String itemstacks = plugin.getConfig().getString(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Items."+item).substring(1,plugin.getConfig().getString(Plugin_config_name+".Level." + h.getActiveKlasse().getLevel()+ ".Items."+item).length()-1);
										final String[] itemstacksSplit = itemstacks.split(",");
										// Entries that do not split into exactly five fields are
										// skipped, including names that contain a comma.
										if(itemstacksSplit.length == 5){
											final ArrayList<String> lore = new ArrayList();
											// Each starter item gets a lore line showing the
											// hero's level, for example "§8Level [§65§8]" at level
											// 5.
											lore.add("§8Level [§6" + h.getActiveKlasse().getLevel() + "§8]");
											Item newItem = new Item();
											if(!itemstacksSplit[0].equals("-"))
												newItem.setDisplay_name(itemstacksSplit[0]);
											if(!itemstacksSplit[1].equals("-"))
												newItem.setItemstack(new ItemStack(Integer.parseInt(itemstacksSplit[1])));
											if(!itemstacksSplit[2].equals("-"))
												newItem.setAmount(Integer.parseInt(itemstacksSplit[2]));
											if(!itemstacksSplit[3].equals("-"))
												newItem.setEnch(Enchantment.getById(Integer.parseInt(itemstacksSplit[3])));
											if(!itemstacksSplit[4].equals("-"))
												newItem.setLevel(Integer.parseInt(itemstacksSplit[4]));
											newItem.setLore(lore);
											isArray.add(newItem.createItem());
										}
									}
								}
							}
						}
						// A hero is added even when its level has no items, with an empty list.
						items.put(h,isArray);
					}
				}return items;
			}
	}return items;
		}	
}
