// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks by ticks, as the server is told that ticks pass; a delay under one tick means the next tick. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, 0);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(plugin, task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void cancelTasks(Plugin plugin) {
		for (BukkitTask task : tasks) {
			if (task.owner == plugin) {
				task.cancel();
			}
		}
	}

	/** One tick passes: every task due runs, in the order it was scheduled. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (!task.isCancelled() && task.nextTick <= currentTick) {
				if (task.period > 0) {
					task.nextTick += task.period;
				} else {
					task.cancel();
				}
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
				}
			}
		}
		tasks.removeIf(BukkitTask::isCancelled);
	}
}
