/*
 * Awards experience when a player registered in Main.Heros kills an entity, and drives level-ups
 * from the plugin config. onEntityDeath gets the victim's experience from getXP and adds it to the
 * hero's active class. Once the total reaches the hero's threshold, it calls UpdateHero with the
 * next level, then sends the level-up and experience messages. UpdateHero schedules the level-up
 * title 20 ticks later, but it applies rewards, carries experience over, loads the next threshold
 * and sets the level immediately, so the messages sent after it already see the new values. A
 * level with no config section marks the hero as max level instead.
 */
package de.pelnonor.PlayerEvents;

import de.lansato.Hero;
import de.lansato.Item;
import de.lansato.Monster;
import de.lansato.MonsterAndEntity;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;
import de.pelnonor.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class EXP_Management implements Listener{
	static Plugin plugin = Main.getPlugin();
	
	/**
	 * Literal replace-all; the input is returned unchanged when target is absent.
	 */
	private String replace_save(final CharSequence target, final CharSequence replacement, String str) {
		if (str.contains(target)) {
			str = str.replace(target, replacement);
			return str;
		}
		return str;
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e){
		// Only kills credited to a player count, and the killer is compared to heroes by name.
		if(e.getEntity().getKiller() instanceof Player){
			for(Hero h : Main.Heros.keySet()){
				if(h.getMinecraftPlayer().getName().equals(e.getEntity().getKiller().getName())){
					// Heroes already flagged as max level get no experience, only the max-level
					// message.
					if(!h.isMaxLevel()){
						int amountOfNewEXP = getXP(e.getEntity());
						// Zero means getXP found no matching entry, so nothing changes and no
						// messages are sent.
						if(amountOfNewEXP > 0){
							h.getActiveKlasse().setExp(h.getActiveKlasse().getExp()+amountOfNewEXP);
							// Crossing the threshold raises the level by exactly one, even if the
							// gain covers several thresholds; the surplus is carried over inside
							// UpdateHero.
							if(h.getActiveKlasse().getExp() >= h.getMaxexp()){
								short oldLevel = (short)h.getActiveKlasse().getLevel();
								short newLevel = (short)(oldLevel+1);
								UpdateHero(h, h.getMinecraftPlayer(),newLevel);
								if(Config_Variables.LevelUp_message_enabled){
									String s = Config_Variables.LevelUp_message;
									// Read after UpdateHero, which sets the level synchronously,
									// so this is normally the new level.
									s = replace_save("<level>", Integer.toString(h.getActiveKlasse().getLevel()), s);
									e.getEntity().getKiller().sendMessage(s);
								}
							}
							if(Config_Variables.EXPplus_message_enabled){
								String s = Config_Variables.EXPplus_message;
								s = replace_save("<amount_exp>", Integer.toString(amountOfNewEXP), s);
								// <exp> here is the value after any carry-over, e.g. 130 with
								// threshold 100 shows 30, and <maxexp> is the threshold loaded for
								// the new level.
								s = replace_save("<exp>", Integer.toString(h.getActiveKlasse().getExp()), s);
								s = replace_save("<maxexp>",Integer.toString(h.getMaxexp()), s);
								s = replace_save("<player>", e.getEntity().getKiller().getName(), s);
								e.getEntity().getKiller().sendMessage(s);
							}
							if(Config_Variables.EXPplus_hologram_message_enabled){
								String s = Config_Variables.EXPplus_hologram_message;
								s = replace_save("<amount_exp>", Integer.toString(amountOfNewEXP), s);
								s = replace_save("<exp>", Integer.toString(h.getActiveKlasse().getExp()), s);
								s = replace_save("<maxexp>",Integer.toString(h.getMaxexp()), s);
								s = replace_save("<player>", e.getEntity().getKiller().getName(), s);
								// Spawned at the dead entity, not at the player.
								Utils.spawnAnimatedHologram(e.getEntity(), s);
							}
						}
					}else{
						if(Config_Variables.MaxLevel_message_enabled){
							e.getEntity().getKiller().sendMessage(Config_Variables.MaxLevel_message);
						}
						h.setMaxLevel(true);
					}
				}
			}
		}
	}
	
	/**
	 * Finds the first key in Main.EntitiesEXP whose monster type equals the entity's type and
	 * whose stored entity has the same custom name, and returns that key's experience. Entities
	 * without a custom name, or with no match, yield 0.
	 */
	private int getXP(Entity current){
		if(Main.EntitiesEXP != null){
			if(current != null){
				for(MonsterAndEntity monsterAndEntity : Main.EntitiesEXP.keySet()){
					Monster monster = monsterAndEntity.getMonster();
					if(monster.getEntityType().equals(current.getType())){
						if(monsterAndEntity.getEntity() != null){
							if(monsterAndEntity.getEntity().getCustomName() != null){
								if(current.getCustomName() != null){
									if(monsterAndEntity.getEntity().getCustomName().equals(current.getCustomName())){
										System.out.println("true");
										if(Main.EntitiesEXP.containsKey(monsterAndEntity)){
											// Two or more values form a min and max range: [5, 10]
											// gives a random value from 5 to 10, because nextInt's
											// upper bound is exclusive and the +1 includes the
											// max; min must not exceed max or nextInt throws. A
											// single value is returned as is.
											if(Main.EntitiesEXP.get(monsterAndEntity).size() > 1){
												return ThreadLocalRandom.current().nextInt(Main.EntitiesEXP.get(monsterAndEntity).get(0), Main.EntitiesEXP.get(monsterAndEntity).get(1) + 1);
											}else{
												return Main.EntitiesEXP.get(monsterAndEntity).get(0);
											}
										}
									}else{
										System.out.println("FALSE "+current.getCustomName()+"  "+monsterAndEntity.getEntity().getCustomName());
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}

	
	/**
	 * Applies a level change for h to the given target level; onEntityDeath passes the current
	 * level plus one.
	 */
	public static void UpdateHero(final Hero h, final Player p, final short level) {
		// The title is delayed by 20 ticks and skipped for level 1; everything after this block
		// runs immediately.
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
			@Override
            public void run() {
            	if(level > 1){
    				// With both lines enabled, one title is sent with TitleBar timings; otherwise
    				// whichever line is enabled is sent alone with its own timings and an empty
    				// other line.
    				if(Config_Variables.TitleBar_LevelUp_message_enabled && Config_Variables.SubTitle_LevelUp_message_enabled){
    					Utils.sendTitle(p, Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay,Config_Variables.TitleBar_Config_FadeOut,Config_Variables.TitleBar_LevelUp_message.replaceAll("<level>", String.valueOf(level)),Config_Variables.SubTitle_LevelUp_message.replaceAll("<level>", String.valueOf(level)));
    				}else if(Config_Variables.TitleBar_LevelUp_message_enabled){
    					Utils.sendTitle(p, Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay,Config_Variables.TitleBar_Config_FadeOut,Config_Variables.TitleBar_LevelUp_message.replaceAll("<level>", String.valueOf(level)),"");
    				}else if(Config_Variables.SubTitle_LevelUp_message_enabled){
    					Utils.sendTitle(p, Config_Variables.SubTitle_Config_FadeIn, Config_Variables.SubTitle_Config_Stay,Config_Variables.SubTitle_Config_FadeOut,"",Config_Variables.SubTitle_LevelUp_message.replaceAll("<level>", String.valueOf(level)));
    				}
            	}
            }
        }, 20L);
		List<ItemStack> isArray = new ArrayList<ItemStack>();
			// There are three outcomes: a level with Items gets rewards plus the level change, a
			// level section without Items gets only the level change, and a missing level section
			// means max level.
			if(plugin.getConfig().contains(Config_Variables.Plugin_config_name+".Level."+level+".Items")){
			for(String item : plugin.getConfig().getConfigurationSection(Config_Variables.Plugin_config_name+".Level."+level+".Items").getKeys(false)){
			if(plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Level."+level+".Items."+item) != null){
			String itemstacks =  plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Level."+Integer.toString(level)+".Items."+item);
			// Strips the first and last character, expecting a bracketed value such as
			// "[&6Blade,10,1,-,-]", which splits into name, item id, amount, enchantment id and
			// level.
			itemstacks = itemstacks.substring(1, plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Level."+Integer.toString(level)+".Items."+item).length()-1);
			String[] itemstacksSplit = itemstacks.split(",");
			// Entries that do not split into exactly five fields are skipped silently; a display
			// name containing a comma breaks the count.
			if(itemstacksSplit.length == 5){
				ArrayList<String> lore = new ArrayList<String>();
				lore.add("§8Level [§6"+level+"§8]");
				Item newItem = new Item();
				// "-" leaves a field unset, and any other non-numeric text in fields 1 to 4 makes
				// parseInt throw; "[&6Blade,10,1,-,-]" yields display name §6Blade, ItemStack(10),
				// amount 1 and no enchantment.
				if(!itemstacksSplit[0].equals("-")){
					newItem.setDisplay_name(itemstacksSplit[0].replaceAll("&", "§"));
				}
				if(!itemstacksSplit[1].equals("-")){
					newItem.setItemstack(new ItemStack(Integer.parseInt(itemstacksSplit[1])));
				}
				if(!itemstacksSplit[2].equals("-")){
					newItem.setAmount(Integer.parseInt(itemstacksSplit[2]));
				}
				if(!itemstacksSplit[3].equals("-")){
					newItem.setEnch(Enchantment.getById(Integer.parseInt(itemstacksSplit[3])));
				}
				if(!itemstacksSplit[4].equals("-")){
					newItem.setLevel(Integer.parseInt(itemstacksSplit[4]));
				}
				newItem.setLore(lore);
				// createItem is called once for the stored list and again for the copy given to
				// the player.
				isArray.add(newItem.createItem());
				
				// Helmet, Chest, Legs, Boots and Sword keys fill their slot only when it is empty
				// (Sword uses hotbar slot 0); otherwise, and for any other key, the item goes to
				// the inventory via addItem.
				if(item.equals("Helmet")){
					if(p.getInventory().getHelmet() == null){
						p.getInventory().setHelmet(newItem.createItem());
					}else{
						p.getInventory().addItem(newItem.createItem());
					}
				}else if(item.equals("Chest")){
					if(p.getInventory().getChestplate() == null){
						p.getInventory().setChestplate(newItem.createItem());
					}else{
						p.getInventory().addItem(newItem.createItem());
					}
				}else if(item.equals("Legs")){
					if(p.getInventory().getLeggings() == null){
						p.getInventory().setLeggings(newItem.createItem());
					}else{
						p.getInventory().addItem(newItem.createItem());
					}
				}else if(item.equals("Boots")){
					if(p.getInventory().getBoots() == null){
						p.getInventory().setBoots(newItem.createItem());
					}else{
						p.getInventory().addItem(newItem.createItem());
					}
				}else if(item.equals("Sword")){
					if(p.getInventory().getItem(0) == null){
						p.getInventory().setItem(0,newItem.createItem());
					}else{
						p.getInventory().addItem(newItem.createItem());
					}
				}else{
					p.getInventory().addItem(newItem.createItem());
				}
			}
			}
			}
			// Carry-over runs before the threshold is replaced, so it is measured against the old
			// threshold: exp 130 with threshold 100 leaves 30; if exp is below the threshold, the
			// result is threshold minus exp.
			if(h.getActiveKlasse().getExp() > 0){
			if(h.getMaxexp() > h.getActiveKlasse().getExp()){
				h.getActiveKlasse().setExp(h.getMaxexp()-h.getActiveKlasse().getExp());
			}else{
				h.getActiveKlasse().setExp(h.getActiveKlasse().getExp()-h.getMaxexp());
			}
			}
			// Without an Exp key, the previous threshold stays in force.
			if(plugin.getConfig().contains(Config_Variables.Plugin_config_name+".Level."+level+".Exp")){
				h.setMaxexp(plugin.getConfig().getInt(Config_Variables.Plugin_config_name+".Level."+level+".Exp"));
			}
			h.getActiveKlasse().setLevel(level);
			// Replaces the hero's stored item list with this level's rewards.
			Main.Heros.put(h, isArray);
			}else if(plugin.getConfig().contains(Config_Variables.Plugin_config_name+".Level."+level)){
			if(h.getActiveKlasse().getExp() > 0){
			if(h.getMaxexp() > h.getActiveKlasse().getExp()){
				h.getActiveKlasse().setExp(h.getMaxexp()-h.getActiveKlasse().getExp());
			}else{
				h.getActiveKlasse().setExp(h.getActiveKlasse().getExp()-h.getMaxexp());
			}
			}
			if(plugin.getConfig().contains(Config_Variables.Plugin_config_name+".Level."+level+".Exp")){
				h.setMaxexp(plugin.getConfig().getInt(Config_Variables.Plugin_config_name+".Level."+level+".Exp"));
			}
			h.getActiveKlasse().setLevel(level);
			// Stores the empty list, so earlier rewards are dropped from Main.Heros.
			Main.Heros.put(h, isArray);
		}else{
			// With no config section for this level, the level is not changed, the hero is flagged
			// max level and exp is set to the active class's own max value.
			if(Config_Variables.MaxLevel_message_enabled){
				p.sendMessage(Config_Variables.MaxLevel_message);
			}
			h.setMaxLevel(true);
			h.getActiveKlasse().setExp(h.getActiveKlasse().getMaxexp());
		}
	}
}
