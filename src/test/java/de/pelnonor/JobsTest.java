/*
 * Each test enables the plug-in on the fresh server that StandInTest builds and plays one job
 * through joins, chat, hits, commands, signs and ticks. It then checks the lines players received,
 * the entities in the world, the inventories or the data files. Tests that count experience call
 * onlyPlainZombies before enable, because the edited monster file must already be in the data
 * folder when the plug-in loads. A plain zombie then gives 25 exp against the 50 needed at level
 * 1.
 */
package de.pelnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

/** One test for each job of the plug-in, as a player on the stand-in server sees it. */
public class JobsTest extends StandInTest {

	@Test
	public void job01_firstStartWritesDefaultFiles() {
		// The data folder starts empty, so every file checked below must come from the plug-in's
		// own defaults.
		enable();
		for (String file : new String[] { "config.yml", "players.yml", "animations/animations.yml", "monsters/Zombie.yml",
				"monsters/Skeleton.yml", "monsters/Creeper.yml", "monsters/Pig_Zombie.yml", "monsters/Custom_Zombie.yml" }) {
			// The file name is the assertion message, so a failure names the file that is missing.
			assertTrue(file, new File(data, file).isFile());
		}
	}

	@Test
	public void job02_firstJoinMakesLevelOneHero() {
		enable();
		// The second argument is false, so Alice is not an operator, unlike the join("Alice",
		// true) calls used where setItemLevel is needed.
		Player alice = server.join("Alice", false);
		assertTrue(got(alice, "[broadcast] §aWelcome to the server, Alice!"));
		// Utils.sendTitle turns seconds into ticks at 20 a second, so 10/40/10 ticks matches 0.5,
		// 2 and 0.5 seconds.
		assertTrue(got(alice, "[title Alice] §6Welcome, Alice | §7Have fun! (10/40/10 ticks)"));
		PlayerInventory inv = alice.getInventory();
		assertEquals(Material.LEATHER_HELMET, inv.getHelmet().getType());
		assertEquals(Material.LEATHER_BOOTS, inv.getBoots().getType());
		assertEquals("§fWooden Sword", inv.getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.BREAD, inv.getItem(1).getType());
		// The lore list holds the single line "§8Level [§61§8]"; List.toString adds the outer
		// brackets.
		assertEquals("[§8Level [§61§8]]", inv.getChestplate().getItemMeta().getLore().toString());
	}

	@Test
	public void job03_returningJoinKeepsHero() throws Exception {
		onlyPlainZombies();
		enable();
		// The first kill leaves Alice at 25/50 before she quits.
		kill(server.join("Alice", false), EntityType.ZOMBIE);
		server.quit("Alice");
		Player alice = server.join("Alice", false);
		assertTrue(got(alice, "[broadcast] §eAlice §7(Level 1) joined"));
		assertFalse(got(alice, "Welcome to the server"));
		assertEquals(Material.WOOD_SWORD, alice.getInventory().getItem(0).getType());
		// Slot 2 receives the level 2 reward, as job10 shows, so it stays empty while Alice is
		// still at level 1.
		assertNull(alice.getInventory().getItem(2));
		// 25 kept over the quit plus 25 reaches 50, which is exactly enough for level 2.
		kill(alice, EntityType.ZOMBIE);
		assertTrue(got(alice, "§6You reached level 2!"));
	}

	@Test
	public void job04_quitMessage() {
		enable();
		server.join("Alice", false);
		Player bob = server.join("Bob", false);
		server.quit("Alice");
		assertTrue(got(bob, "[broadcast] §eAlice §7left"));
	}

	@Test
	public void job05_deathMessage() {
		enable();
		Player alice = server.join("Alice", false);
		// server.hit takes attacker, target and damage, so Alice hits Bob; 25 damage is more than
		// a player's 20 health, so Bob dies.
		server.hit(alice, server.join("Bob", false), 25);
		assertTrue(got(alice, "[broadcast] §cBob was slain"));
	}

	@Test
	public void job06_chatFormat() {
		enable();
		server.join("Alice", false);
		Player bob = server.join("Bob", false);
		server.chat("Alice", "hi there");
		assertTrue(got(bob, "[broadcast] §7[§61§7] §fAlice§7: §fhi there"));
		// The vanilla "<name> message" form must not reach anyone, so the plug-in's formatted line
		// replaces it rather than adding to it.
		assertFalse(got(bob, "<Alice> hi there"));
	}

	@Test
	public void job07_chatHologram() {
		enable();
		server.join("Alice", false);
		server.chat("Alice", "hi");
		// The hologram is placed 2 blocks above Alice, who stands at the world spawn height of 64,
		// which gives a y of 66.
		ArmorStand stand = (ArmorStand) entities(EntityType.ARMOR_STAND).get(0);
		assertEquals("§7[1] Alice: §fhi", stand.getCustomName());
		assertFalse(stand.isVisible());
		assertEquals(66.0, stand.getLocation().getY(), 0);
		// The follow task runs every tick after a 1 tick delay, so one tick after the move the
		// stand has caught up to x 10.
		server.console("move Alice 10 64 0");
		server.tick(1);
		assertEquals(10.0, stand.getLocation().getX(), 0);
		// After 60 ticks in total, the removal task, whose delay is Hologram_Delete_seconds times
		// 20, has run and the stand is gone.
		server.tick(59);
		assertTrue(entities(EntityType.ARMOR_STAND).isEmpty());
	}

	@Test
	public void job08_customMonsterSpawns() {
		enable();
		// The custom monster settings apply only to NATURAL spawns in these tests, as RulesTest
		// shows for CUSTOM spawns.
		LivingEntity skeleton = spawn(EntityType.SKELETON, SpawnReason.NATURAL);
		assertEquals("§fSkeleton", skeleton.getCustomName());
		assertEquals(Material.BOW, skeleton.getEquipment().getItemInHand().getType());
		assertEquals("{DURABILITY=1}", skeleton.getEquipment().getItemInHand().getEnchantments().toString());
	}

	@Test
	public void job09_expForKills() throws Exception {
		onlyPlainZombies();
		enable();
		Player alice = server.join("Alice", false);
		kill(alice, EntityType.ZOMBIE);
		// Zombie.yml gives 25 exp, and level 1 needs 50, so the line reads 25/50.
		assertTrue(got(alice, "[Alice] §a+25 Exp for Alice (25/50)"));
		assertEquals("§a+25 Exp", entities(EntityType.ARMOR_STAND).get(0).getCustomName());
	}

	@Test
	public void job10_levelUp() throws Exception {
		onlyPlainZombies();
		enable();
		Player alice = server.join("Alice", false);
		kill(alice, EntityType.ZOMBIE);
		kill(alice, EntityType.ZOMBIE);
		assertTrue(got(alice, "§6You reached level 2!"));
		// 25 + 25 = 50 meets the level 1 need of 50, so the total resets to 0 against level 2's
		// 150.
		assertTrue(got(alice, "§a+25 Exp for Alice (0/150)"));
		// The level-up title is delayed by 20 ticks: it is missing after 19 and present after 20.
		server.tick(19);
		assertFalse(got(alice, "[title Alice] §6Level 2"));
		server.tick(1);
		assertTrue(got(alice, "[title Alice] §6Level 2 | §7You reached level 2 (10/40/10 ticks)"));
		PlayerInventory inv = alice.getInventory();
		assertEquals("§fIron Helmet", inv.getItem(2).getItemMeta().getDisplayName());
		assertEquals("[§8Level [§62§8]]", inv.getItem(3).getItemMeta().getLore().toString());
	}

	@Test
	public void job11_monsterDrops() {
		enable();
		kill(server.join("Alice", false), EntityType.CREEPER);
		// Creeper.yml ships with a 100 percent drop chance, so exactly one stack of 2 sulphur
		// drops every time.
		assertEquals(1, entities(EntityType.DROPPED_ITEM).size());
		Item drop = (Item) entities(EntityType.DROPPED_ITEM).get(0);
		assertEquals(Material.SULPHUR, drop.getItemStack().getType());
		assertEquals(2, drop.getItemStack().getAmount());
	}

	@Test
	public void job12_healthBar() {
		enable();
		Player alice = server.join("Alice", false);
		LivingEntity creeper = spawn(EntityType.CREEPER, SpawnReason.NATURAL);
		// The creeper has 20 health; 5 damage leaves 15, which is shown in the title.
		server.hit(alice, creeper, 5);
		assertTrue(got(alice, "[title Alice] §a15 |  (10/40/10 ticks)"));
		// 15 more damage leaves 0 of 20, the lowest tier: a red action bar and a title carrying
		// the maximum health.
		server.hit(alice, creeper, 15);
		assertTrue(got(alice, "[actionbar Alice] §c❤ 0/20"));
		assertTrue(got(alice, "[title Alice]  | §c❤ 20 (10/40/10 ticks)"));
	}

	@Test
	public void job13_combatLog() {
		enable();
		Player alice = server.join("Alice", false);
		LivingEntity creeper = spawn(EntityType.CREEPER, SpawnReason.NATURAL);
		server.hit(alice, creeper, 5);
		server.hit(creeper, alice, 3);
		// The combat log is off for a new hero, so neither hit has been shown yet.
		assertFalse(got(alice, "hit §aCreeper"));
		// Turning the log on replays the hits recorded while it was off; "[1, 0/50]" is Alice's
		// level and exp.
		server.command("Alice", "cb");
		assertTrue(got(alice, "§7Alice [1, 0/50] hit §aCreeper for 5 with WOOD_SWORD"));
		assertTrue(got(alice, "§7Alice [1, 0/50] took 3 from §aCreeper by ENTITY_ATTACK"));
		// Once the log is on, new hits are shown as they happen.
		server.hit(alice, creeper, 2);
		assertTrue(got(alice, "hit §aCreeper for 2 with WOOD_SWORD"));
	}

	@Test
	public void job14_cbTogglesCombatLogMode() {
		enable();
		Player alice = server.join("Alice", false);
		server.command("Alice", "cb");
		assertTrue(got(alice, "[Alice] §aCombat log on."));
		// /cb flips the mode, so a second call turns it off again and later hits stay silent.
		server.command("Alice", "cb");
		assertTrue(got(alice, "[Alice] §cCombat log off."));
		server.hit(alice, spawn(EntityType.CREEPER, SpawnReason.NATURAL), 5);
		assertFalse(got(alice, "hit §aCreeper"));
	}

	@Test
	public void job15_reset() throws Exception {
		onlyPlainZombies();
		enable();
		Player alice = server.join("Alice", false);
		kill(alice, EntityType.ZOMBIE);
		kill(alice, EntityType.ZOMBIE);
		// After two kills Alice is at level 2, and /reset sets her back to 1 with no exp, so the
		// next kill reads 25/50 again.
		server.command("Alice", "reset");
		assertTrue(got(alice, "§8>> §aYou're back to Level 1 now! :)"));
		kill(alice, EntityType.ZOMBIE);
		assertTrue(got(alice, "§a+25 Exp for Alice (25/50)"));
	}

	@Test
	public void job16_setItemLevel() {
		enable();
		Player alice = server.join("Alice", true);
		// Item id 264 is DIAMOND, and Alice is an operator, so setItemLevel is allowed.
		server.hold("Alice", 264, 1);
		server.command("Alice", "setItemLevel 5");
		assertTrue(got(alice, "§8>> §aAdded lore succesfully!"));
		assertEquals("[§8Level [§65§8]]", alice.getItemInHand().getItemMeta().getLore().toString());
		// An item that already has lore is refused, even when the new level is different.
		server.command("Alice", "setItemLevel 6");
		assertTrue(got(alice, "§8>> §cThis item alreads has a lore!"));
	}

	@Test
	public void job17_pickUpRestriction() {
		enable();
		server.join("Alice", true);
		Player bob = server.join("Bob", false);
		// Alice tags a diamond with level 2 and throws it; Bob is only level 1.
		Item item = throwTagged("2");
		server.pickup("Bob", item);
		assertTrue(got(bob, "[Bob] §cYour level is too low for this item!"));
		// The refused item stays in the world, and Bob's slot 2, which his starting kit leaves
		// empty, is still empty.
		assertTrue(item.isValid());
		assertNull(bob.getInventory().getItem(2));
	}

	@Test
	public void job18_homes() {
		enable();
		Player alice = server.join("Alice", false);
		server.console("move Alice 10 70 10");
		server.command("Alice", "sethome base");
		assertTrue(got(alice, "[Alice] §aHome base set."));
		server.console("move Alice 0 64 0");
		server.command("Alice", "home base");
		// After 60 ticks the countdown has reached its last second without teleporting; the
		// teleport comes at tick 61.
		server.tick(60);
		assertTrue(got(alice, "§7Teleport in 1..."));
		assertFalse(got(alice, "[teleport"));
		server.tick(1);
		assertTrue(got(alice, "[teleport Alice] world 10.0 70.0 10.0"));
		server.command("Alice", "delhome base");
		assertTrue(got(alice, "[Alice] §aHome base deleted."));
		server.command("Alice", "home base");
		// With no homes left, the usage line ends with an empty list.
		assertTrue(got(alice, "§cUsage: /home <name> - your homes: "));
	}

	@Test
	public void job19_spawn() {
		enable();
		Player alice = server.join("Alice", false);
		server.command("Alice", "spawn");
		assertTrue(got(alice, "[teleport Alice] world -5.55 65.0 -68.23"));
	}

	@Test
	public void job20_classChoiceBySign() {
		enable();
		Player alice = server.join("Alice", false);
		// The first sign line selects the class sign and the second names the class; the German
		// replies are checked exactly as the plug-in sends them.
		server.sign("Alice", "[Klasse]", "Jaeger");
		assertTrue(got(alice, "[Alice] §aDu bist nun ein Jaeger"));
		server.sign("Alice", "[Klasse]", "Jaeger");
		assertTrue(got(alice, "[Alice] §4Du hast bereits diese Klasse"));
		server.sign("Alice", "[Klasse]", "Krieger");
		assertTrue(got(alice, "[Alice] §aDu hast zum Krieger gewechselt!"));
	}

	@Test
	public void job21_progressKeptOverReload() throws Exception {
		onlyPlainZombies();
		enable();
		Player alice = server.join("Alice", false);
		// Three kills give 25, then 50 for level 2 at 0/150, then 25, so Alice ends at level 2
		// with 25 exp.
		for (int i = 0; i < 3; i++) {
			kill(alice, EntityType.ZOMBIE);
		}
		server.command("Alice", "sethome base");
		// A reload must write progress to players.yml and read it back, so the file is checked as
		// well as the live chat and exp.
		server.reload();
		YamlConfiguration players = YamlConfiguration.loadConfiguration(new File(data, "players.yml"));
		assertEquals(2, players.getInt("Player.Alice.Level"));
		assertEquals(25, players.getInt("Player.Alice.Exp"));
		server.chat("Alice", "back");
		assertTrue(got(alice, "§7[§62§7] §fAlice§7: §fback"));
		kill(alice, EntityType.ZOMBIE);
		// The 25 exp read back plus 25 for this kill gives 50/150.
		assertTrue(got(alice, "§a+25 Exp for Alice (50/150)"));
		server.command("Alice", "home base");
		server.tick(61);
		// Alice never moved, so the home set before the reload is at the spawn, 0 64 0, and it
		// still works afterwards.
		assertTrue(got(alice, "[teleport Alice] world 0.0 64.0 0.0"));
	}
}
