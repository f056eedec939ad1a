/*
 * Request that saves a numeric score under a key; value defaults to 0.0.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.score.save") //保存分数
class GameSaveScoreReq : BaseCommonReq() {
    var key: String? = ""
    var value: Double? = 0.0
}
