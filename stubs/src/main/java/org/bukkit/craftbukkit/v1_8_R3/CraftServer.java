// Stand-in for CraftBukkit's server: loads the plugin named by plugin.yml, passes events to its
// handlers, runs its tasks tick by tick, and holds the players and one flat world, solid below
// y 64 and air above.
package org.bukkit.craftbukkit.v1_8_R3;

import com.comphenix.protocol.PacketType;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements PluginManager, BukkitScheduler, World {
	public static final CraftServer server = new CraftServer();

	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	public final Map<String, Set<Achievement>> achievements = new HashMap<>();
	public final List<CraftEntity> entities = new ArrayList<>();
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private JavaPlugin plugin;
	private long tick;

	public void enable() throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		System.out.println("Enabled " + plugin.getName() + ".");
	}

	public void disable() {
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are searched, unlike Bukkit, which also takes the class's non-public
		// ones and skips any without exactly one event parameter.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new AbstractMap.SimpleEntry<>(method, listener));
			}
		handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
	}

	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : new ArrayList<>(handlers))
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					// A failing handler stops the rest here; Bukkit logs the error and runs the
					// next handler.
					throw new RuntimeException(e);
				}
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return runTaskTimer(plugin, task, 1, 0);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// The plugin is ignored and a period of 0 or less runs the task once; Bukkit rejects a
		// disabled plugin and repeats a period-0 task every tick.
		Task scheduled = new Task(task, tick + Math.max(delay, 1), period);
		tasks.add(scheduled);
		return scheduled;
	}

	// Runs the tasks that are due, then moves every entity by its velocity.
	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks))
			if (!task.cancelled && task.next <= tick) {
				task.runnable.run();
				task.next += task.period;
				task.cancelled |= task.period <= 0;
			}
		tasks.removeIf(task -> task.cancelled);
		entities.forEach(CraftEntity::move);
	}

	public Block getBlockAt(Location location) {
		return block((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
	}

	private Block block(int x, int y, int z) {
		return new Block() {
			public Block getRelative(BlockFace face) {
				return block(x + face.getModX(), y + face.getModY(), z + face.getModZ());
			}

			public Material getType() {
				return y < 64 ? Material.GRASS : Material.AIR;
			}
		};
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		// Always an armor stand, so another class makes the cast throw; Bukkit spawns the class
		// asked for.
		CraftArmorStand stand = new CraftArmorStand(location);
		entities.add(stand);
		return clazz.cast(stand);
	}

	public CraftPlayer player(String name) {
		CraftPlayer player = players.get(name);
		if (player == null)
			throw new IllegalArgumentException(name + " is not online.");
		return player;
	}

	// The player joins at (0, 64, 0); then each of two players who can see the other is sent the
	// other's spawn.
	public void join(String name) {
		if (players.containsKey(name))
			throw new IllegalArgumentException(name + " is online already.");
		CraftPlayer player = new CraftPlayer(name, new Location(this, 0, 64, 0));
		players.put(name, player);
		callEvent(new PlayerJoinEvent(player));
		for (CraftPlayer other : players.values())
			if (other != player) {
				if (other.canSee(player))
					other.receive(PacketType.Play.Server.NAMED_ENTITY_SPAWN, player);
				if (player.canSee(other))
					player.receive(PacketType.Play.Server.NAMED_ENTITY_SPAWN, other);
			}
	}

	public void quit(String name, boolean kicked) {
		CraftPlayer player = player(name);
		if (kicked)
			callEvent(new PlayerKickEvent(player));
		callEvent(new PlayerQuitEvent(player));
		players.remove(name);
		for (CraftPlayer other : players.values())
			if (other.canSee(player))
				other.receive(PacketType.Play.Server.ENTITY_DESTROY, player);
	}

	private static class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long next;
		private boolean cancelled;

		private Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		public void cancel() {
			cancelled = true;
		}
	}
}
