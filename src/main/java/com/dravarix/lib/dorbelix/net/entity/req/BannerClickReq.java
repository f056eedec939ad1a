/*
 * Request carrying one click id, set through its only constructor, so the class has no no-argument
 * constructor.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.exhibition.click")
public class BannerClickReq extends BaseCommonReq {
    public String clickId = "";

    public BannerClickReq(String clickId) {
        this.clickId = clickId;
    }
}
