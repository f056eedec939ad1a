/*
 * Request whose location code is set through its only constructor; the "" default is overwritten
 * at once, even when the argument is null.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.exhibition.queryContent")
public class NewBannerReq extends BaseCommonReq {
    public String locationCode = "";

    public NewBannerReq(String locationCode) {
        this.locationCode = locationCode;
    }
}
