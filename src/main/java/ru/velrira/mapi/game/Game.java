/*
 * Lazily created single Game that holds its board, config and state; the state starts as OFFLINE.
 */
package ru.velrira.mapi.game;

public class Game {

    private static Game instance;

    private GameBoard board = new GameBoard();
    private GameConfig config = new GameConfig();

    private GameState state = GameState.OFFLINE;

    public static Game getInstance() {
        if (instance == null) {
            instance = new Game();
        }
        return instance;
    }

}
