// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** One world named "world", the players online, the plug-ins, events and the scheduler. */
public class Server {
	protected final File folder;
	protected final World world;
	protected final Map<String, Player> players = new LinkedHashMap<>();
	protected final PluginManager pluginManager = new PluginManager();
	protected final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(File folder) {
		this.folder = folder;
		this.world = new World("world");
		Bukkit.setServer(this);
	}

	public File getWorldContainer() {
		return folder;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Case-sensitive here, unlike Bukkit, where getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public int broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		for (Player p : players.values()) {
			p.getReceived().add("[broadcast] " + message);
		}
		return players.size();
	}

	/** Runs "label args..." as the sender typed it; an unknown command or a false result tells the sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
			if (command != null && plugin.isEnabled()) {
				try {
					return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (RuntimeException e) {
					e.printStackTrace();
					sender.sendMessage("An error occurred while running /" + words[0]);
					return false;
				}
			}
		}
		sender.sendMessage("Unknown command: /" + words[0]);
		return false;
	}
}
