/*
 * Request sending a game app id with an int score; no range check on the score happens here.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.gameScore.addGameScore")
public class GameAddRateReq extends BaseCommonReq {
    public String gameAppId;
    public int score;
}
