// Stand-in for ProtocolLib's PacketAdapter: listens to the packet types it is given.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.*;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
	public final Set<PacketType> types;

	public PacketAdapter(Plugin plugin, PacketType... types) {
		this.types = new HashSet<>(Arrays.asList(types));
	}

	public void onPacketSending(PacketEvent event) {
	}
}
