// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.command;

/** A command that a plug-in declares in its plugin.yml. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Without an executor, or when it answers false, the sender is shown the usage line. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done) {
			// Sent even when empty and as one message, unlike Bukkit, which skips an empty usage
			// and sends each line apart.
			sender.sendMessage(getUsage().replace("<command>", label));
		}
		return done;
	}
}
