/*
 * Request carrying a nested app info object, which starts null until assigned.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

import app.net.sign.ActionName;

@ActionName("gaia.profit.task")
public class GameTaskReq extends BaseCommonReq {
    public GameAppInfo appInfo;
}
