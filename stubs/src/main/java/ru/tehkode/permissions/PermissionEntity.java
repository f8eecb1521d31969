// Stand-in for PermissionsEx's PermissionEntity: a user with no group of his own has the default
// group. Each change fires the event PermissionsEx fires for it.
package ru.tehkode.permissions;

import java.util.*;
import org.bukkit.Bukkit;
import ru.tehkode.permissions.bukkit.PermissionsEx;
import ru.tehkode.permissions.events.PermissionEntityEvent;

public abstract class PermissionEntity {
	private final String name;
	private final Type type;
	private final Map<String, String> options = new HashMap<>();
	private List<PermissionGroup> parents = new ArrayList<>();

	protected PermissionEntity(String name, Type type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public List<PermissionGroup> getParents() {
		if (parents.isEmpty() && type == Type.USER)
			return Collections.singletonList(PermissionsEx.getGroup("default"));
		return parents;
	}

	public void setParents(List<PermissionGroup> parents) {
		this.parents = parents;
		changed(PermissionEntityEvent.Action.INHERITANCE_CHANGED);
	}

	/**
	 * Reads only this entity's own options; PermissionsEx's also falls back to parent groups.
	 */
	public String getOption(String option) {
		return options.get(option);
	}

	public void setOption(String option, String value) {
		options.put(option, value);
		changed(PermissionEntityEvent.Action.OPTIONS_CHANGED);
	}

	protected void changed(PermissionEntityEvent.Action action) {
		Bukkit.getPluginManager().callEvent(new PermissionEntityEvent(this, action));
	}

	public enum Type {
		USER, GROUP
	}
}
