// Stand-in for ProtocolLib's ProtocolLibrary: a packet sent to a player passes every listener
// registered for its type, then is kept as received by that player.
package com.comphenix.protocol;

import com.comphenix.protocol.events.*;
import java.util.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ProtocolLibrary {
	private static final List<PacketAdapter> listeners = new ArrayList<>();

	private static final ProtocolManager manager = new ProtocolManager() {
		public void addPacketListener(PacketListener listener) {
			listeners.add((PacketAdapter) listener);
		}

		public void sendServerPacket(Player receiver, PacketContainer packet) {
			PacketEvent event = new PacketEvent(receiver, packet);
			for (PacketAdapter listener : listeners)
				if (listener.types.contains(packet.getType()))
					listener.onPacketSending(event);
			((CraftPlayer) receiver).received.add(packet);
		}
	};

	public static ProtocolManager getProtocolManager() {
		return manager;
	}
}
