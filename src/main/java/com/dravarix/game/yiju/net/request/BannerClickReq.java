/*
 * Request for action "gaia.game.platform.exhibition.click" carrying a click id set by the only
 * constructor.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.exhibition.click")
public class BannerClickReq extends BaseCommonReq {

    public String clickId = "";

    public BannerClickReq(String clickId) {
        this.clickId = clickId;
    }
}
