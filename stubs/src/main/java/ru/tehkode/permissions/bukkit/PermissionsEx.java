// Stand-in for PermissionsEx's plugin class: users and groups kept in memory.
package ru.tehkode.permissions.bukkit;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import ru.tehkode.permissions.*;
import ru.tehkode.permissions.events.PermissionSystemEvent;

public class PermissionsEx {
	private static final Map<String, PermissionUser> users = new HashMap<>();
	private static final Map<String, PermissionGroup> groups = new HashMap<>();

	public static PermissionUser getUser(Player player) {
		return users.computeIfAbsent(player.getName(), PermissionUser::new);
	}

	// For the console and tests: the group of that name, made on first use.
	public static PermissionGroup getGroup(String name) {
		return groups.computeIfAbsent(name, PermissionGroup::new);
	}

	// For the console and tests: what PermissionsEx's reload fires.
	public static void reload() {
		Bukkit.getPluginManager().callEvent(new PermissionSystemEvent(PermissionSystemEvent.Action.RELOADED));
	}
}
