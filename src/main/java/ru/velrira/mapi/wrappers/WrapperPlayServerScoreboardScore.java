/*
 * Wraps the score packet: string 0 is the entry's name, string 1 its objective, integer 0 the
 * value and the action field CHANGE or REMOVE; each setter writes only its own field.
 */
package ru.velrira.mapi.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class WrapperPlayServerScoreboardScore extends AbstractPacket {
	public WrapperPlayServerScoreboardScore() {
		super(PacketType.Play.Server.SCOREBOARD_SCORE);
	}

	public void setScoreName(String value) {
		handle.getStrings().write(0, value);
	}

	public void setObjectiveName(String value) {
		handle.getStrings().write(1, value);
	}

	public void setValue(int value) {
		handle.getIntegers().write(0, value);
	}

	public void setScoreboardAction(EnumWrappers.ScoreboardAction value) {
		handle.getScoreboardActions().write(0, value);
	}
}
