package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest
import java.util.Collections

/**
 * Claims several tasks at once; the default list is empty and immutable.
 */
@ActionValue(value = "gaia.game.platform.usertask.dailyReceiveAllAward")
 class ReceiveGoldRequest : BaseRequest() {
    var profitTaskGuids: List<String> = Collections.emptyList()
}
