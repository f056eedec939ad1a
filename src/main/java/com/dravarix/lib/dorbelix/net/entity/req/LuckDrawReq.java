/*
 * Request sending an activity code that defaults to "NEW_USER_LD", the same default as the
 * activity wares request.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.luckDraw.queryLuckDrawWares")
public class LuckDrawReq extends BaseCommonReq {
    public String activityCode = "NEW_USER_LD";
}
