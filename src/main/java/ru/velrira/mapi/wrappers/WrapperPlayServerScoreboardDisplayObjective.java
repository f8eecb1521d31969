/*
 * Wraps the packet placing an objective, named by string 0, into the display slot given by integer
 * 0; the tests use slot 2.
 */
package ru.velrira.mapi.wrappers;

import com.comphenix.protocol.PacketType;

public class WrapperPlayServerScoreboardDisplayObjective extends AbstractPacket {
	public WrapperPlayServerScoreboardDisplayObjective() {
		super(PacketType.Play.Server.SCOREBOARD_DISPLAY_OBJECTIVE);
	}

	public void setPosition(int value) {
		handle.getIntegers().write(0, value);
	}

	public void setScoreName(String value) {
		handle.getStrings().write(0, value);
	}
}
