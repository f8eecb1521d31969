/*
 * Connects Bukkit player events to a BelowBar. A join creates the player's bar and a quit drops
 * their tracked state. Damage, healing, respawn and eating each push the player's health, halved,
 * to every player who can see them. A newly seen player's value is sent through the onVisible
 * callback.
 */
package ru.velrira.mapi.scoreboard.belowbar;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

import ru.velrira.mapi.mApi;

public class HealthBarListener implements Listener
{

	private BelowBar bar;

	public HealthBarListener(BelowBar bar)
	{
		this.bar = bar;
		// The cast applies before the division, so health 19.5 gives (int)19.5 = 19, and 19 / 2 =
		// 9.
		this.bar.onVisible((pl, t) -> this.bar.barUpdateSingle(pl, t, (int)t.getHealth() / 2));
	}

	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent event)
	{
		bar.barInit(event.getPlayer());
	}
	
	@EventHandler
	public void PlayerQuitEvent(PlayerQuitEvent event)
	{
		bar.barClear(event.getPlayer());
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void EntityDamageEvent(EntityDamageEvent event)
	{
		// A cancelled event changes no health, so there is nothing to send.
		if (!(event.getEntity() instanceof Player) || event.isCancelled())
			return;
		Player pl = (Player)event.getEntity();
		// Health is read one tick later because damage is not yet applied while the event runs.
		Bukkit.getScheduler().runTask(mApi.getInstance(), () -> bar.barUpdateVisible(pl, (int) pl.getHealth() / 2));
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void EntityRegainHealthEvent(EntityRegainHealthEvent event)
	{
		if (!(event.getEntity() instanceof Player) || event.isCancelled())
			return;
		Player pl = (Player)event.getEntity();
		Bukkit.getScheduler().runTask(mApi.getInstance(), () -> bar.barUpdateVisible(pl, (int) pl.getHealth() / 2));
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerRespawnEvent(PlayerRespawnEvent event)
	{
		Player pl = event.getPlayer();
		// Deferred as well, since health is restored only after the respawn event fires.
		Bukkit.getScheduler().runTask(mApi.getInstance(), () -> bar.barUpdateVisible(pl, (int) pl.getHealth() / 2));
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerItemConsumeEvent(PlayerItemConsumeEvent event)
	{
		Player pl = event.getPlayer();
		// Read on the next tick so that any health change from the consumed item is already
		// applied.
		Bukkit.getScheduler().runTask(mApi.getInstance(), () -> bar.barUpdateVisible(pl, (int) pl.getHealth() / 2));
	}
}
