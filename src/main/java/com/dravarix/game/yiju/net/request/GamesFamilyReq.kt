/*
 * Body for queryGamesByFamily: gameFamily 1, page 1 and 20 per page unless the caller changes
 * them.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.queryGamesByFamily")
class GamesFamilyReq : BaseCommonReq() {
    var gameFamily: Int = 1
    var pageNum: Int = 1
    var pageSize: Int = 20
    var tagId: String? = ""

}
