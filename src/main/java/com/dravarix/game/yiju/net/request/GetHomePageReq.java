/*
 * Request for action "gaia.game.platform.upgrade.queryGameModuleByPageId", sending a page id.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.upgrade.queryGameModuleByPageId")
public class GetHomePageReq extends BaseCommonReq {

    public String pageId;


}
