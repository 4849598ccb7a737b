/*
 * Sets the chat quit message from the configured template with <player> replaced by the leaving
 * player's name; with the switch off, the server's default message stays.
 */
package de.pelnonor.PlayerEvents;

import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Quit implements Listener{

		static Plugin plugin = Main.getPlugin();
		

		// Diese Methode ersetzt nur wenn etwas zum ersetzen da ist.

		private String replace_save (CharSequence target, CharSequence replace, String str) {
			if (str.contains(target)){
				str = str.replace(target, replace);
				return str;
			}else
				return str;
		}



	
		//Quit
		@EventHandler
		public void PlayerQuit(PlayerQuitEvent e) {
			if(Config_Variables.Quit_message_enabled) {
				String message = Config_Variables.Quit_message;
				message = replace_save("<player>",e.getPlayer().getName(), message);
				e.setQuitMessage(message);
			}
		}
}
