package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

/**
 * Declares no fields of its own; the action string alone identifies the query.
 */
@ActionValue(value = "gaia.game.platform.gameinfo.queryCpsGames")
 class BigGameRequest : BaseRequest()
