package de.pelnonor.utils;

import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class Utils {
	
	/**
	 * Makes the file, and its folder, when it is absent.
	 */
	public static void createNewFile(File file) {
		try {
			// The file must name a parent folder; mkdirs leaves folders that already exist as they
			// are.
			file.getParentFile().mkdirs();
			// An existing file is left untouched.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The timings are in seconds, as animations.yml gives them; a title takes ticks.
	 */
	public static void sendTitle(Player p, double fadeIn, double stay, double fadeOut, String title, String subtitle) {
		// Twenty ticks to the second, cut toward zero: 0.5 s gives 10 ticks and 2 s gives 40.
		p.sendTitle(title, subtitle, (int) (fadeIn * 20), (int) (stay * 20), (int) (fadeOut * 20));
	}
	
	public static void sendActionBar(Player p, String message) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
	}
	
	/**
	 * An invisible armor stand above the entity shows the text; it follows the entity and is removed
	 * as the hologram settings of animations.yml say.
	 */
	public static void spawnAnimatedHologram(final Entity entity, String text) {
		// Two blocks above the entity's location, so the name shows over its head.
		final ArmorStand hologram = (ArmorStand) entity.getWorld().spawnEntity(entity.getLocation().add(0, 2, 0), EntityType.ARMOR_STAND);
		hologram.setVisible(false);
		hologram.setGravity(false);
		hologram.setCustomName(text);
		hologram.setCustomNameVisible(true);
		BukkitTask follow = null;
		if(Config_Variables.Hologram_FollowPlayer_enabled) {
			// Delay and period of one tick: from the next tick on, the stand moves to the entity
			// every tick.
			follow = Bukkit.getScheduler().runTaskTimer(Main.getPlugin(), new Runnable() {
				@Override
				public void run() {
					hologram.teleport(entity.getLocation().add(0, 2, 0));
				}
			}, 1L, 1L);
		}
		if(Config_Variables.Hologram_Delete_enabled) {
			// A final copy, so the removal task can stop the follow task; it stays null when
			// following is off.
			final BukkitTask followTask = follow;
			// The seconds times 20 give the delay in ticks, cut toward zero.
			Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
				@Override
				public void run() {
					hologram.remove();
					if(followTask != null) {
						followTask.cancel();
					}
				}
			}, (long) (Config_Variables.Hologram_Delete_seconds * 20));
		}
	}
}
