/*
 * On /reset, puts the sender's hero's active class back to level 1 with 0 exp. The hero's max exp
 * is then set to the level-1 value read from the plugin config under
 * "<Plugin_config_name>.Level.1.Exp".
 */
package de.pelnonor.Commands;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class CommandReset implements CommandExecutor{	
	static Plugin plugin = Main.getPlugin();
	
	public CommandReset(Main main) {}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("reset")) {
			for(Hero h: Main.Heros.keySet()) {
				if(h.getMinecraftPlayer().getName().equals(sender.getName())) {
					h.getActiveKlasse().setExp(0);
					h.getActiveKlasse().setLevel(1);
					// Bukkit's getInt yields 0 when this path is missing.
					h.setMaxexp(plugin.getConfig().getInt(Config_Variables.Plugin_config_name + ".Level.1.Exp"));
					// The confirmation is sent only if the level reads back as 1 after setLevel.
					if(h.getActiveKlasse().getLevel() == 1) {
						h.getMinecraftPlayer().sendMessage("§8>> §aYou're back to Level 1 now! :)");
					}
				}
			}
			return true;
		}else {
			return false;
		}
	}

}
