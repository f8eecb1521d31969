// Stand-in for Bukkit's Bukkit: reaches the stand-in server.
package org.bukkit;

import java.util.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	public static Collection<? extends Player> getOnlinePlayers() {
		return CraftServer.server.players.values();
	}

	/**
	 * A plain case-sensitive map lookup here, while Bukkit matches the exact name ignoring case.
	 */
	public static Player getPlayerExact(String name) {
		return CraftServer.server.players.get(name);
	}

	public static Player getPlayer(UUID id) {
		for (Player player : getOnlinePlayers())
			if (player.getUniqueId().equals(id))
				return player;
		return null;
	}

	public static PluginManager getPluginManager() {
		return CraftServer.server;
	}

	public static BukkitScheduler getScheduler() {
		return CraftServer.server;
	}
}
