/*
 * Replaces the server's death message with the configured template when enabled, filling <player>
 * with the dead player's name.
 */
package de.pelnonor.PlayerEvents;

import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class Death implements Listener{
	static Plugin plugin = Main.getPlugin();
	
	
	/**
	 * Same literal replace-all helper as in Chat; returns the input as-is when target is missing.
	 */
	private String replace_save(final CharSequence target, final CharSequence replacement, String str) {
		if (str.contains(target)) {
			str = str.replace(target, replacement);
			return str;
		}
		return str;
	}
	
	@EventHandler
	public void PlayerDeath(PlayerDeathEvent e){
		
		// When disabled, the event is left untouched and the default death message stays.
		if(Config_Variables.Death_message_enabled){
			String message = Config_Variables.Death_message;
			message = replace_save("<player>", e.getEntity().getName(), message);
			e.setDeathMessage(message);
		}
	}
}
