/*
 * Request for action "gaia.find.game.category" with only the common BaseCommonReq fields.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.find.game.category")
public class GetFindCategoryReq extends BaseCommonReq {



}
