/*
 * Drives one player's client-side scoreboard objective entirely through packets, without using a
 * server scoreboard. create must be sent before setScore or show, because the client needs the
 * objective to exist first. setDisplayName resends the objective in update mode, and remove
 * deletes it from the client. The name field identifies the objective in every packet.
 */
package ru.velrira.mapi.scoreboard;

import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.velrira.mapi.wrappers.WrapperPlayServerScoreboardDisplayObjective;
import ru.velrira.mapi.wrappers.WrapperPlayServerScoreboardObjective;
import ru.velrira.mapi.wrappers.WrapperPlayServerScoreboardScore;

public class Objective {
	private String name;
	private String displayName;
	private int displaySlot;
	private Player player;
	
	private Map<String, Integer> scores = new HashMap<String, Integer>();
	
	public Objective(String name, String displayName, int displaySlot, Player player) {
		this.name = name;
		this.displayName = displayName;
		this.displaySlot = displaySlot;
		this.player = player;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		
		WrapperPlayServerScoreboardObjective packet = this.getObjectivePacket();
		// Mode 2 updates an existing objective's display name, while modes 0 and 1 in create and
		// remove add and delete it.
		packet.setMode(2);
		packet.sendPacket(player);
	}

	public void setScore(String key, int value) {
	    WrapperPlayServerScoreboardScore packet = new WrapperPlayServerScoreboardScore();
		packet.setObjectiveName(this.name);
		// CHANGE both adds a new score line and updates an existing line with the same key.
		packet.setScoreboardAction(EnumWrappers.ScoreboardAction.CHANGE);
		packet.setValue(value);
		packet.setScoreName(key);
		packet.sendPacket(player);
	}
	
	public void removeScore(String key) {
		WrapperPlayServerScoreboardScore packet = new WrapperPlayServerScoreboardScore();
		packet.setObjectiveName(this.name);
		packet.setScoreboardAction(EnumWrappers.ScoreboardAction.REMOVE);
		packet.setScoreName(key);
		packet.sendPacket(player);
	}
	
	public void create() {
		WrapperPlayServerScoreboardObjective packet = this.getObjectivePacket();
		packet.setMode(0);
		packet.sendPacket(player);

	}
	
	public void remove() {
		WrapperPlayServerScoreboardObjective packet = this.getObjectivePacket();
		packet.setMode(1);
		packet.sendPacket(player);
	}
	
	public void show() {
		WrapperPlayServerScoreboardDisplayObjective packet = new WrapperPlayServerScoreboardDisplayObjective();
		// The slot number selects where the client shows the objective, such as the player list,
		// the sidebar or below the name.
		packet.setPosition(displaySlot);
		packet.setScoreName(name);
		packet.sendPacket(player);
	}
	
	public void createAndShow() {
		this.create();
		this.show();
	}
	
	private WrapperPlayServerScoreboardObjective getObjectivePacket() {
		WrapperPlayServerScoreboardObjective packet = new WrapperPlayServerScoreboardObjective();
		packet.setDisplayName(this.displayName);
		packet.setName(this.name);
		// Every objective packet declares integer scores, and the name and display name are read
		// from the current fields, so setDisplayName assigns the field before building the packet.
		packet.setHealthDisplay(WrapperPlayServerScoreboardObjective.HealthDisplay.INTEGER);
		return packet;
	}
}
