/*
 * Checks the tab sorter through team packets: each permission group becomes a team carrying its
 * short prefix, and joins, group moves, weight changes, quits and disable send the matching team
 * updates.
 */
package ru.velrira.mapi.scoreboard.tab;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.velrira.mapi.ServerTest;

public class TabSorterTest extends ServerTest
{
	private static String team(String name, int mode, String... rest)
	{
		// rest[0] follows the name among the strings and rest[1] follows the integers, whose first
		// value is never set and prints null.
		return "SCOREBOARD_TEAM String[" + name + rest[0] + "] Integer[null, " + mode + "]" + rest[1];
	}

	@Test
	public void sortsPlayersByGroup()
	{
		run("join Alice", "join Bob", "prefix admin &c[A]", "group Bob admin", "weight admin 5");
		got("Alice");
		run("pexreload");
		List<String> alice = got("Alice");
		// Team names fit 'z' minus the group's weight: admin at weight 5 gives uadmin, at 6
		// tadmin, and the default group zdefault.
		assertTrue(alice.contains(team("uadmin", 1, "", "")));
		assertTrue(alice.containsAll(Arrays.asList(team("uadmin", 0, ", null, §c[A]", " Collection[[Bob]]"), team("zdefault", 0, ", null, §7", " Collection[[Alice]]"))));
		assertEquals("§c[A]Bob", player("Bob").listName);

		run("join Carol");
		assertTrue(got("Carol").containsAll(Arrays.asList(team("uadmin", 0, ", null, §c[A]", " Collection[[Bob]]"), team("zdefault", 0, ", null, §7", " Collection[[Alice, Carol]]"))));
		assertTrue(got("Bob").contains(team("zdefault", 3, "", " Collection[[Carol]]")));

		run("group Alice admin");
		// Moving Alice removes her from her old team (mode 4), then adds her to the new one (mode
		// 3).
		assertEquals(Arrays.asList(team("zdefault", 4, "", " Collection[[Alice]]"), team("uadmin", 3, "", " Collection[[Alice]]")), got("Carol"));
		assertEquals("§c[A]Alice", player("Alice").listName);

		run("weight admin 6");
		assertTrue(got("Bob").containsAll(Arrays.asList(team("uadmin", 1, "", ""), team("tadmin", 0, ", null, §c[A]", " Collection[[Alice]]"))));

		run("quit Carol");
		assertTrue(got("Bob").contains(team("zdefault", 4, "", " Collection[[Carol]]")));

		server.disable();
		assertTrue(got("Bob").containsAll(Arrays.asList(team("tadmin", 1, "", ""), team("zdefault", 1, "", ""))));
	}

	@Test
	public void cutsLongPrefixesBeforeTranslating()
	{
		run("join Erin", "join Dave", "prefix mod 123456789012345&cX", "group Dave mod");
		// The prefix is cut to 16 characters before colors are translated, so the trailing & has
		// no code after it and stays literal.
		assertEquals("123456789012345&Dave", player("Dave").listName);

		run("quit Dave", "join Dave");
		assertTrue(got("Erin").contains(team("zmod", 3, "", " Collection[[Dave]]")));
	}
}
