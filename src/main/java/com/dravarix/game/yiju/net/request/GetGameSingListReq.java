/*
 * Paged request for action "gaia.game.platform.upgrade.queryGameByModuleId", selecting games by
 * module id.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.upgrade.queryGameByModuleId")
public class GetGameSingListReq extends BaseCommonReq {

    public String moduleId;
    public int pageNum;
    public int pageSize;
}
