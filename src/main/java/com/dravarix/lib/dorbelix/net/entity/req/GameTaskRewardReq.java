/*
 * Request tagged with an action name, sending one profitTaskGuid that starts null.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.usertask.dailyReceiveAward")
public class GameTaskRewardReq extends BaseCommonReq {
    public String profitTaskGuid;
}
