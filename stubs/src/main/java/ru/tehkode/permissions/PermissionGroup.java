// Stand-in for PermissionsEx's PermissionGroup.
package ru.tehkode.permissions;

import ru.tehkode.permissions.events.PermissionEntityEvent;

public class PermissionGroup extends PermissionEntity {
	private int weight;

	public PermissionGroup(String name) {
		super(name, Type.GROUP);
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
		changed(PermissionEntityEvent.Action.WEIGHT_CHANGED);
	}
}
