package ru.velrira.mapi.scoreboard.tab;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.velrira.mapi.mApi;
import ru.velrira.mapi.wrappers.WrapperPlayServerScoreboardTeam;
import ru.tehkode.permissions.PermissionEntity;
import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;
import ru.tehkode.permissions.events.PermissionEntityEvent;
import ru.tehkode.permissions.events.PermissionSystemEvent;

/**
 * Sorts the tab list by PEX group.
 * 
 * In short, this code assumes that each player only uses one group; only the first parent
 * group of a user is used.
 * 
 * It is also expected `shortprefix` is set so prefixes work.
 */
public class TabSorter implements Listener
{
	/**
	 * Indexed by group weight to prefix team names. Weight 0 gives 'z' and weight 25 gives 'a', so
	 * heavier groups sort first by team name. A weight outside 0..25 throws.
	 */
	private static String sortChars = "zyxwvutsrqponmlkjihgfedcba";
	
	private static TabSorter instance;
	
	/*
	 * We are tracking the teams here because we need to resend certain teams
	 * when players join. For that, we need pretty much a set of every team and what
	 * players they have. It is assumed every player as ONLY ONE GROUP.
	 * 
	 * This also lets us track all sent PlayerTeam packets. We can re-send the entire thing when
	 * players join, so they sync with what is going on.
	 */
	private HashMap<PermissionGroup, Set<String>> groups = Maps.newHashMap();
	
	// So we know their old team when their group changes
	private HashMap<Player, PermissionGroup> players = Maps.newHashMap();
	
	// We track all sent teams. This is for 2 reasons:
	// 1) So we can remove all teams when we disable
	// 2) New players should recieve all groups
	private HashMap<Player, Set<String>> sentTeams = Maps.newHashMap();
	
	private TabSorter()
	{
		Bukkit.getPluginManager().registerEvents(this, mApi.getInstance());
		resync();
	}

	/**
	 * Removes every team sent, then adds every online player again.
	 */
	private void resync()
	{
		unload();
		// Only the first parent is used. A user with no parents throws IndexOutOfBoundsException.
		for (Player pl : Bukkit.getOnlinePlayers())
			addPlayer(pl, PermissionsEx.getUser(pl).getParents().get(0));
	}
	
	public static TabSorter getInstance()
	{
		if (instance == null)
			instance = new TabSorter();
		return instance;
	}

	// Set
	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent event)
	{
		PermissionGroup pg = PermissionsEx.getUser(event.getPlayer()).getParents().get(0);
		addPlayer(event.getPlayer(), pg);
	}

	// Clear
	@EventHandler
	public void PlayerQuitEvent(PlayerQuitEvent event)
	{
		// The group is read from PEX again at quit time, not taken from the players map.
		removePlayer(event.getPlayer(), PermissionsEx.getUser(event.getPlayer()).getParents().get(0));
	}
	
	@EventHandler
	public void PermissionEntityEvent(PermissionEntityEvent event)
	{
		// Only a user's inheritance change or removal moves them to a new team. The user is found
		// by exact name and must be online.
		if (event.getType() == PermissionEntity.Type.USER)
		{
			if (event.getAction() == PermissionEntityEvent.Action.INHERITANCE_CHANGED || event.getAction() == PermissionEntityEvent.Action.REMOVED)
			{
				Player pl = Bukkit.getPlayerExact(event.getEntity().getName());
				if (pl != null)
					updatePlayer(pl, event.getEntity().getParents().get(0));
			}
		}
		else if (event.getAction() == PermissionEntityEvent.Action.WEIGHT_CHANGED)
		{
			resync();
		}
		else if (event.getAction() == PermissionEntityEvent.Action.INHERITANCE_CHANGED)
		{
			resync();
		}
	}
	
	@EventHandler
	public void PermissionSystemEvent(PermissionSystemEvent event)
	{
		if (event.getAction() == PermissionSystemEvent.Action.RELOADED)
		{
			resync();
		}
	}
	
	public void unload()
	{
		// Mode 1 deletes the team on that receiver's client. Entries are dropped through the
		// iterator so the map can change during iteration.
		for (Iterator<Entry<Player, Set<String>>> iterator = sentTeams.entrySet().iterator(); iterator.hasNext();)
		{
			Entry<Player, Set<String>> entry = iterator.next();
			for (String team : entry.getValue())
			{
				WrapperPlayServerScoreboardTeam packet = new WrapperPlayServerScoreboardTeam();
				packet.setName(team);
				// Mode 1 removes the whole team from the client.
				packet.setMode(1);
				packet.sendPacket(entry.getKey());
			}
			iterator.remove();
		}
		
		groups.clear();
		players.clear();
		sentTeams.clear();
	}
	
	/**
	 * When the group of a player is changed...
	 * @param player
	 * @param newGroup
	 */
	public void updatePlayer(Player player, PermissionGroup newGroup)
	{
		PermissionGroup oldGroup = players.get(player);
		// Reference comparison. If the group is unchanged, no packets are sent.
		if (oldGroup == newGroup)
			return;
		
		// Remove him from their old team
		WrapperPlayServerScoreboardTeam packet = createPacket(oldGroup, 4, Lists.newArrayList(player.getName()));
		// Mode 4 removes only this name from the old team on every online client.
		for (Player pl : Bukkit.getOnlinePlayers())
			packet.sendPacket(pl);
		groups.get(oldGroup).remove(player.getName());

		// Add him to the other team; create if he needs to
		if (groups.containsKey(newGroup))
			packet = createPacket(newGroup, 3, Lists.newArrayList(player.getName()));
		else
		{
			// The team is not tracked yet, so it is created with mode 0. Every online player's
			// sentTeams records the creation.
			packet = createPacket(newGroup, 0, Lists.newArrayList(player.getName()));
			for (Player pl : Bukkit.getOnlinePlayers())
				sentTeams.computeIfAbsent(pl, x -> Sets.newHashSet()).add(packet.getName());
		}

		Set<String> players = groups.computeIfAbsent(newGroup, x -> Sets.newHashSet());
		players.add(player.getName());
		for (Player pl : Bukkit.getOnlinePlayers())
			packet.sendPacket(pl);
		
		this.players.put(player, newGroup);
		
		// The list name is the group prefix followed by the player name.
		player.setPlayerListName(prefix(newGroup) + player.getName());
	}
	
	/**
	 * When a user is added
	 * @param player
	 * @param pg
	 */
	public void addPlayer(Player player, PermissionGroup pg)
	{
		/*
		 * Add and sync this user with everyone else and everyone else with user.
		 * All users will have a team for this, so guard against sending the team create packet two times.
		 */
		
		// Frist, sync this user's group info to all other users
		for (Player pl : Bukkit.getOnlinePlayers())
		{
			// Teams already created on this receiver's client. Creating a team twice is avoided by
			// checking this set.
			Set<String> sent = sentTeams.computeIfAbsent(pl, x -> Sets.newHashSet());
			
			WrapperPlayServerScoreboardTeam packet = createPacket(pg);
			Set<String> players = Sets.newHashSet(player.getName());
			
			// If the team exists on the client, mode 3 adds just this player. Otherwise mode 0
			// creates it with its full tracked membership and prefix.
			if (sent.contains(packet.getName()))
				packet.setMode(3);
			else
			{
				players = groups.computeIfAbsent(pg, x -> Sets.newHashSet());
				players.add(player.getName());
				packet.setMode(0);
				packet.setPrefix(prefix(pg));
				sent.add(packet.getName());
			}
			
			packet.setPlayers(Lists.newArrayList(players));
			packet.sendPacket(pl);
		}

		// Now sync everyone else. Since we started tracking goups from join, they will all be in here.
		Set<String> sent = sentTeams.get(player);
		// The loop above covered the joining player as well, since they are already online. So
		// sent is not null, and their own group is already marked.
		for (Entry<PermissionGroup, Set<String>> entry : groups.entrySet())
		{
			WrapperPlayServerScoreboardTeam packet = createPacket(entry.getKey(), 0, Lists.newArrayList(entry.getValue()));
			if (!sent.contains(packet.getName()))
			{
				packet.sendPacket(player);
				sent.add(packet.getName());
			}
		}
		
		players.put(player, pg);
		
		player.setPlayerListName(prefix(pg) + player.getName());
	}
	
	/**
	 * When a user is removed
	 * @param player
	 * @param pg
	 */
	public void removePlayer(Player player, PermissionGroup pg)
	{
		// Groups that were never tracked have no team to leave.
		if (!groups.containsKey(pg))
			return;
		
		WrapperPlayServerScoreboardTeam packet = createPacket(pg, 4, Lists.newArrayList(player.getName()));
		for (Player pl : Bukkit.getOnlinePlayers())
			packet.sendPacket(pl);
		
		groups.get(pg).remove(player.getName());
		players.remove(player);
		// Forgetting sentTeams means a rejoin recreates every team on that client.
		sentTeams.remove(player);
	}

	public WrapperPlayServerScoreboardTeam createPacket(PermissionGroup pg, int mode, List<String> players)
	{
		WrapperPlayServerScoreboardTeam packet = createPacket(pg, mode);
		// Modes 0 (create), 3 (add players) and 4 (remove players) carry a player list
		if (mode == 3 || mode == 4 || mode == 0)
			packet.setPlayers(players);
		// The prefix is only carried when the team is created.
		if (mode == 0)
			packet.setPrefix(prefix(pg));
		return packet;
	}

	public WrapperPlayServerScoreboardTeam createPacket(PermissionGroup pg, int mode)
	{
		WrapperPlayServerScoreboardTeam packet = createPacket(pg);
		packet.setMode(mode);
		return packet;
	}
	
	public WrapperPlayServerScoreboardTeam createPacket(PermissionGroup pg)
	{
		WrapperPlayServerScoreboardTeam packet = new WrapperPlayServerScoreboardTeam();
		// For example, weight 2 and the name "admin" give "xadmin".
		packet.setName(sortChars.charAt(pg.getWeight()) + pg.getName());
		return packet;
	}
	
	public String prefix(PermissionGroup pg)
	{
		String prefix = pg.getOption("shortprefix");
		// Groups without shortprefix show in gray.
		if (prefix == null)
			return ChatColor.GRAY.toString();
		
		// The prefix is cut to 16 characters before translating. Since '&' becomes '§' one for
		// one, the result stays at 16 characters or fewer.
		if (prefix.length() > 16)
			prefix = prefix.substring(0, 16);
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		return prefix;
	}
}
