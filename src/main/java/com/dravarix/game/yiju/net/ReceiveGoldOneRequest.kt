/*
 * Request that claims the daily award of a single profit task, named by profitTaskGuid.
 */
package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

@ActionValue(value = "gaia.game.platform.usertask.dailyReceiveAward")
 class ReceiveGoldOneRequest : BaseRequest() {
    var profitTaskGuid: String = ""
}
