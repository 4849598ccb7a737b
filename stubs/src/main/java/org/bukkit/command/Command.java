// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.command;

public abstract class Command {
	private final String usage;

	protected Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
