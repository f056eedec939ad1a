/*
 * Request with a nested city object, an int source and a game id; city and gameId start null and
 * source starts at 0.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.advertisement.query")
public class GameAdInfoReq extends BaseCommonReq {
    public GameCityReq city;
    public int source;
    public String gameId;
}
