/*
 * Request tagged with an action name, carrying one location code that starts null.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.resource.queryBanners")
public class BannerReq extends BaseCommonReq {
    public String locationCode;
}
