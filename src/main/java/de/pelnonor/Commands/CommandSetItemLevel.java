/*
 * Lets an operator tag the item in hand with one lore line, "Level [<first argument>]", but only
 * when the item has no lore yet. The item is rebuilt through Item and written back into the held
 * slot. A console sender, a non-op or a missing or empty argument gets no reply, and the command
 * still counts as handled.
 */
package de.pelnonor.Commands;

import de.lansato.Item;
import de.pelnonor.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetItemLevel implements CommandExecutor{

	public CommandSetItemLevel(Main main) {}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("setItemLevel")) {
			if(!(args.length < 1) && !args[0].isEmpty() && sender instanceof Player && sender.isOp()) {
				Player p = (Player) sender;
				// An empty hand (AIR) is skipped with no message.
				if(p.getInventory().getItemInHand().getType() != Material.AIR) {
					if(p.getInventory().getItemInHand().getItemMeta().getLore() == null) {
						ArrayList<String> lore = new ArrayList<>();
						lore.add("§8Level [§6" + args[0] + "§8]");


						Item i = new Item();
						i.setItemstack(p.getInventory().getItemInHand());
						i.setLore(lore);
						// Writing to getHeldItemSlot replaces the held stack with the rebuilt one
						// that carries the new lore.
						p.getInventory().setItem(p.getInventory().getHeldItemSlot(), i.createItem());
						p.sendMessage("§8>> §aAdded lore succesfully!");
					}else {
						p.sendMessage("§8>> §cThis item alreads has a lore!");
					}
				}
			}
			return true;
		}else {
			return false;
		}
	}

}
