/*
 * Turns each entity-damage event into combat-log lines for players tracked as heroes, but only
 * while the combat log is enabled in the config. An outgoing line is built for the damaging player
 * and an incoming line for the damaged player, so a hit between two players produces both. Each
 * line is filled from a configured template by placeholder substitution. It is always stored with
 * addCombatLogEntry and is sent to chat only while isInCombatLog is true.
 */
package de.pelnonor.PlayerEvents.CombatLog;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class CombatLog implements Listener{
	static Plugin plugin = Main.getPlugin();
	/**
	 * Replaces every occurrence of target; when the placeholder is absent the template comes back
	 * unchanged, so a template may use any subset of the placeholders.
	 */
	private String replace_save(String target,String replace,String str){
		if (str.contains(target)){
			str=str.replace(target, replace);
			return str;
		}
		return str;
	}
	/**
	 * Rounds with NumberFormat's default half-even mode and groups digits by locale: 1234.567 with
	 * frac 2 and Locale.US gives "1,234.57", and 3.0 gives "3".
	 */
	public String roundAndFormat(double value, int frac, Locale locale) {
	    NumberFormat nf = NumberFormat.getInstance(locale);
	    nf.setMaximumFractionDigits(frac);
	    return nf.format(new BigDecimal(value));
	}
	// A cancelled hit dealt no damage, so it is not logged.
	@EventHandler(ignoreCancelled = true)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		// Taken once so both lines of one hit share a time; the deprecated getters use the default
		// time zone and are not zero-padded, so 09:05:03 prints as 9:5:3.
		Date currentTime = new Date();
		if (e.getDamager() instanceof Player && Config_Variables.CombatLog_enabled) {
			// Heroes are matched by player name, and the whole map is scanned without stopping at
			// the first match.
			for (Hero h : Main.Heros.keySet()) {
				if (h.getMinecraftPlayer().getName().equals(e.getDamager().getName())) {
					if (!(e.getEntity() instanceof ArmorStand)) {
						String msg = Config_Variables.CombatLog_SellDamage_message;
						msg = replace_save("<hours>", String.valueOf(currentTime.getHours()), msg);
						msg = replace_save("<minutes>", String.valueOf(currentTime.getMinutes()), msg);
						msg = replace_save("<seconds>", String.valueOf(currentTime.getSeconds()), msg);
						msg = replace_save("<damager>", h.getMinecraftPlayer().getName(), msg);
						msg = replace_save("<level>", String.valueOf(h.getActiveKlasse().getLevel()), msg);
						msg = replace_save("<exp>", String.valueOf(h.getActiveKlasse().getExp()), msg);
						msg = replace_save("<maxexp>", String.valueOf(h.getMaxexp()), msg);
						msg = replace_save("<damage_amount>", roundAndFormat(e.getFinalDamage(), 2,Locale.US), msg);
						msg = replace_save("<victim>", e.getEntity().getName(), msg);
						// Outgoing lines put the material held in hand into the weapon
						// placeholder, while incoming lines put the damage cause there.
						msg = replace_save("<weapon>", String.valueOf(h.getMinecraftPlayer().getItemInHand().getType()), msg);
						if (h.isInCombatLog())h.getMinecraftPlayer().sendMessage(msg);
						h.addCombatLogEntry(msg);
					}
				}
			}
		}
		if (e.getEntity() instanceof Player){
			if (!(e.getEntity() instanceof ArmorStand)) {
				if (Config_Variables.CombatLog_enabled) {
					for (Hero h : Main.Heros.keySet()) {
						if (h.getMinecraftPlayer().getName().equals(e.getEntity().getName())) {
							String msg = Config_Variables.CombatLog_GetDamage_message;
							msg = replace_save("<hours>", String.valueOf(currentTime.getHours()), msg);
							msg = replace_save("<minutes>", String.valueOf(currentTime.getMinutes()), msg);
							msg = replace_save("<seconds>", String.valueOf(currentTime.getSeconds()), msg);
							// The damager can be any entity, such as a mob or an arrow, so its
							// entity name is used rather than a hero's name.
							msg = replace_save("<damager>", e.getDamager().getName(), msg);
							msg = replace_save("<victim>", e.getEntity().getName(), msg);
							// Level and exp here are the victim's own.
							msg = replace_save("<level>", String.valueOf(h.getActiveKlasse().getLevel()), msg);
							msg = replace_save("<exp>", String.valueOf(h.getActiveKlasse().getExp()), msg);
							msg = replace_save("<maxexp>", String.valueOf(h.getMaxexp()), msg);
							msg = replace_save("<damage_amount>", roundAndFormat(e.getFinalDamage(), 2,Locale.US), msg);
							msg = replace_save("<weapon>", String.valueOf(e.getCause()), msg);
							if (h.isInCombatLog())h.getMinecraftPlayer().sendMessage(msg);
							h.addCombatLogEntry(msg);
						}
					}
				}
			}
		}
	}
}
