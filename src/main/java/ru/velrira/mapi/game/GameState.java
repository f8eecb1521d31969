/*
 * Possible game phases, listed from lobby through rewarding, with OFFLINE as the phase Game starts
 * in.
 */
package ru.velrira.mapi.game;

public enum GameState {

    LOBBY,
    PREPARING,
    PLAYING,

    REWARDING,
    OFFLINE;

}
