/*
 * Checks the below-name health objective through received packets: a viewer gets the objective and
 * others' scores, changes arrive on the next tick, and cancelled damage, players who left and a
 * player hiding others get no updates.
 */
package ru.velrira.mapi.scoreboard.belowbar;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

import ru.velrira.mapi.ServerTest;
import ru.velrira.mapi.scoreboard.Objective;

public class BelowBarTest extends ServerTest
{
	private static boolean cancelDamage;

	private static String score(String name, String action, int value)
	{
		// Expected text of a score packet on the belowbar objective, as the stub prints it.
		return "SCOREBOARD_SCORE String[" + name + ", belowbar] ScoreboardAction[" + action + "] Integer[" + value + "]";
	}

	@Test
	public void showsHealthOfPlayersInView()
	{
		run("join Alice", "join Bob");
		assertTrue(got("Alice").containsAll(Arrays.asList("SCOREBOARD_OBJECTIVE String[belowbar, §c❤] HealthDisplay[INTEGER] Integer[0]",
			"SCOREBOARD_DISPLAY_OBJECTIVE Integer[2] String[belowbar]", score("Bob", "CHANGE", 10))));
		assertTrue(got("Bob").contains(score("Alice", "CHANGE", 10)));

		run("damage Bob 6");
		assertTrue(got("Alice").isEmpty());
		run("tick");
		// The score is half the health: 20 shows as 10 and 14 as 7, and damage is sent only after
		// the tick.
		assertEquals(Arrays.asList(score("Bob", "CHANGE", 7)), got("Alice"));
		run("heal Bob 2", "tick", "damage Bob 20", "respawn Bob", "eat Bob", "tick");
		// Healing to 16 gives 8; then three updates of 10 follow death, respawn, eating and the
		// tick.
		assertEquals(Arrays.asList(score("Bob", "CHANGE", 8), score("Bob", "CHANGE", 10), score("Bob", "CHANGE", 10), score("Bob", "CHANGE", 10)), got("Alice"));

		server.registerEvents(new Listener()
		{
			@EventHandler
			public void cancel(EntityDamageEvent event)
			{
				event.setCancelled(cancelDamage);
			}
		}, null);
		// The static flag lets the listener above, registered with no plugin, cancel only this
		// damage, which then sends nothing.
		cancelDamage = true;
		run("damage Bob 6", "tick");
		cancelDamage = false;
		assertTrue(got("Alice").isEmpty());

		CraftPlayer bob = player("Bob");
		run("quit Bob");
		got(bob);
		run("damage Alice 2", "tick");
		// Bob's old object gets nothing after he quits.
		assertTrue(got(bob).isEmpty());
	}

	@Test
	public void givesTheViewerTheScoreOfWhoComesIntoView()
	{
		run("join Alice", "use Alice 3", "join Bob");
		assertTrue(got("Bob").contains(score("Alice", "CHANGE", 10)));
		assertFalse(got("Alice").contains(score("Bob", "CHANGE", 10)));
	}

	@Test(expected = IllegalStateException.class)
	public void startsOnce()
	{
		// Plugin enable already started the health bar, so a second start throws.
		BelowBar.startHealthBar();
	}

	@Test
	public void objectiveSendsItsChanges()
	{
		run("join Alice");
		got("Alice");
		Objective objective = new Objective("belowbar", "§c❤", 2, player("Alice"));
		objective.setDisplayName("HP");
		objective.removeScore("Bob");
		objective.remove();
		// Constructing the objective sends nothing; only the rename (mode 2), the score removal
		// and the removal (mode 1) arrive, in that order.
		assertEquals(Arrays.asList("SCOREBOARD_OBJECTIVE String[belowbar, HP] HealthDisplay[INTEGER] Integer[2]", "SCOREBOARD_SCORE String[Bob, belowbar] ScoreboardAction[REMOVE]",
			"SCOREBOARD_OBJECTIVE String[belowbar, HP] HealthDisplay[INTEGER] Integer[1]"), got("Alice"));
	}
}
