/*
 * Request tagged with an action name, sending an activity code that defaults to "NEW_USER_LD" and
 * a channel that starts null.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.luckDraw.doLDActivityWares")
public class ActivityWaresReq extends BaseCommonReq {
    public String activityCode = "NEW_USER_LD";
    public String channel;
}
