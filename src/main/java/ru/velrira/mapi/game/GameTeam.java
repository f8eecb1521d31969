/*
 * Holds a team's name, chat colour, member players and spawn points; both lists start empty, and
 * the class offers no methods.
 */
package ru.velrira.mapi.game;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.velrira.mapi.game.data.GameSpawn;

public class GameTeam {

    private String name;

    private ChatColor color_chat;

    private ArrayList<Player> players = Lists.newArrayList();
    private ArrayList<GameSpawn> spawns = Lists.newArrayList();

}
