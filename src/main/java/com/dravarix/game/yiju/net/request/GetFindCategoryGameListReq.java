/*
 * Paged request for action "gaia.find.game.list", sending a category id with page number and size.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.find.game.list")
public class GetFindCategoryGameListReq extends BaseCommonReq {



    public String categoryId;
    public int pageNum;
    public int pageSize;
}
