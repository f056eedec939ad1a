/*
 * Request for action "gaia.resource.queryBanners" with a location code that defaults to
 * "APP_AC_BANNER".
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.resource.queryBanners")
public class GetHomeBannerReq extends BaseCommonReq {

    public String locationCode= "APP_AC_BANNER";

    public GetHomeBannerReq(){}
}
