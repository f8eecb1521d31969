/*
 * Bukkit plugin entry point: on enable it keeps itself in a static instance, writes config.yml if
 * absent, then reads it into the static config field. It registers three listeners and creates the
 * tab sorter and the below-name health bar; on disable it unloads that same sorter.
 */
package ru.velrira.mapi;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.velrira.mapi.hider.HiderListener;
import ru.velrira.mapi.scoreboard.belowbar.BelowBar;
import ru.velrira.mapi.scoreboard.tab.TabSorter;
import ru.velrira.mapi.utils.test.AchievementsUnlocker;
import ru.velrira.mapi.utils.test.ThrowingKnife;

public class mApi extends JavaPlugin
{
	private static mApi instance;

	public static FileConfiguration config;

	public static mApi getInstance()
	{
		return instance;
	}

	@Override
	public void onEnable()
	{
		instance = this;
		saveDefaultConfig();
		config = getConfig();

		Bukkit.getPluginManager().registerEvents(new HiderListener(), this);
		Bukkit.getPluginManager().registerEvents(new ThrowingKnife(), this);
		Bukkit.getPluginManager().registerEvents(new AchievementsUnlocker(), this);
		TabSorter.getInstance();
		BelowBar.startHealthBar();
	}

	@Override
	public void onDisable()
	{
		TabSorter.getInstance().unload();
	}
}
