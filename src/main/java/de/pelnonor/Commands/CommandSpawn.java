/*
 * Teleports a player who uses the spawn label to the static Main.spawn location; a console sender
 * or any other label returns false, which makes Bukkit show the command's usage.
 */
package de.pelnonor.Commands;

import de.pelnonor.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the sending player to Main.spawn.
 */
public class CommandSpawn implements CommandExecutor {

	public CommandSpawn(Main main) {}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("spawn") && sender instanceof Player) {
			((Player) sender).teleport(Main.spawn);
			return true;
		}else {
			return false;
		}
	}

}
