/*
 * Request model that reports a played game's guid, name and duration to the addPalyGameRecord
 * action, with empty and zero defaults.
 */
package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

@ActionValue(value = "gaia.game.platform.usertask.addPalyGameRecord")
 class GameRecordRequest : BaseRequest() {
    var gameGuid: String? = ""
    var gameName: String? = ""
    var duration: Long = 0
}
