/*
 * Request sending one game app id, the same key the rating request uses.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.gameScore.queryGameScoreInfo")
public class GameNeedRateReq extends BaseCommonReq {
    public String gameAppId;
}
