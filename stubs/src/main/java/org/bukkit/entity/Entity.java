// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();

	boolean teleport(Location location);

	World getWorld();

	int getEntityId();

	UUID getUniqueId();

	Vector getVelocity();

	void setVelocity(Vector velocity);

	int getTicksLived();

	void remove();
}
