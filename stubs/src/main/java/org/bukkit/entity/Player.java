// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/**
 * One login of a player. What reaches the player is printed and kept in getReceived(); once the
 * player has quit, this object receives nothing and cannot be teleported.
 */
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory;
	private final List<String> received = new ArrayList<>();
	private boolean online = true;

	public Player(String name, boolean op, PlayerInventory inventory) {
		super(EntityType.PLAYER);
		this.name = name;
		this.op = op;
		this.inventory = inventory;
		setUniqueId(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public boolean isOnline() {
		return online;
	}

	/** Set by the server when the player quits. */
	public void setOnline(boolean online) {
		this.online = online;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Deprecated
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/** Every line that reached this player, as printed. */
	public List<String> getReceived() {
		return received;
	}

	private void show(String line) {
		if (online) {
			received.add(line);
			System.out.println(line);
		}
	}

	@Override
	public void sendMessage(String message) {
		show("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		show("[title " + name + "] " + title + " | " + subtitle + " (" + fadeIn + "/" + stay + "/" + fadeOut + " ticks)");
	}

	@Override
	public boolean teleport(Location location) {
		if (!online) {
			return false;
		}
		super.teleport(location);
		show("[teleport " + name + "] " + location);
		return true;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			if (position == ChatMessageType.ACTION_BAR) {
				show("[actionbar " + name + "] " + BaseComponent.toPlainText(components));
			} else {
				Player.this.sendMessage(BaseComponent.toPlainText(components));
			}
		}
	}
}
