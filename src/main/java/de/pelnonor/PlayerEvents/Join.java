/*
 * Greets a joining player with a title and subtitle, then sets the chat join message. A player who
 * already has a Hero gets that Hero relinked to this login and a message with its level. Any other
 * player gets the first-join message, and a new Hero is built at level 1 with zero exp and gold
 * and passed to EXP_Management.UpdateHero.
 */
package de.pelnonor.PlayerEvents;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;
import de.pelnonor.utils.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class Join implements Listener{

	static Plugin plugin = Main.getPlugin();

	
	/**
	 * Replaces each literal occurrence of target, with no regex, and returns the string untouched
	 * when target is absent.
	 */
	private String replace_save (CharSequence target, CharSequence replace, String str) {
		if (str.contains(target)){
			str = str.replace(target, replace);
			return str;
		}else
			return str;
	}
	
	//Join
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e)  {
		
		// With both switches on, one sendTitle call carries both lines using the title bar
		// timings. With only one on, that line is sent alone with its own channel's timings.
		if(Config_Variables.TitleBar_Join_message_enabled && Config_Variables.SubTitle_Join_message_enabled) {
			Utils.sendTitle(e.getPlayer(), Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay, Config_Variables.TitleBar_Config_FadeOut, Config_Variables.TitleBar_Join_message.replaceAll("<player>", e.getPlayer().getName()), Config_Variables.SubTitle_Join_message.replaceAll("<player>", e.getPlayer().getName()));
		} else {
			if(Config_Variables.TitleBar_Join_message_enabled) {
				Utils.sendTitle(e.getPlayer(), Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay, Config_Variables.TitleBar_Config_FadeOut, Config_Variables.TitleBar_Join_message.replaceAll("<player>", e.getPlayer().getName()), "");
			} else
				if(Config_Variables.SubTitle_Join_message_enabled) {
					Utils.sendTitle(e.getPlayer(), Config_Variables.SubTitle_Config_FadeIn, Config_Variables.SubTitle_Config_Stay, Config_Variables.SubTitle_Config_FadeOut, "", Config_Variables.SubTitle_Join_message.replaceAll("<player>", e.getPlayer().getName()));
				}
		} 	
		
		if(Hero.getHero(e.getPlayer()) != null) {
			// The hero gets this login's Player, so what is sent to it reaches the player again.
			Hero.getHero(e.getPlayer()).setMinecraftPlayer(e.getPlayer());
			// Every Hero in Main.Heros whose player name matches is visited. Each match with the
			// switch on sets the join message, so the last match's active class level wins.
			for(Hero h2 : Main.Heros.keySet()) {
				if(h2.getMinecraftPlayer().getName().equals(e.getPlayer().getName())) {
					if(Config_Variables.Join_message_enabled) {
						String s = Config_Variables.Join_message;
						s = replace_save("<player>", e.getPlayer().getName(), s);
						s = replace_save("<level>", Integer.toString(h2.getActiveKlasse().getLevel()), s);
						e.setJoinMessage(s);
					}
				}
			}
			// Returning here keeps a known player from getting a second, fresh Hero.
			return;
		} else if(Config_Variables.First_join_message_enabled) {
			String s = Config_Variables.First_join_message;
			s = replace_save("<player>", e.getPlayer().getName(), s);
			e.setJoinMessage(s);
			
			
		}
		// first join: create a fresh hero at level 1
		Hero h = new Hero();
		
		// The player must be set before UpdateHero, which is handed h.getMinecraftPlayer().
		h.setMinecraftPlayer(e.getPlayer());
		h.getActiveKlasse().setExp(0);
		h.getActiveKlasse().setLevel(1);
		h.setGold(0);
		EXP_Management.UpdateHero(h, h.getMinecraftPlayer(), (short)1);
		

	}
}
