/*
 * Game lifecycle hooks, each handing back a Runnable for the caller to run.
 */
package ru.velrira.mapi.game;

public interface AbstractGame {

    Runnable startGame();
    Runnable startLobby();

    Runnable stopGame();
    Runnable restartGame();

}
