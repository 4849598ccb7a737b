// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
	final Plugin owner;
	final Runnable runnable;
	final long period;
	long nextTick;
	private boolean cancelled;

	BukkitTask(Plugin owner, Runnable runnable, long nextTick, long period) {
		this.owner = owner;
		this.runnable = runnable;
		this.nextTick = nextTick;
		this.period = period;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}
}
