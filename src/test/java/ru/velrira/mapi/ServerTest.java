package ru.velrira.mapi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.After;
import org.junit.BeforeClass;

/**
 * Starts the plugin on the stand-in server as the console does, and acts through console commands.
 */
public abstract class ServerTest
{
	protected static final CraftServer server = CraftServer.server;

	@BeforeClass
	public static void enable() throws Exception
	{
		server.enable();
	}

	@After
	public void quitAll()
	{
		for (String name : new ArrayList<>(server.players.keySet()))
			run("quit " + name);
	}

	protected static void run(String... commands)
	{
		for (String command : commands)
			Main.command(command.split(" "));
	}

	protected static CraftPlayer player(String name)
	{
		return server.player(name);
	}

	/**
	 * What the player received since the last call, as the console prints it.
	 */
	protected static List<String> got(CraftPlayer player)
	{
		List<String> got = player.received.stream().map(Object::toString).collect(Collectors.toList());
		player.received.clear();
		return got;
	}

	protected static List<String> got(String name)
	{
		return got(player(name));
	}
}
