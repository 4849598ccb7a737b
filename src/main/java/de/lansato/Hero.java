/*
 * Holds the per-player game state of the plugin: the Bukkit player, named home locations, an
 * experience cap and max-level flag, combat log entries and flag, gold, a last pickup time, a
 * scheduled task, and the player's classes with one active class. Instances are kept as keys of
 * Main.Heros, and getHero finds one by player UUID. The class list is null until addKlasse or
 * setKlassen runs, and addKlasse switches the active class only for a class that reports itself
 * active.
 */
package de.lansato;

import de.pelnonor.Main;
import de.pelnonor.PlayerEvents.Signs.ChooseKlasse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class Hero {
	//Stats and global stuff:
	private Player player;
	private HashMap<String, Location> homes;
	private int maxexp;
	private boolean maxLevel;
	private List<String> CombatLog = new ArrayList<>();
	private boolean isInCombatLog = false;
	private double gold;
	private long lastPickUp;
	private BukkitTask bukkitTask;
	
	//Klassen:
	private List<Klasse> klassen = null;
	/**
	 * Starts as the hero's own copy of ChooseKlasse.Default and stays so until a class marked
	 * active is added or set.
	 */
	private Klasse activeKlasse = new Klasse(ChooseKlasse.Default.getName());
	
	//Getter and Setter:
	public static Hero getHero(Player player) {
		// Scans every registered hero and compares UUIDs, so a match does not depend on being the
		// same Player object; returns null when no hero has this player.
		for(Hero heros : Main.Heros.keySet()) {
			if(heros.getMinecraftPlayer().getUniqueId().equals(player.getUniqueId())) {
				return heros;
			}
		}
		return null;
	}
	
	public Player getMinecraftPlayer() {
		return player;
	}
	public void setMinecraftPlayer(Player p) {
		this.player = p;
	}
	public int getMaxexp() {
		return maxexp;
	}
	public void setMaxexp(int maxexp) {
		this.maxexp = maxexp;
	}
	public boolean isMaxLevel() {
		return maxLevel;
	}
	public void setMaxLevel(boolean maxLevel) {
		this.maxLevel = maxLevel;
	}

	/**
	 * Returns the live list, so entries added by callers land in this hero's log.
	 */
	public List<String> getCombatLog() {
		return CombatLog;
	}
	public void setCombatLog(List<String> combatLog) {
		CombatLog = combatLog;
	}
	public void addCombatLogEntry(String entry) {
		CombatLog.add(entry);
	}
	public boolean isInCombatLog() {
		return isInCombatLog;
	}
	public void setInCombatLog(boolean isInCombatLog) {
		this.isInCombatLog = isInCombatLog;
	}

	public double getGold() {
		return gold;
	}
	public void setGold(double gold) {
		this.gold = gold;
	}
	
	public long getLastPickUp() {
		return lastPickUp;
	}
	public void setLastPickUp(long lastPickUp) {
		this.lastPickUp = lastPickUp;
	}
	
	public BukkitTask getBukkitTask() {
		return bukkitTask;
	}
	public void setBukkitTask(BukkitTask bukkitTask) {
		this.bukkitTask = bukkitTask;
	}
	
	public HashMap<String, Location> getHomes() {
		return homes;
	}
	
	public void setHomes(HashMap<String, Location> homes) {
		this.homes = homes;
	}
	
	public List<Klasse> getKlassen() {
		return klassen;
	}
	
	public void setKlassen(List<Klasse> klassen) {
		this.klassen = klassen;
	}
	
	public void addKlasse(Klasse klasse) {
		if(klassen == null) {
			klassen = new ArrayList<Klasse>();
		}
		klassen.add(klasse);
		// An inactive class is only appended; when several active classes are added, the last one
		// wins.
		if(klasse.isActive()) {
			this.activeKlasse = klasse;
		}
	}

	public Klasse getActiveKlasse() {
		return activeKlasse;
	}

	public void setActiveKlasse(Klasse activeKlasse) {
		this.activeKlasse = activeKlasse;
	}
	
}
