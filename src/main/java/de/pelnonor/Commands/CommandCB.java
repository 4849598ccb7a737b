/*
 * Switches the sender's hero in or out of combat-log mode on /cb, but only while combat logging is
 * enabled in the config. Switching in first replays every stored combat-log line to the player,
 * then sends the optional switch-in notice. Switching out only sends the optional switch-out
 * notice. A hero whose combat log is null is left as it is.
 */
package de.pelnonor.Commands;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandCB implements CommandExecutor {

	public CommandCB(Main main) {}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// With combat logging disabled the command returns false, so Bukkit treats it as
		// unhandled.
		if(commandLabel.equalsIgnoreCase("cb") && Config_Variables.CombatLog_enabled) {
			for(Hero h : Main.Heros.keySet()) {
				// Heroes are matched by player name across all keys of Main.Heros, so every hero
				// with that name is toggled.
				if(h.getMinecraftPlayer().getName().equals(sender.getName())) {
					if(h.getCombatLog() != null) {
						if(!h.isInCombatLog()) {
							h.setInCombatLog(true);
							for(String s : h.getCombatLog()) {
								h.getMinecraftPlayer().sendMessage(s);
							}
							if(Config_Variables.CombatLog_enabled_switch_in_message) {
								h.getMinecraftPlayer().sendMessage(Config_Variables.CombatLog_switch_in_message);
							}
						}else {
							h.setInCombatLog(false);
							if(Config_Variables.CombatLog_enabled_switch_out_message) {
								h.getMinecraftPlayer().sendMessage(Config_Variables.CombatLog_switch_out_message);
							}
						}
					}
				}
			}
			return true;
		}else {
			return false;
		}
	}

}
