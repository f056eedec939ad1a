/*
 * Request that claims the daily awards of several profit tasks at once, given by a list of guids
 * that starts empty.
 */
package com.dravarix.game.yiju.net

import app.net.sign.ActionName
import app.net.sign.BaseRequest
import java.util.Collections

@ActionName(value = "gaia.game.platform.usertask.dailyReceiveAllAward")
 class ReceiveGoldRequest : BaseRequest() {
    var profitTaskGuids: List<String> = Collections.emptyList()
}
