/*
 * Paged request for action "gaia.game.queryRandomApk" that sends only page number and size.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.game.queryRandomApk")
public class VideoSeeReq extends BaseCommonReq {

    public int pageNum;
    public int pageSize;
}
