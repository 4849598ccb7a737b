/*
 * Reformats chat from players registered in Main.Heros using configured templates, optionally
 * limits delivery to heroes outside combat log, and can also show the line as a hologram at the
 * speaker. Config_Variables flags switch the two features, which run independently within one
 * handler.
 */
package de.pelnonor.PlayerEvents;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;
import de.pelnonor.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class Chat implements Listener {
	static Plugin plugin = Main.getPlugin();
	
	/**
	 * Replaces every literal occurrence of target (String.replace, no regex) and returns str
	 * unchanged when target is absent.
	 */
	private String replace_save(final CharSequence target, final CharSequence replacement, String str) {
		if (str.contains(target)) {
			str = str.replace(target, replacement);
			return str;
		}
		return str;
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e){
		if(Config_Variables.Chat_system_enabled){
			// Heroes are matched to the sender by name; players missing from Main.Heros keep
			// normal chat.
			for(Hero h2 : Main.Heros.keySet()){
				if(h2.getMinecraftPlayer().getName().equals(e.getPlayer().getName())){
					String message = Config_Variables.Chat_default_message;
					message = replace_save("<player>", e.getPlayer().getName(), message);
					message = replace_save("<level>", Integer.toString(h2.getActiveKlasse().getLevel()), message);
					// <message> is filled last, so placeholder text typed by the player stays
					// literal; e.g. "<player> [<level>]: <message>" for player A at level 3 saying
					// hi gives "A [3]: hi".
					message = replace_save("<message>", e.getMessage(), message);
					if(Config_Variables.CombatLog_OthersChat){
						for(Hero h3 : Main.Heros.keySet()){
							if(!h3.isInCombatLog()){
								h3.getMinecraftPlayer().sendMessage(message);
							}
						}
					}else{
						Bukkit.broadcastMessage(message);
					}
					// Cancels the original event so the line is not shown a second time in its
					// default format.
					e.setCancelled(true);
				}
			}
		}
		// This branch does not cancel the event, so with chat formatting off the normal chat line
		// still appears alongside the hologram.
		if(Config_Variables.Chat_hologram_system_enabled){
			for(Hero h2 : Main.Heros.keySet()){
				if(h2.getMinecraftPlayer().getName().equals(e.getPlayer().getName())){
					String message = Config_Variables.Chat_hologram_default_message;
					message = replace_save("<player>", h2.getMinecraftPlayer().getName(), message);
					message = replace_save("<level>", Integer.toString(h2.getActiveKlasse().getLevel()), message);
					message = replace_save("<message>", e.getMessage(), message);
					Utils.spawnAnimatedHologram(h2.getMinecraftPlayer(), message);
				}
			}
		}
	}
}
