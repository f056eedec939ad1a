/*
 * Body for queryGamesByTagId; by default it asks for page 1 with 20 games and an empty tagId.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.queryGameByTagId")
class GamesByTagIdReq : BaseCommonReq() {
   var pageNum: Int =1
    var pageSize: Int = 20
    var tagId: String? = ""

}
