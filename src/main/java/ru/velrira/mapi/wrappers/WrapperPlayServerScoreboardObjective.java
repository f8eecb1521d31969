/*
 * Wraps the objective packet: string 0 is the objective's name, string 1 its shown title, integer
 * 0 the mode and the HealthDisplay field its render type, which tests read as INTEGER.
 */
package ru.velrira.mapi.wrappers;

import com.comphenix.protocol.PacketType;

public class WrapperPlayServerScoreboardObjective extends AbstractPacket {
	public enum HealthDisplay {
		INTEGER, HEARTS
	}

	public WrapperPlayServerScoreboardObjective() {
		super(PacketType.Play.Server.SCOREBOARD_OBJECTIVE);
	}

	public void setName(String value) {
		handle.getStrings().write(0, value);
	}

	public void setDisplayName(String value) {
		handle.getStrings().write(1, value);
	}

	public void setHealthDisplay(HealthDisplay value) {
		handle.getEnumModifier(HealthDisplay.class, 2).write(0, value);
	}

	/**
	 * 0 creates, 1 removes, 2 updates the display name.
	 */
	public void setMode(int value) {
		handle.getIntegers().write(0, value);
	}
}
