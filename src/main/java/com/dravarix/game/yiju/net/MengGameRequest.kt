package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

/**
 * Declares no fields; the action string alone selects the user games query.
 */
@ActionValue(value = "gaia.game.platform.gameinfo.queryUserGames")
 class MengGameRequest : BaseRequest()
