// Stand-in for CraftBukkit's CraftEntity: an entity with a location and a velocity.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {
	private static int lastId;

	private final int id = ++lastId;
	private final UUID uuid = UUID.randomUUID();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int ticksLived;

	protected CraftEntity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public int getTicksLived() {
		return ticksLived;
	}

	public void remove() {
		((CraftServer) getWorld()).entities.remove(this);
	}

	// A tick's move: one that would end in a solid block leaves the entity where it is, stopped.
	public void move() {
		ticksLived++;
		// Velocity is added unchanged each tick, with none of the gravity or drag Minecraft
		// applies, and only the end block is checked.
		Location next = location.clone().add(velocity.getX(), velocity.getY(), velocity.getZ());
		if (next.getBlock().getType() == Material.AIR)
			location = next;
		else
			velocity = new Vector(0, 0, 0);
	}

	public String toString() {
		return getClass().getSimpleName().substring(5) + " at " + getLocation() + ", velocity " + velocity;
	}
}
