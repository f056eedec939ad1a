/*
 * Request that records one game play session; its text fields default to empty strings, while
 * endFlag and duration default to 0.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.usertask.addPalyGameRecord") //游戏记录
class GameRecordReq : BaseCommonReq() {
    var gameName: String?= ""
    var gameGuid: String? = ""
    var sessionId: String? = ""
    var endFlag:Int = 0
    var duration:Long = 0
    var channel:String? = ""
}
