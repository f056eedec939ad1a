/*
 * Request tagged with an action name, carrying a transaction id that starts null.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.advertisement.click")
public class GameAdClickReq extends BaseCommonReq {
    public String transactionId;
}
