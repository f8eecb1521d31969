// Stand-in for ProtocolLib's PacketType: the play packets the server sends here.
package com.comphenix.protocol;

public class PacketType {
	private final String name;

	private PacketType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}

	public static class Play {
		public static class Server {
			/**
			 * Only six play server types exist in this stub; ProtocolLib defines many more.
			 */
			public static final PacketType NAMED_ENTITY_SPAWN = new PacketType("NAMED_ENTITY_SPAWN"),
				ENTITY_DESTROY = new PacketType("ENTITY_DESTROY"),
				SCOREBOARD_OBJECTIVE = new PacketType("SCOREBOARD_OBJECTIVE"),
				SCOREBOARD_DISPLAY_OBJECTIVE = new PacketType("SCOREBOARD_DISPLAY_OBJECTIVE"),
				SCOREBOARD_SCORE = new PacketType("SCOREBOARD_SCORE"),
				SCOREBOARD_TEAM = new PacketType("SCOREBOARD_TEAM");
		}
	}
}
