/*
 * Request for action "gaia.recommend.queryAllRecommends" with only the common BaseCommonReq
 * fields.
 */
package com.dravarix.game.yiju.net.request;

import app.net.sign.ActionName;

@ActionName("gaia.recommend.queryAllRecommends")
public class GetHomeAllRecommendsReq extends BaseCommonReq {



    public GetHomeAllRecommendsReq(){}
}
