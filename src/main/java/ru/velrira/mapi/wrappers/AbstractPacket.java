/*
 * Each subclass passes its fixed packet type to the constructor and writes fields into handle;
 * sendPacket hands the container to ProtocolLib for one player and wraps the checked
 * InvocationTargetException in a RuntimeException, so callers need no try.
 */
package ru.velrira.mapi.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;

/**
 * Holds a ProtocolLib packet of one type; subclasses write its fields.
 */
public abstract class AbstractPacket {
	protected final PacketContainer handle;

	protected AbstractPacket(PacketType type) {
		this.handle = new PacketContainer(type);
	}

	public void sendPacket(Player receiver) {
		try {
			ProtocolLibrary.getProtocolManager().sendServerPacket(receiver, handle);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Cannot send packet.", e);
		}
	}
}
