/*
 * Request that sends a game id to get a temporary authorization code.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.gc.getTemporaryCode") //临时授权code
class GameCodeReq : BaseCommonReq() {
    var gameId: String? = ""
}
