// Stand-in for the Bukkit/Spigot 1.12.2 server API and the Minecraft server; not a rebuild of either.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * The server that loads the plug-ins from plugins/ in the folder it is started in, then takes the
 * players' actions from its console, one line each, until "stop" or the end of input. Each method
 * below is one console verb; tests call them directly.
 */
public class StandInServer extends Server {
	/** The game's own drop for each monster, one plain item. */
	private static final Map<EntityType, Material> DROPS = new EnumMap<>(EntityType.class);
	static {
		DROPS.put(EntityType.ZOMBIE, Material.ROTTEN_FLESH);
		DROPS.put(EntityType.SKELETON, Material.BONE);
		DROPS.put(EntityType.CREEPER, Material.SULPHUR);
		DROPS.put(EntityType.PIG_ZOMBIE, Material.ROTTEN_FLESH);
	}

	private final List<File> sources = new ArrayList<>();
	private final Map<String, PlayerInventory> inventories = new HashMap<>();

	public StandInServer(File folder) {
		super(folder);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("").getAbsoluteFile());
		File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Cannot do \"" + line.trim() + "\": " + e);
			}
		}
		server.stop();
	}

	/** Loads and enables a plug-in from its jar or a classes folder. */
	public Plugin load(File source) {
		try {
			Plugin plugin = pluginManager.loadPlugin(source);
			sources.add(source);
			pluginManager.enablePlugin(plugin);
			return plugin;
		} catch (Exception e) {
			System.out.println("Could not load " + source + ": " + e);
			return null;
		}
	}

	public void console(String line) {
		String[] w = line.split(" +");
		if (line.isEmpty()) {
			return;
		}
		if (w.length > 1 && w[1].startsWith("/")) {
			command(w[0], line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (w[0]) {
		case "join": join(w[1], w.length > 2 && w[2].equals("op")); break;
		case "quit": quit(w[1]); break;
		case "chat": chat(w[1], line.split(" +", 3)[2]); break;
		case "spawn": spawn(EntityType.valueOf(w[1]), SpawnReason.valueOf(w[2]), w.length > 5 ? at(w[3], w[4], w[5]) : world.getSpawnLocation()); break;
		case "hit": hit(target(w[1]), target(w[2]), Double.parseDouble(w[3])); break;
		case "hold": hold(w[1], Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1); break;
		case "throw": throwItem(w[1]); break;
		case "pickup": pickup(w[1], (Item) target(w[2])); break;
		case "sign": sign(w[1], w[2], w[3]); break;
		case "move": player(w[1]).setLocation(at(w[2], w[3], w[4])); break;
		case "tick": tick(w.length > 1 ? Integer.parseInt(w[1]) : 1); break;
		case "inv": System.out.println("[inv " + w[1] + "] " + player(w[1]).getInventory()); break;
		case "entities": entities(); break;
		case "reload": reload(); break;
		default: throw new IllegalArgumentException("unknown verb " + w[0]);
		}
	}

	private Location at(String x, String y, String z) {
		return new Location(world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));
	}

	public Player player(String name) {
		Player p = players.get(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** A player's name or an entity's #id. */
	public Entity target(String word) {
		if (!word.startsWith("#")) {
			return player(word);
		}
		for (Entity e : world.getEntities()) {
			if (("#" + e.getEntityId()).equals(word)) {
				return e;
			}
		}
		throw new IllegalArgumentException("no entity " + word);
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
	}

	/** Each login is a new Player; the inventory stays with the name, as the game keeps it. */
	public Player join(String name, boolean op) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is online already");
		}
		Player p = new Player(name, op, inventories.computeIfAbsent(name, n -> new PlayerInventory()));
		p.setLocation(world.getSpawnLocation());
		players.put(name, p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		announce(event.getJoinMessage());
		return p;
	}

	public void quit(String name) {
		Player p = player(name);
		PlayerQuitEvent event = new PlayerQuitEvent(p, "§e" + name + " left the game");
		pluginManager.callEvent(event);
		players.remove(name);
		p.setOnline(false);
		announce(event.getQuitMessage());
	}

	/** The player types "/" + commandLine. */
	public boolean command(String name, String commandLine) {
		return dispatchCommand(player(name), commandLine);
	}

	public void chat(String name, String text) {
		PlayerChatEvent event = new PlayerChatEvent(player(name), text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			broadcastMessage("<" + name + "> " + text);
		}
	}

	/** The creature, or null when its spawn was cancelled. */
	public LivingEntity spawn(EntityType type, SpawnReason reason, Location location) {
		LivingEntity e = world.spawn(location, type, reason);
		if (!e.isValid()) {
			System.out.println("spawn of " + type + " cancelled");
			return null;
		}
		System.out.println("#" + e.getEntityId() + " " + type + " name=" + e.getCustomName() + " " + e.getEquipment());
		return e;
	}

	/**
	 * The hit is called before its damage is applied; at 0 health the victim dies. An entity
	 * without health, such as a dropped item, only gets the call.
	 */
	public void hit(Entity damager, Entity victim, double damage) {
		boolean present = victim instanceof Player ? ((Player) victim).isOnline() : victim.isValid();
		if (!present) {
			throw new IllegalArgumentException(victim.getName() + " cannot be hit");
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, DamageCause.ENTITY_ATTACK, damage);
		pluginManager.callEvent(event);
		if (event.isCancelled() || !(victim instanceof LivingEntity)) {
			return;
		}
		LivingEntity living = (LivingEntity) victim;
		living.setHealth(Math.max(0, living.getHealth() - event.getFinalDamage()));
		System.out.println(victim.getName() + " has " + living.getHealth() + " health");
		if (living.getHealth() <= 0) {
			die(living, damager instanceof Player ? (Player) damager : null);
		}
	}

	private void die(LivingEntity victim, Player killer) {
		victim.setKiller(killer);
		List<ItemStack> drops = new ArrayList<>();
		EntityDeathEvent event;
		if (victim instanceof Player) {
			event = new PlayerDeathEvent((Player) victim, drops, victim.getName() + " died");
		} else {
			if (DROPS.containsKey(victim.getType())) {
				drops.add(new ItemStack(DROPS.get(victim.getType())));
			}
			event = new EntityDeathEvent(victim, drops);
		}
		pluginManager.callEvent(event);
		System.out.println(victim.getName() + " died");
		if (victim instanceof Player) {
			announce(((PlayerDeathEvent) event).getDeathMessage());
			victim.setHealth(victim.getMaxHealth());
		} else {
			victim.remove();
		}
		for (ItemStack drop : event.getDrops()) {
			Item item = world.dropItem(victim.getLocation(), drop);
			System.out.println("#" + item.getEntityId() + " dropped " + drop);
		}
	}

	public void hold(String name, int itemId, int amount) {
		ItemStack item = new ItemStack(itemId);
		item.setAmount(amount);
		player(name).getInventory().setItemInHand(item);
	}

	public Item throwItem(String name) {
		Player p = player(name);
		ItemStack held = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
		if (held == null) {
			throw new IllegalArgumentException(name + " holds nothing");
		}
		p.getInventory().setItemInHand(null);
		Item item = world.dropItem(p.getLocation(), held);
		System.out.println("#" + item.getEntityId() + " thrown " + held);
		return item;
	}

	/** The player walks over the item; unless the pick-up is cancelled it goes into the inventory. */
	public void pickup(String name, Item item) {
		Player p = player(name);
		if (!item.isValid()) {
			throw new IllegalArgumentException("no item #" + item.getEntityId());
		}
		PlayerPickupItemEvent event = new PlayerPickupItemEvent(p, item);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("pick-up of #" + item.getEntityId() + " cancelled");
		} else {
			p.getInventory().addItem(item.getItemStack());
			item.remove();
			System.out.println(name + " picked up " + item.getItemStack());
		}
	}

	/** The player right-clicks a sign post. */
	public void sign(String name, String line1, String line2) {
		Block block = new Block(Material.SIGN_POST, new Sign(line1, line2, "", ""));
		pluginManager.callEvent(new PlayerInteractEvent(player(name), Action.RIGHT_CLICK_BLOCK, block));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void entities() {
		for (Entity e : world.getEntities()) {
			boolean visible = !(e instanceof ArmorStand) || ((ArmorStand) e).isVisible();
			System.out.println("#" + e.getEntityId() + " " + e.getType() + " name=" + e.getCustomName()
					+ (visible ? " visible" : " invisible") + " at " + e.getLocation());
		}
	}

	/** Disables the plug-ins and loads them again with fresh class loaders; the players stay online. */
	public void reload() {
		pluginManager.clearPlugins();
		List<File> again = new ArrayList<>(sources);
		sources.clear();
		for (File source : again) {
			load(source);
		}
	}

	public void stop() {
		pluginManager.clearPlugins();
	}
}
