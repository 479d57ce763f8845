package com.net.httpworker.entity.game;

/** One game of the game tab; link_url is the page that plays it. */
public class GameInfo {
    private String game_id;
    private String link_url;

    public String getGame_id() { return game_id; }
    public void setGame_id(String game_id) { this.game_id = game_id; }
    public String getLink_url() { return link_url; }
    public void setLink_url(String link_url) { this.link_url = link_url; }
}
