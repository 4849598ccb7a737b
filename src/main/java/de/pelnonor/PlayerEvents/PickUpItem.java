/*
 * Stops a player picking up an item whose lore has a level marker above the active class level of
 * their Hero in Main.Heros. A message about it is sent at most once every 10 seconds per Hero, but
 * the pickup is blocked every time.
 */
package de.pelnonor.PlayerEvents;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.Plugin;

public class PickUpItem implements Listener{

	static Plugin plugin = Main.getPlugin();
	
	
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent e) {
		// Items with no lore skip all checks and are picked up as usual.
		if(Config_Variables.PickUp_system_enabled && (e.getItem().getItemStack().getItemMeta().getLore() != null)) {
			for(String s : e.getItem().getItemStack().getItemMeta().getLore()) {
				// Only lore lines with the marker text are parsed. The gold and dark gray color
				// codes are stripped, then the regex drops everything up to the last '[' and from
				// the first ']' on. For example, "§8Level [§612§8]" becomes "12". Anything
				// non-numeric left over makes parseInt throw out of the handler.
				if(s.contains("\u00A78Level [")) {
					s = s.replaceAll("\u00A76", "");
					s = s.replaceAll("\u00A78", "");
					int level = Integer.parseInt(s.replaceAll(".*\\[|\\].*", ""));
					for(Hero h : Main.Heros.keySet()) {
						if(h.getMinecraftPlayer().getName().equals(e.getPlayer().getName())) {
							// Equal levels are allowed; only a lore level strictly above the
							// active class level blocks the pickup.
							if(h.getActiveKlasse().getLevel() < level) {
								// show the message at most every 10 seconds
								if(h.getLastPickUp() + 10000 <= System.currentTimeMillis()) {
									// The stamp is set even when the message switch is off, so the
									// 10-second window still runs. With a last stamp of 5000 ms, a
									// pickup at 14999 stays silent and one at 15000 sends.
									h.setLastPickUp(System.currentTimeMillis());
									if(Config_Variables.PickUp_message_enabled)
									e.getPlayer().sendMessage(Config_Variables.PickUp_message);
								}
									
								// Cancelling happens outside the time check, so the item stays on
								// the ground while the message is held back.
								e.setCancelled(true);
							}
						}
					}
				}
			}
						
				
		}
	}
}
