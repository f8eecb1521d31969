/*
 * Keeps game settings in a map from string keys to values of any type.
 */
package ru.velrira.mapi.game;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class GameConfig {

    private HashMap<String, Object> map = Maps.newHashMap();

}
