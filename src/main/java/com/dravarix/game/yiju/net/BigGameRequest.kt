/*
 * Parameterless request bound to the queryCpsGames action through ActionName.
 */
package com.dravarix.game.yiju.net

import app.net.sign.ActionName
import app.net.sign.BaseRequest

@ActionName(value = "gaia.game.platform.gameinfo.queryCpsGames")
 class BigGameRequest : BaseRequest()
