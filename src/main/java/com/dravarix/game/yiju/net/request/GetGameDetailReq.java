/*
 * Request for action "gaia.find.game.detail", naming the game by its id.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.find.game.detail")
public class GetGameDetailReq extends BaseCommonReq {

    public String id;
}
