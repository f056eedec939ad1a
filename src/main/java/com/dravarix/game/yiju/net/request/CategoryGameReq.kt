/*
 * Body for getCategoryGame: one module's games, by default the first page of 10.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.upgrade.queryGameByModuleId")
class CategoryGameReq : BaseCommonReq() {
    var moduleId: String = ""
    var jhyPlatform: Int = 4
    var pageSize: Int = 10
    var pageNum: Int = 1
}
