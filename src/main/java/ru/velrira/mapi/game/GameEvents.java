/*
 * Declares no members, and the other game types here never refer to it.
 */
package ru.velrira.mapi.game;

public class GameEvents {

}
