/*
 * Each test edits the shipped files before enable, or before a reload, to reach one branch that
 * the job tests do not cover. The branches include random exp, skipped monster files, health-bar
 * tiers, exp carried over a level-up, the last level, home limits and mistakes, pickup limits,
 * spawn filtering, drop chance, chat in combat-log mode and per-hero class progress. Checks read
 * the players' received lines and the entities in the world. Stdout is captured only around one
 * hit.
 */
package de.pelnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.Test;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends StandInTest {

	@Test
	public void randomExpStaysInsideItsRange() throws Exception {
		// With the plain Zombie at 0 percent and the custom one at 100 percent, every natural
		// zombie becomes the custom Zombie Knight, whose exp is random.
		edit("zombie.yml", "monsters/Zombie.yml", "ChanceToBeSpawned_in_percent: 100", "ChanceToBeSpawned_in_percent: 0");
		edit("custom_zombie.yml", "monsters/Custom_Zombie.yml", "ChanceToBeSpawned_in_percent: 25", "ChanceToBeSpawned_in_percent: 100");
		enable();
		Player alice = server.join("Alice", false);
		for (int i = 0; i < 5; i++) {
			kill(alice, EntityType.ZOMBIE);
		}
		// All received lines are joined, so the loop sees one exp message for each kill, and
		// exactly 5 must be found.
		Matcher m = Pattern.compile("§a\\+(\\d+) Exp for").matcher(String.join("\n", alice.getReceived()));
		int kills = 0;
		while (m.find()) {
			int exp = Integer.parseInt(m.group(1));
			assertTrue(exp + " out of 20..40", exp >= 20 && exp <= 40);
			kills++;
		}
		assertEquals(5, kills);
	}

	@Test
	public void monsterFileWithBadExpIsSkipped() throws Exception {
		onlyPlainZombies();
		// A non-numeric Exp makes Zombie.yml unusable, and Notes.yml lacks the monster keys;
		// neither may stop the other monster files from loading.
		edit("zombie.yml", "monsters/Zombie.yml", "Exp: 25", "Exp: lots");
		Files.write(new File(data, "monsters/Notes.yml").toPath(), "CombatLevels:\n  Notes: none\n".getBytes(StandardCharsets.UTF_8));
		enable();
		Player alice = server.join("Alice", false);
		LivingEntity zombie = spawn(EntityType.ZOMBIE, SpawnReason.NATURAL);
		// With Zombie.yml skipped and the custom zombie at 0 percent, a natural zombie stays
		// plain: it has no name and gives no exp when killed.
		assertNull(zombie.getCustomName());
		server.hit(alice, zombie, 100);
		assertFalse(got(alice, "Exp for"));
		assertEquals("§fSkeleton", spawn(EntityType.SKELETON, SpawnReason.NATURAL).getCustomName());
	}

	@Test
	public void healthBarTiersFollowMaxOverRemainingHealth() throws Exception {
		enable();
		Player alice = server.join("Alice", false);
		LivingEntity creeper = spawn(EntityType.CREEPER, SpawnReason.NATURAL);
		// Creeper health is 20, and the tier follows 20 divided by the health left. 11 left gives
		// 1.8, which shows only a green title.
		server.hit(alice, creeper, 9);
		assertTrue(got(alice, "[title Alice] §a11 | "));
		assertFalse(got(alice, "[actionbar Alice]"));
		// 10 left gives a ratio of exactly 2, which is already the yellow action bar.
		server.hit(alice, creeper, 1);
		assertTrue(got(alice, "[actionbar Alice] §e❤ 10/20"));
		// 7 left gives about 2.86, which is still yellow.
		server.hit(alice, creeper, 3);
		assertTrue(got(alice, "[actionbar Alice] §e❤ 7/20"));
		// 6 left gives about 3.33, which is red, and the title switches to the maximum.
		server.hit(alice, creeper, 1);
		assertTrue(got(alice, "[actionbar Alice] §c❤ 6/20"));
		assertTrue(got(alice, "[title Alice]  | §c❤ 20"));
		server.hold("Alice", 264, 1);
		// A thrown item is an entity with no health, so hitting it must not make a listener throw.
		Item item = server.throwItem("Alice");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Output is captured only for this hit, and the finally block restores System.out, even if
		// the hit throws, so later output is not lost.
		System.setOut(new PrintStream(log, true));
		try {
			server.hit(alice, item, 1);
		} finally {
			System.setOut(out);
		}
		// "Could not pass" begins the text Bukkit logs when a listener throws an exception.
		assertFalse(log.toString(), log.toString().contains("Could not pass"));
		// The edit rewrites the data folder copy from the shipped text, and the reload reads it,
		// so the green remaining-health title is switched off.
		edit("animations.yml", "animations/animations.yml", "normal_life_message:\n            enabled: true",
				"normal_life_message:\n            enabled: false");
		server.reload();
		server.hit(alice, spawn(EntityType.CREEPER, SpawnReason.NATURAL), 10);
		assertFalse(got(alice, "[title Alice] §a10"));
	}

	@Test
	public void levelUpCarriesOverSurplusExp() {
		enable();
		Player alice = server.join("Alice", false);
		// A pig zombie gives 35: 35 + 35 = 70 passes the 50 of level 1, and the surplus of 20 is
		// carried into level 2.
		kill(alice, EntityType.PIG_ZOMBIE);
		kill(alice, EntityType.PIG_ZOMBIE);
		assertTrue(got(alice, "§6You reached level 2!"));
		assertTrue(got(alice, "§a+35 Exp for Alice (20/150)"));
	}

	@Test
	public void pastTheLastLevelHeroIsAtMaxLevel() throws Exception {
		onlyPlainZombies();
		// Levels 1 and 2 are set to need 20, and the level 3 entry is removed; edit asserts that
		// each searched text exists.
		edit("config.yml", "config.yml", "Exp: 50", "Exp: 20", "Exp: 150", "Exp: 20", "    3:\n      Exp: 300\n", "");
		enable();
		Player alice = server.join("Alice", false);
		kill(alice, EntityType.ZOMBIE);
		// 25 exceeds the 20 needed at level 1, which leaves 5 of the 20 that level 2 needs.
		assertTrue(got(alice, "§a+25 Exp for Alice (5/20)"));
		kill(alice, EntityType.ZOMBIE);
		// Kills 2 and 3 each reach a level with no entry after it, so each gives the highest-level
		// notice, and only two +25 messages arrive over the three kills.
		assertEquals(1, count(alice, "§6You have reached the highest level."));
		kill(alice, EntityType.ZOMBIE);
		assertEquals(2, count(alice, "§6You have reached the highest level."));
		assertEquals(2, count(alice, "§a+25 Exp"));
	}

	@Test
	public void homeLimitAndNewHomeInterruptsCountdown() {
		enable();
		Player alice = server.join("Alice", false);
		server.console("move Alice 1 64 1");
		// Homes a and b are set at different spots, so the one teleport can show which home won.
		server.command("Alice", "sethome a");
		server.console("move Alice 2 64 2");
		server.command("Alice", "sethome b");
		// The limit is 2, so c is refused.
		server.command("Alice", "sethome c");
		assertTrue(got(alice, "[Alice] §cYou can have at most 2 homes."));
		server.command("Alice", "home a");
		server.tick(20);
		// Starting home b while home a is still counting down cancels a.
		server.command("Alice", "home b");
		assertTrue(got(alice, "[Alice] §cYour earlier teleport was interrupted."));
		server.tick(200);
		// After 200 more ticks only one teleport has happened, and it went to b.
		assertEquals(1, count(alice, "[teleport"));
		assertTrue(got(alice, "[teleport Alice] world 2.0 64.0 2.0"));
	}

	@Test
	public void homeCommandMistakesAreAnswered() {
		enable();
		Player alice = server.join("Alice", false);
		server.command("Alice", "delhome a");
		assertTrue(got(alice, "[Alice] §cYou have no homes to delete a from."));
		server.command("Alice", "sethome");
		assertTrue(got(alice, "[Alice] §cUsage: /sethome <name>"));
		server.command("Alice", "delhome");
		// With no name given, the name is empty, which leaves two spaces in the reply.
		assertTrue(got(alice, "[Alice] §cYou have no homes to delete  from."));
		server.command("Alice", "sethome a");
		server.command("Alice", "delhome x");
		assertTrue(got(alice, "[Alice] §cYou have no home named x."));
		server.command("Alice", "home x");
		// The usage lists the names of the homes, each one followed by a semicolon.
		assertTrue(got(alice, "[Alice] §cUsage: /home <name> - your homes: a;"));
	}

	@Test
	public void withoutHomeManagementHomeCommandsHaveNoExecutor() throws Exception {
		// With HomeManagement off, /sethome only returns the command's usage text and stores no
		// home.
		edit("config.yml", "config.yml", "HomeManagement:\n      enabled: true", "HomeManagement:\n      enabled: false");
		enable();
		Player alice = server.join("Alice", false);
		server.command("Alice", "sethome base");
		assertTrue(got(alice, "[Alice] /sethome <name>"));
		assertFalse(got(alice, "Home base set."));
	}

	@Test
	public void pickUpMessageWaitsTenSecondsAndLowerLevelsPass() {
		enable();
		server.join("Alice", true);
		Player bob = server.join("Bob", false);
		// The first refusal starts a 10-second wait for the message, so a second try at once is
		// refused without a second message.
		Item item = throwTagged("2");
		server.pickup("Bob", item);
		server.pickup("Bob", item);
		assertEquals(1, count(bob, "too low"));
		assertTrue(item.isValid());
		Item allowed = throwTagged("1");
		// A level 1 item does not exceed Bob's level; once it is picked up, the item entity is no
		// longer valid.
		server.pickup("Bob", allowed);
		assertFalse(allowed.isValid());
	}

	@Test
	public void disableAllOtherMobsDecidesOverOtherSpawns() throws Exception {
		enable();
		// With the setting off, a CUSTOM spawn goes ahead unchanged.
		assertNotNull(spawn(EntityType.CREEPER, SpawnReason.CUSTOM));
		edit("config.yml", "config.yml", "DisableAllOtherMobs:\n      enabled: false", "DisableAllOtherMobs:\n      enabled: true");
		server.reload();
		// With the setting on, a CUSTOM-reason creeper gives null, while a NATURAL one still
		// becomes the custom Creeper.
		assertNull(spawn(EntityType.CREEPER, SpawnReason.CUSTOM));
		assertEquals("§aCreeper", spawn(EntityType.CREEPER, SpawnReason.NATURAL).getCustomName());
	}

	@Test
	public void dropChanceZeroDropsNothing() throws Exception {
		edit("creeper.yml", "monsters/Creeper.yml", "Drop_Chance_in_percent: 100", "Drop_Chance_in_percent: 0");
		enable();
		kill(server.join("Alice", false), EntityType.CREEPER);
		// With a 0 percent chance the kill drops nothing at all.
		assertTrue(entities(EntityType.DROPPED_ITEM).isEmpty());
	}

	@Test
	public void withoutOthersChatHeroesInCombatLogMissChat() throws Exception {
		edit("config.yml", "config.yml", "othersChat: true", "othersChat: false");
		enable();
		server.join("Alice", false);
		Player bob = server.join("Bob", false);
		Player carol = server.join("Carol", false);
		// Only Bob turns the combat log on, and Carol is the control.
		server.command("Bob", "cb");
		server.chat("Alice", "hi");
		// With othersChat off, chat reaches each player as a direct message, which is the
		// "[Carol]" line, and it skips Bob.
		assertTrue(got(carol, "[Carol] §7[§61§7] §fAlice§7: §fhi"));
		assertFalse(got(bob, "§fhi"));
	}

	@Test
	public void setItemLevelNeedsAnOpAndALevel() {
		enable();
		Player alice = server.join("Alice", true);
		server.join("Bob", false);
		server.hold("Bob", 264, 1);
		// Bob is not an operator, so his diamond gets no lore.
		server.command("Bob", "setItemLevel 5");
		assertNull(server.player("Bob").getItemInHand().getItemMeta().getLore());
		server.hold("Alice", 264, 1);
		// Without a level argument, Alice's item gets no lore and no success message.
		server.command("Alice", "setItemLevel");
		assertNull(alice.getItemInHand().getItemMeta().getLore());
		assertFalse(got(alice, "Added lore"));
	}

	@Test
	public void heroesKeepTheirOwnClassProgress() throws Exception {
		onlyPlainZombies();
		enable();
		Player alice = server.join("Alice", false);
		kill(alice, EntityType.ZOMBIE);
		kill(alice, EntityType.ZOMBIE);
		Player bob = server.join("Bob", false);
		server.chat("Alice", "a");
		server.chat("Bob", "b");
		// Alice is at level 2 after two kills, and Bob starts at level 1, so the chat prefixes
		// differ.
		assertTrue(got(bob, "§7[§62§7] §fAlice§7: §fa"));
		assertTrue(got(bob, "§7[§61§7] §fBob§7: §fb"));
		// Alice keeps level 2 when she picks Jaeger: two kills plus a later third give 0 + 25 × 3
		// = 75 of 150.
		server.sign("Alice", "[Klasse]", "Jaeger");
		kill(alice, EntityType.ZOMBIE);
		kill(alice, EntityType.ZOMBIE);
		server.sign("Bob", "[Klasse]", "Jaeger");
		assertTrue(got(bob, "[Bob] §aDu bist nun ein Jaeger"));
		kill(bob, EntityType.ZOMBIE);
		// Bob's Jaeger starts at 25/50, so class progress belongs to each hero and is not shared
		// by class name.
		assertTrue(got(bob, "§a+25 Exp for Bob (25/50)"));
		kill(alice, EntityType.ZOMBIE);
		assertTrue(got(alice, "§a+25 Exp for Alice (75/150)"));
	}

	@Test
	public void returningHeroReachesTheNewLogin() {
		enable();
		server.join("Alice", false);
		server.quit("Alice");
		// The checks go to the Player object from the second join, so the plug-in must follow that
		// object and not keep the earlier one.
		Player alice = server.join("Alice", false);
		server.command("Alice", "cb");
		assertTrue(got(alice, "[Alice] §aCombat log on."));
		server.command("Alice", "sethome base");
		server.command("Alice", "home base");
		server.tick(61);
		assertTrue(got(alice, "[teleport Alice]"));
	}
}
