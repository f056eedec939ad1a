package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

/**
 * Sends developerGuid, which stays empty unless the caller sets it.
 */
@ActionValue(value = "gaia.game.platform.gameinfo.querySmallGameList")
 class SmallGameRequest : BaseRequest() {
    var developerGuid: String = ""
}
