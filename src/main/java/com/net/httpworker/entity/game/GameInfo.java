package com.net.httpworker.entity.game;

/** One game of the game tab: its name and icon as the lists show them; link_url is the page that plays it. */
public class GameInfo {
    private String game_id;
    private String game_name;
    private String game_icon;
    private String link_url;

    public String getGame_id() { return game_id; }
    public void setGame_id(String game_id) { this.game_id = game_id; }
    public String getGame_name() { return game_name; }
    public void setGame_name(String game_name) { this.game_name = game_name; }
    public String getGame_icon() { return game_icon; }
    public void setGame_icon(String game_icon) { this.game_icon = game_icon; }
    public String getLink_url() { return link_url; }
    public void setLink_url(String link_url) { this.link_url = link_url; }
}
