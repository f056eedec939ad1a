/*
 * Request for action "gaia.game.platform.exhibition.queryContent"; the only constructor replaces
 * the empty default location code.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.exhibition.queryContent")
public class NewBannerReq extends BaseCommonReq {

    /*位置编码*/
    public String locationCode= "";

    public NewBannerReq(String locationCode){
        this.locationCode = locationCode;
    }
}
