/*
 * Holds the list of games from one response in a single field, set and read through its plain
 * getter and setter.
 */
package com.net.httpworker.entity.game;

import java.util.List;

/** Payload of /v1/user/game/game_list and /v1/user/game/my_game. */
public class GameResponse {
    private List<GameInfo> game_list;

    public List<GameInfo> getGame_list() { return game_list; }
    public void setGame_list(List<GameInfo> game_list) { this.game_list = game_list; }
}
