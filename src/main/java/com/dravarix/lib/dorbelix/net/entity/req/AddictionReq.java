/*
 * Request tagged with an action name, sending a single game id that is empty by default.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.gameinfo.startSmallGame")
public class AddictionReq extends BaseCommonReq {
    public String gameId = "";
}
