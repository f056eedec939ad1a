/*
 * Request for the small game list, sent with a developer guid that defaults to empty.
 */
package com.dravarix.game.yiju.net

import app.net.sign.ActionName
import app.net.sign.BaseRequest

@ActionName(value = "gaia.game.platform.gameinfo.querySmallGameList")
 class SmallGameRequest : BaseRequest() {
    var developerGuid: String = ""
}
