/*
 * Request for action "gaia.nine.game.pack.report", sending a game id with its package name and
 * size.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.nine.game.pack.report")
public class UploadPackageReq extends BaseCommonReq {

    public String gameId;
    public String gamePackName;
    public long gamePackSize;
}
