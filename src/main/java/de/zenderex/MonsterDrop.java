/*
 * Replaces the drops of a dying entity whose type and custom name match a configured Monster,
 * adding each of that monster's items by its drop chance; entities that are unnamed or match no
 * monster keep their normal drops.
 */
package de.zenderex;

import de.lansato.Monster;
import de.lansato.MonsterAndEntity;
import de.pelnonor.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class MonsterDrop implements Listener {
	
	static Plugin plugin = Main.getPlugin();
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		for(MonsterAndEntity monsterAndEntity : Main.EntitiesEXP.keySet()) {
			Monster m = monsterAndEntity.getMonster();
			if(m.getEntityType() == event.getEntityType()) {
				if(event.getEntity().getCustomName() != null) {
					if(m.getDefaultSpawnName().equals(event.getEntity().getCustomName())) {
						event.getDrops().clear();
						for(ItemStack stack : m.getDrop_Chance().keySet()) {
							// The roll runs 1 to 100, so a chance of 30 passes on rolls 1 to 30.
							if((int) (Math.random() * 100 + 1) <= m.getDrop_Chance().get(stack)) {
								event.getDrops().add(stack);
							}
						}
					}
				}
				
			}
		}
	}
}
