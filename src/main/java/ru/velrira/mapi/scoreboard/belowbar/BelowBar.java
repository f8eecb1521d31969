/*
 * Keeps a per-viewer scoreboard objective whose scores show values for other players, and tracks
 * which players each viewer can currently see. It does this by listening, through ProtocolLib, to
 * outgoing player-spawn and entity-destroy packets. startHealthBar creates the single instance,
 * which registers the packet listener and gives every online player a bar. All state lives in two
 * static maps keyed by Player. Scores reach a viewer's bar through barUpdateSingle, either
 * directly or fanned out by barUpdateVisible.
 */
package ru.velrira.mapi.scoreboard.belowbar;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.velrira.mapi.mApi;
import ru.velrira.mapi.scoreboard.Objective;

public class BelowBar extends PacketAdapter
{
	/**
	 * Keyed by the player receiving packets. Each tracker holds the players that player has been
	 * sent a spawn for and no destroy since.
	 */
	private static HashMap<Player, VisibleTracker> data = Maps.newHashMap();
	/**
	 * Holds one Objective per viewer, added in barInit and dropped in barClear; barUpdateSingle
	 * skips viewers with no entry.
	 */
	private static HashMap<Player, Objective> bars = Maps.newHashMap();
	
	private static boolean started = false;
	
	private Task onVisible;
	private String tag;
	
	private BelowBar(String tag)
	{
		super(mApi.getInstance(), PacketType.Play.Server.NAMED_ENTITY_SPAWN, PacketType.Play.Server.ENTITY_DESTROY);
		this.tag = tag;
		ProtocolLibrary.getProtocolManager().addPacketListener(this);
		// Players already online at start get bars here; later ones get them on join through
		// HealthBarListener.
		Bukkit.getOnlinePlayers().forEach(this::barInit);
	}
	
	public static void startHealthBar()
	{
		// A second start would register a second packet listener and event listener, so it fails
		// with IllegalStateException instead.
		Preconditions.checkState(!started, "BelowBar can only be started once.");
		started = true;
		Bukkit.getPluginManager().registerEvents(new HealthBarListener(new BelowBar(mApi.config.getString("healthbar.tag"))), mApi.getInstance());
	}
	
	public void barClear(Player player)
	{
		data.remove(player);
		bars.remove(player);
	}
	
	public void barInit(Player player)
	{
		// computeIfAbsent reuses an existing Objective, but createAndShow is still called on every
		// init.
		bars.computeIfAbsent(player, x -> new Objective("belowbar", tag, 2, player)).createAndShow();
	}
	
	public void barUpdateVisible(Player player, int value)
	{
		// Uses the target's own tracker as the list of viewers: everyone the target has been sent
		// a spawn for gets the target's score, so this relies on sight being mutual.
		data.computeIfAbsent(player, p -> new VisibleTracker(p)).getVisible().forEach(pl -> barUpdateSingle(pl, player, value));
	}
	
	public void barUpdateSingle(Player player, Player target, int value)
	{
		Objective bar = bars.get(player);
		if (bar != null)
			bar.setScore(target.getName(), value);
	}
	
	public void onVisible(Task onVisible)
	{
		this.onVisible = onVisible;
	}
	
	public void onPacketSending(PacketEvent event)
	{
		// The tracker is created lazily for the receiving player, even when the packet is a
		// destroy.
		VisibleTracker visibleTracker = data.computeIfAbsent(event.getPlayer(), p -> new VisibleTracker(p));
		if (event.getPacket().getType() == PacketType.Play.Server.NAMED_ENTITY_SPAWN)
		{
			// The first UUID field of the spawn packet names the spawned player; a UUID with no
			// online player gives null and is skipped.
			Player visible = Bukkit.getPlayer(event.getPacket().getUUIDs().read(0));
			if (visible != null)
			{
				visibleTracker.add(visible);
				// onVisible must be set before the first spawn packet goes out; HealthBarListener
				// sets it in its constructor.
				onVisible.run(event.getPlayer(), visible);
			}
		}
		else if (event.getPacket().getType() == PacketType.Play.Server.ENTITY_DESTROY)
		{
			// A destroy packet carries an array of entity ids; ids that were never tracked are
			// ignored by remove(int).
			for (int i : event.getPacket().getIntegerArrays().read(0))
			{
				visibleTracker.remove(i);
			}
		}
	}
	
	public class VisibleTracker
 	{
		private Player player;
		private ArrayList<Player> visible = Lists.newArrayList();
		/**
		 * Maps entity ids to the same players as visible, so destroy packets, which carry only
		 * ids, can find the Player.
		 */
		private HashMap<Integer, Player> visibleId = Maps.newHashMap();
		
		public VisibleTracker(Player player)
		{
			this.player = player;
		}
		
		public List<Player> getVisible()
		{
			return Collections.unmodifiableList(visible);
		}
		
		public void add(Player player)
		{
			this.visible.add(player);
			this.visibleId.put(player.getEntityId(), player);
		}
		
		public void remove(Player player)
		{
			this.visible.remove(player);
			this.visibleId.remove(player.getEntityId());
		}
		
		public void remove(int id)
		{
			Player player = this.visibleId.get(id);
			if (player != null)
				remove(player);
		}
 	}
	
	public interface Task
	{
		void run(Player player, Player target);
	}
}
