/*
 * Turns a spawning creature into a configured monster by walking the keys of Main.EntitiesEXP. The
 * first monster that passes its chance roll, allows the spawn reason and matches the entity type
 * gives the creature its equipment and shown name, and the pair records the entity if it holds
 * none yet. When the DisableAllOtherMobs setting is on, a spawn that became no monster is removed
 * and cancelled.
 */
package de.zenderex;

import de.lansato.Monster;
import de.lansato.MonsterAndEntity;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.Plugin;

public class MonsterSpawn implements Listener {
	
	static Plugin plugin = Main.getPlugin();
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent event) {
		boolean DisableAllOtherMobs = Config_Variables.DisableAllOtherMobs;
		for(MonsterAndEntity monsterAndEntity : Main.EntitiesEXP.keySet()) {
			Monster monster = monsterAndEntity.getMonster();
			// A fresh roll per monster, so each candidate is tried on its own chance; with chance
			// 25, rolls 1 to 25 pass.
			int r = (int) (Math.random() * 100 + 1);
			if(r <= monster.getSpawn_Chance()) {
				if((monster.isGiveExp() && event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.NATURAL) || (monster.isGive_Exp_When_Spawned_By_Spawner() && event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER)) {
					if(monster.getEntityType() == event.getEntityType()) {
						if(monster.shouldBeEquiped()) {
							event.getEntity().getEquipment().setHelmet(monster.getHelmet());
							event.getEntity().getEquipment().setChestplate(monster.getChest());
							event.getEntity().getEquipment().setLeggings(monster.getLegs());
							event.getEntity().getEquipment().setBoots(monster.getBoots());
							event.getEntity().getEquipment().setItemInHand(monster.getWeapon());
						}
						event.getEntity().setCustomName(monster.getDefaultSpawnName());
						event.getEntity().setCustomNameVisible(true);
						// Only the first converted entity is stored; later spawns of the same
						// monster get name and gear but leave the stored entity unchanged.
						if(monsterAndEntity.getEntity() == null) {
							 monsterAndEntity.setEntity(event.getEntity());
							 if(monsterAndEntity.getEntity() != null) {
								 System.out.println("[CombatLevels] " + "Entity for monster " + event.getEntity() + " was succesfully initialized.");
							 } else {
								 System.out.println("[CombatLevels] ERROR: Entity for monster " + event.getEntity() + " was NOT succesfully initialized.");
							 }
						}
						// Clearing the local flag keeps the converted mob, and the break stops a
						// later monster from overriding it.
						DisableAllOtherMobs = false;
						break;
					}
					
				}
			}
		}
		
		if(DisableAllOtherMobs) {
			event.getEntity().remove();
			event.setCancelled(true);
		}
		
	}

}
