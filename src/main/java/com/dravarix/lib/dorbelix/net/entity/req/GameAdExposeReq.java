/*
 * Request carrying a single transaction id under its own action name, null until assigned.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.advertisement.expose")
public class GameAdExposeReq extends BaseCommonReq {
    public String transactionId;
}
