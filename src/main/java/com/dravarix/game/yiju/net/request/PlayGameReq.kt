/*
 * Body for playGame (recently played games): by default page 1, 20 per page, canRecommend false.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.upgrade.queryPlayedGamePage")
class PlayGameReq : BaseCommonReq() {
    var canRecommend: Boolean = false
    var pageSize: Int = 20
    var pageNum: Int = 1
}
