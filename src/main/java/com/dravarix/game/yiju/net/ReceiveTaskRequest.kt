package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

/**
 * Declares no fields; the action string alone selects the daily coin claim.
 */
@ActionValue(value = "gaia.game.platform.user.dailyReceiveGoldcoin")
 class ReceiveTaskRequest : BaseRequest()
