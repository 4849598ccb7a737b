// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(String... lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		// An index past the lines gives an empty string in this stub, unlike Bukkit, which throws
		// outside 0 to 3.
		return index < lines.length ? lines[index] : "";
	}
}
