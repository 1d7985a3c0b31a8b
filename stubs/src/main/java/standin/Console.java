// Stand-in for a Minecraft server's console (stubs/, see README.md): each line is one thing a player or the console does.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Locale;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/** Usage: java -jar server-standin.jar PLUGIN.jar — then one line a step on standard input, until "stop". */
public class Console {
	static final String USAGE = "usage: join|quit|op NAME, give NAME MATERIAL [N], ping, NAME /command, NAME say TEXT, "
			+ "NAME hold SLOT|use|swing|click SLOT|fall|hit TARGET, NAME rightclick|leftclick|place|break|move X Y Z [YAW], "
			+ "wait SECONDS, status NAME, block X Y Z, entities, stop";

	public final Server server;
	private final boolean realTime;

	/** A server in folder root with the plugin (jar or classes folder) loaded and enabled. */
	public Console(File root, File plugin, PrintStream out, boolean realTime) throws Exception {
		server = new Server(root, out);
		this.realTime = realTime;
		server.loadPlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), new File(args[0]), System.out, true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && console.execute(line)) {
		}
		console.server.stop();
		System.exit(0);
	}

	/** Runs the server for ticks ticks, each 50 ms of real time in real-time mode. */
	public void ticks(int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			if (realTime) {
				Thread.sleep(50);
			}
		}
	}

	/** Does one line; false on "stop". */
	public boolean execute(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				break;
			case "stop":
				return false;
			case "join":
				if (server.getPlayer(w[1]) != null) {
					throw new IllegalArgumentException(w[1] + " is online");
				}
				server.join(w[1]);
				break;
			case "quit":
				server.quit(player(w[1]));
				break;
			case "op":
				player(w[1]).setOp(true);
				break;
			case "give":
				player(w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase(Locale.ROOT)),
						w.length > 3 ? Integer.parseInt(w[3]) : 1));
				break;
			case "ping":
				ServerListPingEvent ping = new ServerListPingEvent(server.getMotd(), server.getOnlinePlayers().size(),
						server.getMaxPlayers());
				server.getPluginManager().callEvent(ping);
				server.print("[ping] " + ping.getMotd() + " - " + ping.getNumPlayers() + "/" + ping.getMaxPlayers() + " players");
				break;
			case "wait":
				ticks((int) Math.round(Double.parseDouble(w[1]) * 20));
				break;
			case "status":
				status(player(w[1]));
				break;
			case "block":
				server.print("[block] " + w[1] + " " + w[2] + " " + w[3] + " " + block(w, 1).getType());
				break;
			case "entities":
				for (Entity e : server.getWorld("world").getEntities()) {
					server.print("[entity] " + e.getEntityId() + " " + e.getType() + " " + e.getName() + " at "
							+ e.getLocation() + (e instanceof LivingEntity ? " health " + ((LivingEntity) e).getHealth()
									+ "/" + ((LivingEntity) e).getMaxHealth() : ""));
				}
				break;
			default:
				act(player(w[0]), w, line);
			}
		} catch (RuntimeException | InterruptedException e) {
			server.print(USAGE);
		}
		return true;
	}

	private void act(Player p, String[] w, String line) throws InterruptedException {
		if (w[1].startsWith("/")) {
			server.dispatchCommand(p, line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (w[1]) {
		case "say":
			// Fired on the console thread, where a real server usually fires chat events off the
			// main thread.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, line.substring(line.indexOf(" say ") + 5));
			fire(chat);
			if (!chat.isCancelled()) {
				server.broadcastMessage("<" + p.getName() + "> " + chat.getMessage());
			}
			break;
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "use":
			// Fired even with an empty hand, where a real client sends nothing for a right click
			// on air.
			interact(p, Action.RIGHT_CLICK_AIR, null);
			break;
		case "swing":
			interact(p, Action.LEFT_CLICK_AIR, null);
			break;
		case "rightclick":
			interact(p, Action.RIGHT_CLICK_BLOCK, block(w, 2));
			break;
		case "leftclick":
			interact(p, Action.LEFT_CLICK_BLOCK, block(w, 2));
			break;
		case "click":
			Inventory inv = p.getOpenMenu() != null ? p.getOpenMenu() : p.getInventory();
			int slot = Integer.parseInt(w[2]);
			fire(new InventoryClickEvent(p, slot, inv.getItem(slot), new InventoryView(inv.getTitle())));
			break;
		case "place":
			place(p, block(w, 2));
			break;
		case "break":
			BlockBreakEvent breakEvent = new BlockBreakEvent(block(w, 2), p);
			fire(breakEvent);
			if (!breakEvent.isCancelled()) {
				breakEvent.getBlock().setType(Material.AIR);
			}
			break;
		case "move":
			Location from = p.getLocation();
			Location to = new Location(from.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
					Double.parseDouble(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : from.getYaw(), from.getPitch());
			if (p.getWalkSpeed() <= 0 && p.getGameMode() != GameMode.SPECTATOR) {
				break; // he can't walk
			}
			PlayerMoveEvent move = new PlayerMoveEvent(p, from, to);
			fire(move);
			if (!move.isCancelled()) {
				p.teleport(to);
			}
			break;
		case "fall":
			// Fall damage is always 3 here, whatever the height; a real server scales it with the
			// distance fallen.
			EntityDamageEvent fall = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL, 3);
			fire(fall);
			if (!fall.isCancelled()) {
				p.damage(3);
			}
			break;
		case "hit":
			Entity target = server.getPlayer(w[2]);
			for (Entity e : server.getWorld("world").getEntities()) {
				if (target == null && String.valueOf(e.getEntityId()).equals(w[2])) {
					target = e;
				}
			}
			if (target == null) {
				throw new IllegalArgumentException("no target " + w[2]);
			}
			// A hit always does 1 damage here, where a real server's damage depends on the weapon
			// and effects.
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(p, target,
					EntityDamageEvent.DamageCause.ENTITY_ATTACK, 1);
			fire(hit);
			if (!hit.isCancelled() && target instanceof LivingEntity) {
				((LivingEntity) target).damage(1);
			}
			break;
		default:
			throw new IllegalArgumentException(w[1]);
		}
	}

	/** Places the item in hand (string as TRIPWIRE) into air on top of the block below, if the click and the place go through. */
	private void place(Player p, Block block) {
		ItemStack hand = p.getInventory().getItemInMainHand();
		Block against = block.getRelative(BlockFace.DOWN);
		if (hand.getType() == Material.AIR || block.getType() != Material.AIR
				|| interact(p, Action.RIGHT_CLICK_BLOCK, against).isCancelled()) {
			return;
		}
		block.setType(hand.getType() == Material.STRING ? Material.TRIPWIRE : hand.getType());
		BlockPlaceEvent place = new BlockPlaceEvent(block, against, p);
		fire(place);
		if (place.isCancelled()) {
			block.setType(Material.AIR);
		} else {
			hand.setAmount(hand.getAmount() - 1);
			if (hand.getAmount() <= 0) {
				p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
			}
		}
	}

	private PlayerInteractEvent interact(Player p, Action action, Block block) {
		ItemStack hand = p.getInventory().getItemInMainHand();
		PlayerInteractEvent event = new PlayerInteractEvent(p, action, hand.getType() == Material.AIR ? null : hand,
				block, EquipmentSlot.HAND);
		fire(event);
		return event;
	}

	private void status(Player p) {
		server.print("[status] " + p.getName() + " at " + p.getLocation() + " yaw " + p.getLocation().getYaw() + ", health "
				+ p.getHealth() + "/" + p.getMaxHealth() + ", walk speed " + p.getWalkSpeed() + ", " + p.getGameMode()
				+ ", level " + p.getLevel() + (p.isOp() ? ", op" : ""));
		StringBuilder effects = new StringBuilder();
		for (PotionEffect e : p.getActivePotionEffects()) {
			effects.append(" ").append(e.getType()).append(" ").append(e.getAmplifier()).append(" ")
					.append(e.getDuration() / 20.0).append("s");
		}
		server.print("[status] effects:" + (effects.length() == 0 ? " none" : effects) + "; hand slot "
				+ p.getInventory().getHeldItemSlot());
		items("slot", p.getInventory());
		Inventory menu = p.getOpenMenu();
		if (menu != null) {
			server.print("[status] menu \"" + menu.getTitle() + "\"");
			items("menu slot", menu);
		}
		Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			server.print("[status] sidebar " + sidebar.getDisplayName() + ": " + String.join(" | ", sidebar.getLines()));
		}
	}

	private void items(String what, Inventory inv) {
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) {
				server.print("[status] " + what + " " + i + ": " + inv.getItem(i));
			}
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return p;
	}

	private Block block(String[] w, int i) {
		return server.getWorld("world").getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]),
				Integer.parseInt(w[i + 2]));
	}

	private void fire(org.bukkit.event.Event event) {
		server.getPluginManager().callEvent(event);
	}
}
