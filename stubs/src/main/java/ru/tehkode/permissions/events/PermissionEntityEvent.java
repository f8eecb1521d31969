// Stand-in for PermissionsEx's PermissionEntityEvent.
package ru.tehkode.permissions.events;

import org.bukkit.event.Event;
import ru.tehkode.permissions.PermissionEntity;

public class PermissionEntityEvent extends Event {
	private final PermissionEntity entity;
	private final Action action;

	public PermissionEntityEvent(PermissionEntity entity, Action action) {
		this.entity = entity;
		this.action = action;
	}

	public PermissionEntity getEntity() {
		return entity;
	}

	public PermissionEntity.Type getType() {
		return entity.getType();
	}

	public Action getAction() {
		return action;
	}

	/**
	 * PermissionsEx defines more actions, among them permission and rank changes.
	 */
	public enum Action {
		INHERITANCE_CHANGED, OPTIONS_CHANGED, WEIGHT_CHANGED, REMOVED
	}
}
