// Stand-in for CraftBukkit's Main: boots the stand-in server with the plugin, then reads one
// console command a line and prints what each player received since the last one.
package org.bukkit.craftbukkit;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.*;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.Location;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main {
	private static final CraftServer server = CraftServer.server;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.enable();
		Scanner in = new Scanner(System.in, "UTF-8");
		for (boolean running = true; running && in.hasNextLine();) {
			String line = in.nextLine().trim();
			try {
				running = command(line.split(" +"));
			} catch (RuntimeException e) {
				System.out.println("Cannot do \"" + line + "\": " + e.getMessage());
			}
			for (CraftPlayer player : server.players.values()) {
				player.received.forEach(got -> System.out.println(player.getName() + " <- " + got));
				player.received.clear();
			}
		}
	}

	// Does one console command; false once the server stops.
	public static boolean command(String... a) {
		// The second word names a player except for join, tick, weight and prefix, where p stays
		// null.
		CraftPlayer p = a.length < 2 || Arrays.asList("join", "tick", "weight", "prefix").contains(a[0]) ? null : server.player(a[1]);
		switch (a[0]) {
		case "join":
			server.join(a[1]);
			break;
		case "quit":
		case "kick":
			server.quit(a[1], a[0].equals("kick"));
			break;
		case "use":
			server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.items[Integer.parseInt(a[2])]));
			break;
		case "click": {
			int slot = Integer.parseInt(a[2]), key = a.length > 3 ? Integer.parseInt(a[3]) : -1;
			InventoryClickEvent event = new InventoryClickEvent(new InventoryView() {
				public Inventory getBottomInventory() {
					return p.getInventory();
				}

				public HumanEntity getPlayer() {
					return p;
				}
			}, key < 0 ? InventoryAction.PICKUP_ALL : InventoryAction.HOTBAR_SWAP, p.items[slot], key);
			server.callEvent(event);
			if (event.isCancelled())
				break;
			ItemStack moved = p.items[slot];
			if (key < 0) {
				p.items[slot] = p.cursor;
				p.cursor = moved;
			} else {
				p.items[slot] = p.items[key];
				p.items[key] = moved;
			}
			break;
		}
		case "drop": {
			int slot = Integer.parseInt(a[2]);
			CraftItem item = new CraftItem(p.getLocation(), Objects.requireNonNull(p.items[slot], "the slot is empty"));
			PlayerDropItemEvent event = new PlayerDropItemEvent(p, item);
			server.callEvent(event);
			if (!event.isCancelled()) {
				p.items[slot] = null;
				server.entities.add(item);
			}
			break;
		}
		case "damage": {
			EntityDamageEvent event = new EntityDamageEvent(p);
			server.callEvent(event);
			if (event.isCancelled() || p.health <= 0)
				break;
			p.health = Math.max(0, p.health - Double.parseDouble(a[2]));
			if (p.health > 0)
				break;
			// Drops are gathered and the inventory emptied before PlayerDeathEvent, and only what
			// the list holds afterwards is spawned, so listeners can remove drops.
			List<ItemStack> drops = Arrays.stream(p.items).filter(Objects::nonNull).collect(Collectors.toList());
			Arrays.fill(p.items, null);
			server.callEvent(new PlayerDeathEvent(p, drops));
			drops.forEach(drop -> server.entities.add(new CraftItem(p.getLocation(), drop)));
			break;
		}
		case "heal": {
			EntityRegainHealthEvent event = new EntityRegainHealthEvent(p);
			server.callEvent(event);
			if (!event.isCancelled())
				p.health = Math.min(20, p.health + Double.parseDouble(a[2]));
			break;
		}
		case "eat":
			server.callEvent(new PlayerItemConsumeEvent(p));
			break;
		case "respawn":
			server.callEvent(new PlayerRespawnEvent(p));
			p.health = 20;
			break;
		case "chat": {
			server.callEvent(new AsyncPlayerChatEvent(p));
			String message = "<" + a[1] + "> " + String.join(" ", Arrays.copyOfRange(a, 2, a.length));
			server.players.values().forEach(to -> to.sendMessage(message));
			break;
		}
		case "look":
			p.teleport(new Location(server, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Float.parseFloat(a[5]), Float.parseFloat(a[6])));
			break;
		case "group":
			PermissionsEx.getUser(p).setParents(Collections.singletonList(PermissionsEx.getGroup(a[2])));
			break;
		case "weight":
			PermissionsEx.getGroup(a[1]).setWeight(Integer.parseInt(a[2]));
			break;
		case "prefix":
			PermissionsEx.getGroup(a[1]).setOption("shortprefix", a[2]);
			break;
		case "pexreload":
			PermissionsEx.reload();
			break;
		case "tick":
			for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--)
				server.tick();
			break;
		case "who":
			System.out.println(p);
			for (int i = 0; i < p.items.length; i++)
				if (p.items[i] != null)
					System.out.println("  slot " + i + ": " + p.items[i]);
			break;
		case "entities":
			server.entities.forEach(System.out::println);
			break;
		case "stop":
			server.disable();
			return false;
		default:
			throw new IllegalArgumentException("unknown command");
		}
		return true;
	}
}
