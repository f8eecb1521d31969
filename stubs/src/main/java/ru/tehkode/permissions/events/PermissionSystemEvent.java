// Stand-in for PermissionsEx's PermissionSystemEvent.
package ru.tehkode.permissions.events;

import org.bukkit.event.Event;

public class PermissionSystemEvent extends Event {
	private final Action action;

	public PermissionSystemEvent(Action action) {
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	/**
	 * PermissionsEx has more actions than RELOADED.
	 */
	public enum Action {
		RELOADED
	}
}
