/*
 * Score query request with a key and start and end values that both default to 0.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.score.query") //获取分数
class GameGetScoreReq : BaseCommonReq() {
    var key: String? = ""
    var start: Int? = 0
    var end: Int? = 0
}
