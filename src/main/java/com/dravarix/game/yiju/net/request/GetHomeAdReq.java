/*
 * Request for action "gaia.resource.content" whose location code defaults to "APP_HOMEPAGE".
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.resource.content")
public class GetHomeAdReq extends BaseCommonReq {

    public String locationCode= "APP_HOMEPAGE";

    public GetHomeAdReq(){}
}
