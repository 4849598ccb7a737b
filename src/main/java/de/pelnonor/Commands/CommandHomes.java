/*
 * Handles /sethome, /delhome and /home for players, keeping homes as a name-to-Location map on the
 * Hero. /home starts a repeating Bukkit task that counts seconds and teleports once
 * SecondsToTeleport is reached. The task is stored on the hero, so a second /home cancels the
 * running countdown first, and the task clears that reference when it finishes. Each message is
 * sent only when its config toggle is on.
 */
package de.pelnonor.Commands;

import de.lansato.Hero;
import de.pelnonor.Config_YML.Config_Variables;
import de.pelnonor.Main;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class CommandHomes implements CommandExecutor {

	/**
	 * Read when the class is first initialised, which happens after Main.onEnable has stored the
	 * plugin reference.
	 */
	static Plugin plugin = Main.getPlugin();

	public CommandHomes(Main main) {}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Homes belong to players; the console gets no reply.
		if (!(sender instanceof Player)) {
			return true;
		}
		if (commandLabel.equalsIgnoreCase("sethome")) {
			if (args.length == 1) {
				Hero h = Hero.getHero((Player) sender);
				HashMap<String, Location> homes;
				// The limit also blocks overwriting an existing name. For example, with
				// AmountOfAllowedHomes 3 and three homes, /sethome on an existing name is refused.
				if (h.getHomes() != null && h.getHomes().size() >= Config_Variables.AmountOfAllowedHomes) {
					if (Config_Variables.Homes_SetHome_MaxNumberOfHomes_enabled) {
						h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_SetHome_MaxNumberOfHomes.replaceAll(
								"<numberOfAllowedHomes>", String.valueOf(Config_Variables.AmountOfAllowedHomes)));
					}
					return true;
				} else {
					if (h.getHomes() != null) {
						homes = h.getHomes();
					} else {
						homes = new HashMap<String, Location>();
					}
					// Putting an existing name replaces that home's location without changing the
					// count.
					homes.put(args[0], h.getMinecraftPlayer().getLocation());
					if (Config_Variables.Homes_SetHome_SuccesfullySet_enabled) {
						h.getMinecraftPlayer().sendMessage(
								Config_Variables.Homes_SetHome_SuccesfullySet.replace("<home>", args[0]));
					}
					// Needed when the map was created fresh above, because the hero still holds
					// null until this line.
					h.setHomes(homes);
				}
			} else {
				Hero h = Hero.getHero((Player) sender);
				if (Config_Variables.Homes_SetHome_WrongUsage_enabled) {
					h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_SetHome_WrongUsage);
				}
			}

			return true;
		} else if (commandLabel.equalsIgnoreCase("delhome")) {
			if (args.length == 1) {
				Hero h = Hero.getHero((Player) sender);
				if (h.getHomes() != null) {
					if (h.getHomes().containsKey(args[0])) {
						HashMap<String, Location> homes = h.getHomes();
						homes.remove(args[0]);
						h.setHomes(homes);
						if (Config_Variables.Homes_DeleteHome_SuccesfullyDeleted_enabled) {
							h.getMinecraftPlayer().sendMessage(
									Config_Variables.Homes_DeleteHome_SuccesfullyDeleted.replace("<home>", args[0]));
						}
					} else {
						if (Config_Variables.Homes_DeleteHome_NonExistingHomeWithThisName_enabled) {
							h.getMinecraftPlayer()
									.sendMessage(Config_Variables.Homes_DeleteHome_NonExistingHomeWithThisName
											.replace("<home>", args[0]));
						}
					}
				} else {
					if (Config_Variables.Homes_DeleteHome_DontHaveAnyHomes_enabled) {
						h.getMinecraftPlayer().sendMessage(
								Config_Variables.Homes_DeleteHome_DontHaveAnyHomes.replace("<home>", args[0]));
					}
				}
			} else {
				// Any argument count other than one reuses the "no homes" message, with the first
				// argument or an empty string substituted.
				Hero h = Hero.getHero((Player) sender);
				if (Config_Variables.Homes_DeleteHome_DontHaveAnyHomes_enabled) {
					h.getMinecraftPlayer().sendMessage(
							Config_Variables.Homes_DeleteHome_DontHaveAnyHomes.replace("<home>",
									args.length > 0 ? args[0] : ""));
				}
			}
			return true;
		} else if (commandLabel.equalsIgnoreCase("home")) {
			Hero h = Hero.getHero((Player) sender);
			if (h.getMinecraftPlayer().getName().equals(sender.getName())) {
				String AllHomes = "";
				if(h.getHomes() != null) {
					// A hero holding more homes than allowed cannot teleport at all and only gets
					// the too-many-homes message.
					if (h.getHomes().size() <= Config_Variables.AmountOfAllowedHomes) {
						if (args.length == 1) {
							if (h.getHomes().containsKey(args[0])) {
								// Cancels the earlier countdown so that two teleport timers never
								// run for the same hero.
								if (h.getBukkitTask() != null) {
									if (Config_Variables.Homes_Home_CountdownInterrupted_enabled) {
										h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_CountdownInterrupted);
									}

									h.getBukkitTask().cancel();
								}
								// The location is captured now, so deleting this home during the
								// countdown still teleports the player to it.
								Location loc = h.getHomes().get(args[0]);
								// The task first runs at tick 0 and then every 20 ticks. With
								// SecondsToTeleport 3, runs 0 to 2 show 3, 2 and 1, and run 3
								// teleports the player and cancels the task.
								BukkitTask bt = new BukkitRunnable() {
									short seconds = 0;
									@Override
									public void run() {
										if (seconds >= Config_Variables.SecondsToTeleport) {
											h.getMinecraftPlayer().teleport(loc);
											h.setBukkitTask(null);
											this.cancel();
										} else {
											if(Config_Variables.Homes_Home_Countdown_enabled) {
												h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_Countdown
														.replaceAll("<seconds>", String.valueOf(Config_Variables.SecondsToTeleport - seconds)));
											}
											seconds++;
										}
									}
								}.runTaskTimer(plugin, 0, 20);
								h.setBukkitTask(bt);
							} else {
								// An unknown name gets the usage text with every home name
								// followed by ";", for example "a;b;".
								AllHomes = "";
								if(h.getHomes() != null) {
									if(h.getHomes().size() > 0) {
										for (String s : h.getHomes().keySet()) {
											AllHomes = AllHomes + s + ";";
										}
									}
								}
								if(Config_Variables.Homes_Home_Usage_enabled) {
									h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_Usage.replace("<allhomes>", AllHomes));
								}
							}
						} else {
							// With no argument and exactly one home, the hero teleports to that
							// home without naming it.
							if (h.getHomes().size() == 1 && args.length <= 1) {
								if (h.getBukkitTask() != null) {
									if (Config_Variables.Homes_Home_CountdownInterrupted_enabled) {
										h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_CountdownInterrupted);
									}
									h.getBukkitTask().cancel();
								}
								BukkitTask bt = new BukkitRunnable() {
									short seconds = 0;
									@Override
									public void run() {
										if (seconds >= Config_Variables.SecondsToTeleport) {
											// Reads the single home at teleport time; when it was
											// deleted during the countdown, nobody is teleported.
											if (!h.getHomes().isEmpty()) {
												h.getMinecraftPlayer().teleport(h.getHomes().entrySet().iterator().next().getValue());
											}
											h.setBukkitTask(null);
											this.cancel();
										} else {
											if(Config_Variables.Homes_Home_Countdown_enabled) {
												h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_Countdown
														.replaceAll("<seconds>", String.valueOf(Config_Variables.SecondsToTeleport - seconds)));
											}
											seconds++;
										}

									}
								}.runTaskTimer(plugin, 0, 20);
								h.setBukkitTask(bt);
							} else {
								AllHomes = "";
								if(h.getHomes() != null) {
									if(h.getHomes().size() > 0) {
										for (String s : h.getHomes().keySet()) {
											AllHomes = AllHomes + s + ";";
										}
									}
								}
								if(Config_Variables.Homes_Home_Usage_enabled) {
									h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_Usage.replace("<allhomes>", AllHomes));
								}
							}
						}
					}else {
						if(Config_Variables.Homes_Home_ToMuchHomes_enabled) {
							h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_ToMuchHomes.replaceAll("<numberOfAllowedHomes>", String.valueOf(Config_Variables.AmountOfAllowedHomes)));
						}
					}
				}else {
					// A hero whose homes are null gets the usage text with an empty list.
					AllHomes = "";
					if(h.getHomes() != null) {
						if(h.getHomes().size() > 0) {
							for (String s : h.getHomes().keySet()) {
								AllHomes = AllHomes + s + ";";
							}
						}
					}
					if(Config_Variables.Homes_Home_Usage_enabled) {
						h.getMinecraftPlayer().sendMessage(Config_Variables.Homes_Home_Usage.replace("<allhomes>", AllHomes));
					}
				}
			}
			return true;
		}
		return false;
	}

}
