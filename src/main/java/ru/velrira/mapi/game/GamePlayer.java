/*
 * A per-player game record of a name and a list of purchase ids, plus a public static map from
 * string keys to records that is shared across the program.
 */
package ru.velrira.mapi.game;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

public class GamePlayer {

    public static HashMap<String, GamePlayer> players = Maps.newHashMap();

    private String name;

    private List<Integer> purchases;

    public String getName() {
        return name;
    }

    public List<Integer> getPurchases() {
        return purchases;
    }

}
