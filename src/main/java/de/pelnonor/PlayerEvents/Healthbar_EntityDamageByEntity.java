/*
 * Tells a player, after each hit they land, how much health the victim has left, and tells them
 * again when the victim dies to them. Messages go out as a title, an action bar or a subtitle,
 * each with its own switch and template in static fields of Config_Variables. On a hit, the
 * remaining health sets a tier of normal, low or high, and that tier picks which templates are
 * used. Both handlers format their numbers through roundAndFormat and fill the same placeholders:
 * <heart_icon>, <health_number> and <max_health_number>.
 */
package de.pelnonor.PlayerEvents;

import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;
import de.pelnonor.utils.Utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;

public class Healthbar_EntityDamageByEntity implements Listener{

	static Plugin plugin = Main.getPlugin();
	
	/**
	 * Formats value with at most frac fraction digits, using the locale's decimal mark and
	 * grouping; trailing zeros are dropped, because a NumberFormat instance needs no minimum
	 * fraction digits. With Locale.US and frac 2, 20.0 gives "20", 18.5 gives "18.5" and 1500.25
	 * gives "1,500.25".
	 */
	public String roundAndFormat(double value, int frac, Locale locale) {
		NumberFormat nf;

		nf = NumberFormat.getInstance(locale);

	    nf.setMaximumFractionDigits(frac);
	    

	    // format
	    return nf.format(new BigDecimal(value));
	}
	
	/**
	 * Shows the attacking player the victim's health after this hit. Nothing is sent when the
	 * hit was cancelled, the damager is not a player, the victim has no health or all three
	 * health bar systems are off.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		// The second if has no braces and is the whole body of the first, so both conditions must
		// hold.
		if(e.getDamager() instanceof Player && e.getEntity() instanceof Damageable)
		if(Config_Variables.ActionBar_Healthbar_system_enabled || Config_Variables.TitleBar_Healthbar_system_enabled || Config_Variables.SubTitle_Healthbar_system_enabled) {
			
			
			
			
			// One variable is reused by every channel; each channel reassigns it from its own
			// template before filling it in.
			String msg = "";
			
			String max = roundAndFormat((((Damageable)e.getEntity()).getMaxHealth()), 2, Locale.US);
			// Health minus final damage is what remains once this hit lands, so the number shown
			// already counts the hit being dealt.
			String healthNumber = roundAndFormat((((Damageable)e.getEntity()).getHealth() - e.getFinalDamage()), 2, Locale.US);

			// Truncated to int first, then widened, so a max of 20.5 counts as 20 when picking a
			// tier. Health is rounded down, so -0.5 counts as -1.
			double maxHealth = (int)(((Damageable)e.getEntity()).getMaxHealth());
			int health = (int)Math.floor(((Damageable)e.getEntity()).getHealth() - e.getFinalDamage());

			// A hit that drops health below zero sends nothing from here; onEntityDeath covers a
			// victim that dies to a player.
			if(health >= 0) {

				// The tier comes from maxHealth / health. With max 20: health 8 gives 2.5
				// (normal), health 5 gives 4 (low) and health 15 gives 1.33 (high). Health 0
				// divides a double by zero, which yields Infinity and lands in the low tier.
				// The tier alone picks the branch; each channel checks its own flag inside it.
				if(maxHealth / health >= 2 && maxHealth / health < 3) {

					// In the normal and low tiers the three channels are checked one after
					// another, so every enabled channel sends its own message on the same hit.
					if(Config_Variables.TitleBar_Healthbar_message_by_normal_life_enabled) {
						msg = Config_Variables.TitleBar_Healthbar_message_by_normal_life;
						msg = msg.replaceAll("<heart_icon>", "\u2764");
						msg = msg.replaceAll("<health_number>",healthNumber);
						msg = msg.replaceAll("<max_health_number>", max);

						// The filled template goes in as the title with an empty subtitle, using
						// the title bar timings.
						Utils.sendTitle(((Player)e.getDamager()), Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay, Config_Variables.TitleBar_Config_FadeOut, msg, "");
					}
					if(Config_Variables.ActionBar_Healthbar_message_by_normal_life_enabled) {
						msg = Config_Variables.ActionBar_Healthbar_message_by_normal_life;
						msg = msg.replaceAll("<heart_icon>", "\u2764");
						msg = msg.replaceAll("<health_number>",healthNumber);
						msg = msg.replaceAll("<max_health_number>", max);

						Utils.sendActionBar(((Player)e.getDamager()), msg);
					}
					if(Config_Variables.SubTitle_Healthbar_message_by_normal_life_enabled) {
						msg = Config_Variables.SubTitle_Healthbar_message_by_normal_life;
						msg = msg.replaceAll("<heart_icon>", "\u2764");
						msg = msg.replaceAll("<health_number>",healthNumber);
						msg = msg.replaceAll("<max_health_number>", max);

						// The subtitle channel sends an empty title and puts the message in the
						// subtitle slot, with its own fade timings.
						Utils.sendTitle(((Player)e.getDamager()), Config_Variables.SubTitle_Config_FadeIn, Config_Variables.SubTitle_Config_Stay, Config_Variables.SubTitle_Config_FadeOut, "", msg);
					}
				}
				else if(maxHealth / health >= 3) {
					if(Config_Variables.TitleBar_Healthbar_message_by_low_life_enabled) {
						msg = Config_Variables.TitleBar_Healthbar_message_by_low_life;
						msg = msg.replaceAll("<heart_icon>", "\u2764");
						msg = msg.replaceAll("<health_number>",healthNumber);
						msg = msg.replaceAll("<max_health_number>", max);

						Utils.sendTitle(((Player)e.getDamager()), Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay, Config_Variables.TitleBar_Config_FadeOut, msg, "");
					}
					if(Config_Variables.ActionBar_Healthbar_message_by_low_life_enabled) {
						msg = Config_Variables.ActionBar_Healthbar_message_by_low_life;
						msg = msg.replaceAll("<heart_icon>", "\u2764");
						msg = msg.replaceAll("<health_number>",healthNumber);
						msg = msg.replaceAll("<max_health_number>", max);

						Utils.sendActionBar(((Player)e.getDamager()), msg);
					} 
					if(Config_Variables.SubTitle_Healthbar_message_by_low_life_enabled) {
						msg = Config_Variables.SubTitle_Healthbar_message_by_low_life;
						msg = msg.replaceAll("<heart_icon>", "\u2764");
						msg = msg.replaceAll("<health_number>",healthNumber);
						msg = msg.replaceAll("<max_health_number>", max);

						Utils.sendTitle(((Player)e.getDamager()), Config_Variables.SubTitle_Config_FadeIn, Config_Variables.SubTitle_Config_Stay, Config_Variables.SubTitle_Config_FadeOut, "", msg);
					} 
				}
				else {
					// The high tier takes every ratio below 2, e.g. max 20 and health 11 gives
					// 1.82. It also takes health above max, and 0/0 when a max under 1 truncates
					// to 0 with health 0, since NaN fails both tier comparisons.
					if(Config_Variables.ActionBar_Healthbar_message_by_high_life_enabled ||
							Config_Variables.TitleBar_Healthbar_message_by_high_life_enabled || Config_Variables.SubTitle_Healthbar_message_by_high_life_enabled) {

						// Unlike the other tiers, this is an else-if chain, so only the first
						// enabled channel sends, in the order title, action bar, subtitle.
						if(Config_Variables.TitleBar_Healthbar_message_by_high_life_enabled) {
							msg = Config_Variables.TitleBar_Healthbar_message_by_high_life;
							msg = msg.replaceAll("<heart_icon>", "\u2764");
							msg = msg.replaceAll("<health_number>",healthNumber);
							msg = msg.replaceAll("<max_health_number>", max);

							Utils.sendTitle(((Player)e.getDamager()), Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay, Config_Variables.TitleBar_Config_FadeOut, msg, "");
						} else if(Config_Variables.ActionBar_Healthbar_message_by_high_life_enabled) {
							msg = Config_Variables.ActionBar_Healthbar_message_by_high_life;
							msg = msg.replaceAll("<heart_icon>", "\u2764");
							msg = msg.replaceAll("<health_number>",healthNumber);
							msg = msg.replaceAll("<max_health_number>", max);

							Utils.sendActionBar(((Player)e.getDamager()), msg);
						} else if(Config_Variables.SubTitle_Healthbar_message_by_high_life_enabled) {
							msg = Config_Variables.SubTitle_Healthbar_message_by_high_life;
							msg = msg.replaceAll("<heart_icon>", "\u2764");
							msg = msg.replaceAll("<health_number>",healthNumber);
							msg = msg.replaceAll("<max_health_number>", max);

							Utils.sendTitle(((Player)e.getDamager()), Config_Variables.SubTitle_Config_FadeIn, Config_Variables.SubTitle_Config_Stay, Config_Variables.SubTitle_Config_FadeOut, "", msg);
						}
					}



				}
			}


		}
	}

	/**
	 * No ignoreCancelled here. The low-life templates are used with health fixed at 0, and no tier
	 * is computed.
	 */
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// getKiller gives null when no player made the kill, and instanceof is false for null, so
		// such deaths send nothing.
		if(e.getEntity().getKiller() instanceof Player)
			if(Config_Variables.ActionBar_Healthbar_system_enabled || Config_Variables.TitleBar_Healthbar_system_enabled || Config_Variables.SubTitle_Healthbar_system_enabled) {
				String msg = "";
				String healthNumber = roundAndFormat((0), 2, Locale.US);
				// Unlike the hit handler, max health is not truncated here, so 20.5 shows as
				// "20.5".
				String max = roundAndFormat((e.getEntity().getMaxHealth()), 2, Locale.US);
				
				if(Config_Variables.TitleBar_Healthbar_message_by_low_life_enabled) {
					msg = Config_Variables.TitleBar_Healthbar_message_by_low_life;
					msg = msg.replaceAll("<heart_icon>", "\u2764");
					msg = msg.replaceAll("<health_number>",healthNumber);
					msg = msg.replaceAll("<max_health_number>",max);

					Utils.sendTitle(e.getEntity().getKiller(), Config_Variables.TitleBar_Config_FadeIn, Config_Variables.TitleBar_Config_Stay, Config_Variables.TitleBar_Config_FadeOut, msg, "");
				}
				if(Config_Variables.ActionBar_Healthbar_message_by_low_life_enabled) {
					msg = Config_Variables.ActionBar_Healthbar_message_by_low_life;
					msg = msg.replaceAll("<heart_icon>", "\u2764");
					msg = msg.replaceAll("<health_number>",healthNumber);
					msg = msg.replaceAll("<max_health_number>",max);

					Utils.sendActionBar(e.getEntity().getKiller(), msg);
				}
				if(Config_Variables.SubTitle_Healthbar_message_by_low_life_enabled) {
					msg = Config_Variables.SubTitle_Healthbar_message_by_low_life;
					msg = msg.replaceAll("<heart_icon>", "\u2764");
					msg = msg.replaceAll("<health_number>",healthNumber);
					msg = msg.replaceAll("<max_health_number>",max);

					Utils.sendTitle(e.getEntity().getKiller(), Config_Variables.SubTitle_Config_FadeIn, Config_Variables.SubTitle_Config_Stay, Config_Variables.SubTitle_Config_FadeOut, "", msg);
				} 
			}
	}

}
