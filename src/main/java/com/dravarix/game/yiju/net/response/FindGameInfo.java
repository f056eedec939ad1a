package com.dravarix.game.yiju.net.response;

/**
 * Plain holder of a game's guid, name, note and icon URL, with public fields only.
 */
public class FindGameInfo {
    public String guid;
    public String gameName;
    public String note;
    public String iconUrl;
}
