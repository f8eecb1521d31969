/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package ru.velrira.mapi.game.data;

public class GameSpawn {

}
