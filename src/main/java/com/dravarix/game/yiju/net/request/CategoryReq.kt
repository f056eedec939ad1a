/*
 * Body for getCategory, sending the category id in realPageId.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.upgrade.queryGroupingRanking")
class CategoryReq : BaseCommonReq() {
    // 分类id
    var realPageId: String = ""

}
