/*
 * Same shape as the click and expose requests: one transaction id, null until assigned.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.advertisement.complete")
public class GameAdCompleteReq extends BaseCommonReq {
    public String transactionId;
}
