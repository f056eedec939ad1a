/*
 * Request that sends a game id to query that game's details.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.gameinfo.queryJhySGDetail") //游戏详情
class GameDetailReq : BaseCommonReq() {
    var gameId: String? = ""
}
