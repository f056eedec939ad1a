/*
 * Body for PortalService.addiction, posting the startSmallGame action for gameId.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.gameinfo.startSmallGame")
class AddictionReq : BaseCommonReq() {
    var gameId: String = ""
}
