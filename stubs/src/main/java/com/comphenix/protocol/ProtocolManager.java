// Stand-in for ProtocolLib's ProtocolManager.
package com.comphenix.protocol;

import com.comphenix.protocol.events.*;
import java.lang.reflect.InvocationTargetException;
import org.bukkit.entity.Player;

/**
 * Only two methods here; ProtocolLib's interface declares many more.
 */
public interface ProtocolManager {
	void addPacketListener(PacketListener listener);

	void sendServerPacket(Player receiver, PacketContainer packet) throws InvocationTargetException;
}
