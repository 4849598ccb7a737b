/*
 * Lets a player pick a class by right-clicking a sign whose first line is "[Klasse]" and whose
 * second line names a class in the shared Main.Klassen list. The constructor fills that list, and
 * the handler gives the clicked player's hero a fresh active copy of the matching class unless
 * that class is already active.
 */
package de.pelnonor.PlayerEvents.Signs;

import de.lansato.Hero;
import de.lansato.Klasse;
import de.pelnonor.Main;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

public class ChooseKlasse implements Listener {
	static Plugin plugin = Main.getPlugin();
	String Sign_Prefix = "[Klasse]";
	public static Klasse Default = new Klasse("Default");
	Klasse Jaeger = new Klasse("Jaeger");
	Klasse Krieger = new Klasse("Krieger");

	/**
	 * Registers the classes that signs offer; the plug-in creates one ChooseKlasse per enable.
	 */
	public ChooseKlasse() {
		Main.Klassen.add(Jaeger);
		Main.Klassen.add(Krieger);
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Sign sign;
			System.out.println("True0" + e.getClickedBlock().getType());
			if (e.getClickedBlock().getType() == Material.SIGN_POST || e.getClickedBlock().getType() == Material.WALL_SIGN) {
				sign = (Sign) e.getClickedBlock().getState();
				if (sign.getLine(0).equalsIgnoreCase(Sign_Prefix)) {
					if(sign.getLine(1) != null){
					for(Klasse klasse : Main.Klassen){
					if(klasse.getName().equals(sign.getLine((1)))){
					Hero h = Hero.getHero(e.getPlayer());
					// The hero plays its own copy of the registered class.
					klasse = new Klasse(klasse.getName());
						// A null class collection marks a hero with no class yet, which gets a
						// first-class message instead of a switch message.
						if(h.getKlassen() != null){
							if(!(h.getActiveKlasse().getName().equals(klasse.getName()))){
								klasse.setActive(true);
								h.addKlasse(klasse);
								e.getPlayer().sendMessage("§aDu hast zum " + klasse.getName() + " gewechselt!");
							}else{
								e.getPlayer().sendMessage("§4Du hast bereits diese Klasse");
								return;
							}
						}else{
							klasse.setActive(true);
							h.addKlasse(klasse);
							e.getPlayer().sendMessage("§aDu bist nun ein " + klasse.getName());
						}
					}
				}
					// Any prefixed sign ends handling here, whether or not a class matched.
					return;
				}
			}
		}
	}
}
}
