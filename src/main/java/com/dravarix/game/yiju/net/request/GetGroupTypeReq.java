/*
 * Request for action "gaia.game.platform.upgrade.queryGroupByModuleId", sending only a module id.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.game.platform.upgrade.queryGroupByModuleId")
public class GetGroupTypeReq extends BaseCommonReq {

    public String moduleId;


}
