/*
 * Wraps the team packet: string 0 is the team name, string 2 its prefix, the first Collection
 * field the member names and integer 1 the mode; integer 0 is never written here, so tests see
 * Integer[null, mode].
 */
package ru.velrira.mapi.wrappers;

import com.comphenix.protocol.PacketType;

import java.util.Collection;
import java.util.List;

public class WrapperPlayServerScoreboardTeam extends AbstractPacket {
	public WrapperPlayServerScoreboardTeam() {
		super(PacketType.Play.Server.SCOREBOARD_TEAM);
	}

	public String getName() {
		return handle.getStrings().read(0);
	}

	public void setName(String value) {
		handle.getStrings().write(0, value);
	}

	public void setPrefix(String value) {
		handle.getStrings().write(2, value);
	}

	public void setPlayers(List<String> value) {
		handle.getSpecificModifier(Collection.class).write(0, value);
	}

	/**
	 * 0 creates, 1 removes, 2 updates the team, 3 adds players, 4 removes players.
	 */
	public void setMode(int value) {
		handle.getIntegers().write(1, value);
	}
}
