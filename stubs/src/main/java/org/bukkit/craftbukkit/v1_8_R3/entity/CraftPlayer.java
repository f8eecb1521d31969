// Stand-in for CraftBukkit's CraftPlayer: keeps what the player receives, chat and packets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.PacketContainer;
import java.lang.reflect.InvocationTargetException;
import java.util.*;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class CraftPlayer extends CraftEntity implements Player {
	public final List<Object> received = new ArrayList<>();
	public final ItemStack[] items = new ItemStack[36];
	public ItemStack cursor;
	public double health = 20;
	public String listName;
	private final String name;
	/**
	 * Held as player objects, and a rejoin makes a new object with a new random UUID, so it is
	 * seen again; CraftBukkit keeps hidden players by UUID.
	 */
	private final Set<Player> hidden = new HashSet<>();
	private final Set<Achievement> achievements;
	private final PlayerInventory inventory = new PlayerInventory() {
		public ItemStack getItem(int index) {
			return items[index];
		}

		public void setItem(int index, ItemStack item) {
			items[index] = item;
		}
	};

	public CraftPlayer(String name, Location location) {
		super(location);
		this.name = name;
		listName = name;
		achievements = CraftServer.server.achievements.computeIfAbsent(name, n -> EnumSet.noneOf(Achievement.class));
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void sendMessage(String message) {
		received.add(message);
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player))
			receive(PacketType.Play.Server.ENTITY_DESTROY, player);
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player))
			receive(PacketType.Play.Server.NAMED_ENTITY_SPAWN, player);
	}

	// Sends this player a spawn (UUID and id) or a destroy (ids) packet of that player.
	public void receive(PacketType type, Player player) {
		PacketContainer packet = new PacketContainer(type);
		if (type == PacketType.Play.Server.ENTITY_DESTROY)
			packet.getIntegerArrays().write(0, new int[] {player.getEntityId()});
		else {
			packet.getIntegers().write(0, player.getEntityId());
			packet.getUUIDs().write(0, player.getUniqueId());
		}
		try {
			ProtocolLibrary.getProtocolManager().sendServerPacket(this, packet);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	public double getHealth() {
		return health;
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	public boolean hasAchievement(Achievement achievement) {
		return achievements.contains(achievement);
	}

	public void awardAchievement(Achievement achievement) {
		achievements.add(achievement);
		sendMessage("Achievement get: " + achievement);
	}

	public String toString() {
		return name + ": health " + health + ", list name " + listName + ", at " + getLocation();
	}
}
