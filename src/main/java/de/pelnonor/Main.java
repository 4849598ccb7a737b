/*
 * Plugin entry point. onEnable stores the spawn point and the plugin reference, saves the default
 * config, makes sure players.yml exists and fills Config_Variables. It then registers listeners
 * and command executors and finally loads heroes and entity exp through Config. onDisable writes
 * everything back through Config.saveAllConfig. The static fields are the state shared by commands
 * and listeners.
 */
package de.pelnonor;

import de.lansato.Hero;
import de.lansato.Klasse;
import de.lansato.MonsterAndEntity;
import de.zenderex.MonsterDrop;
import de.zenderex.MonsterSpawn;
import de.pelnonor.Commands.CommandCB;
import de.pelnonor.Commands.CommandHomes;
import de.pelnonor.Commands.CommandReset;
import de.pelnonor.Commands.CommandSetItemLevel;
import de.pelnonor.Commands.CommandSpawn;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Config_YML.Config_Variables_Fill;
import de.pelnonor.PlayerEvents.Chat;
import de.pelnonor.PlayerEvents.CombatLog.CombatLog;
import de.pelnonor.PlayerEvents.Death;
import de.pelnonor.PlayerEvents.EXP_Management;
import de.pelnonor.PlayerEvents.Healthbar_EntityDamageByEntity;
import de.pelnonor.PlayerEvents.Join;
import de.pelnonor.PlayerEvents.PickUpItem;
import de.pelnonor.PlayerEvents.Quit;
import de.pelnonor.PlayerEvents.Signs.ChooseKlasse;
import de.pelnonor.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Heroes, each mapped to a list of item stacks. CommandCB and CommandReset scan its keys to
	 * find the sender. It stays null until loadAllConfig runs at the end of onEnable.
	 */
	public static HashMap<Hero, List<ItemStack>> Heros;
	public static HashMap<MonsterAndEntity, List<Integer>> EntitiesEXP; 
	public static ArrayList<Klasse> Klassen = new ArrayList<>();
	public static Location spawn;
	static Plugin plugin;

	@Override
	public void onEnable() {
		// Bukkit's getWorld returns null when no world named "world" is loaded.
		Main.spawn = new Location(Bukkit.getServer().getWorld("world"), -5.550, 65, -68.230, 0, 0);
		// Must come before the command executors are created, because CommandHomes and
		// CommandReset copy getPlugin() into static fields when their classes initialise.
		Main.plugin = this;

		saveDefaultConfig();
		Utils.createNewFile(new File(Main.plugin.getDataFolder() + "/players.yml"));
		// Must run before the HomeManagement check below, which reads a value filled here.
		Config_Variables_Fill.fillAllVariables();
		getServer().getPluginManager().registerEvents(new Chat(), this);
		getServer().getPluginManager().registerEvents(new EXP_Management(), this);
		getServer().getPluginManager().registerEvents(new Healthbar_EntityDamageByEntity(), this);
		getServer().getPluginManager().registerEvents(new Join(), this);
		getServer().getPluginManager().registerEvents(new Quit(), this);
		getServer().getPluginManager().registerEvents(new Death(), this);
		getServer().getPluginManager().registerEvents(new PickUpItem(), this);
		getServer().getPluginManager().registerEvents(new CombatLog(), this);
		getServer().getPluginManager().registerEvents(new MonsterSpawn(), this);
		getServer().getPluginManager().registerEvents(new MonsterDrop(), this);
		
		getServer().getPluginManager().registerEvents(new ChooseKlasse(), this);
		

		
		getCommand("setItemLevel").setExecutor(new CommandSetItemLevel(this));
		getCommand("cb").setExecutor(new CommandCB(this));
		getCommand("reset").setExecutor(new CommandReset(this));
		getCommand("spawn").setExecutor(new CommandSpawn(this));
		// The home commands are bound only when HomeManagement is on. Each of the three labels
		// gets its own CommandHomes instance, which dispatches on the label.
		if(Config_Variables.HomeManagement) {
			getCommand("sethome").setExecutor(new CommandHomes(this));
			getCommand("delhome").setExecutor(new CommandHomes(this));
			getCommand("home").setExecutor(new CommandHomes(this));
		}
		
		Heros = Config.loadAllConfig();
		EntitiesEXP = Config.EntitiesXP();

	}

	@Override
	public void onDisable() {

		Config.saveAllConfig();

	}

	public static Plugin getPlugin() {
		return Main.plugin;
	}

}
