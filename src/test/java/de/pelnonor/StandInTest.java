package de.pelnonor;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Each test gets a fresh stand-in server in an empty folder; enable() loads target/classes into it
 * as a server loads a plug-in, so Main.onEnable runs with fresh static state.
 */
public abstract class StandInTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StandInServer server;
	protected File data;

	@Before
	public void createServer() {
		server = new StandInServer(folder.getRoot());
		// The plug-in's data folder, where its files are written on the first start.
		data = new File(folder.getRoot(), "plugins/CombatLevels");
	}

	protected Plugin enable() {
		// The plug-in and its shipped files must already be built into target/classes.
		Plugin plugin = server.load(new File("target/classes"));
		assertTrue(plugin.isEnabled());
		return plugin;
	}

	/** Writes a shipped file into the data folder, each pair of texts replaced, before enabling. */
	protected void edit(String resource, String target, String... replace) throws IOException {
		String text = new String(Files.readAllBytes(new File("target/classes", resource).toPath()), StandardCharsets.UTF_8);
		// The texts come in pairs of search and replacement, so their count must be even.
		for (int i = 0; i < replace.length; i += 2) {
			// Each search text must occur, so a changed shipped file fails here, not later; every
			// occurrence is replaced.
			assertTrue(replace[i], text.contains(replace[i]));
			text = text.replace(replace[i], replace[i + 1]);
		}
		File file = new File(data, target);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** A natural zombie then always becomes the plain custom Zombie, never the Zombie Knight. */
	protected void onlyPlainZombies() throws IOException {
		edit("custom_zombie.yml", "monsters/Custom_Zombie.yml", "ChanceToBeSpawned_in_percent: 25", "ChanceToBeSpawned_in_percent: 0");
	}

	protected LivingEntity spawn(EntityType type, SpawnReason reason) {
		return server.spawn(type, reason, server.getWorld("world").getSpawnLocation());
	}

	protected void kill(Player killer, EntityType type) {
		// One hit of 100 damage kills any of the monsters used.
		server.hit(killer, spawn(type, SpawnReason.NATURAL), 100);
	}

	/** Alice, an op, tags a held diamond with the level and throws it. */
	protected Item throwTagged(String level) {
		server.hold("Alice", 264, 1);
		server.command("Alice", "setItemLevel " + level);
		return server.throwItem("Alice");
	}

	protected static boolean got(Player player, String text) {
		for (String line : player.getReceived()) {
			// A line matches if it contains the text anywhere, so a part of a message is enough.
			if (line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	protected static int count(Player player, String text) {
		int n = 0;
		for (String line : player.getReceived()) {
			n += line.contains(text) ? 1 : 0;
		}
		return n;
	}

	/**
	 * The list is taken once, so entities that spawn or die afterwards are not in it.
	 */
	protected List<Entity> entities(EntityType type) {
		List<Entity> found = new ArrayList<>();
		for (Entity e : server.getWorld("world").getEntities()) {
			if (e.getType() == type) {
				found.add(e);
			}
		}
		return found;
	}
}
