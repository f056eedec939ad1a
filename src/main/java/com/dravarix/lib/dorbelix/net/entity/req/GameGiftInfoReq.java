/*
 * Request tagged with an action name that sends a single game id, null by default.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.gift.query")
public class GameGiftInfoReq extends BaseCommonReq {
    public String gameId;
}
