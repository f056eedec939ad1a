/*
 * Request sending one identifying string, which starts null and is not filled in here.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.activity.queryGameDuration")
public class GameDurationReq extends BaseCommonReq {
    //游戏的唯一码
    public String identifying;
}
