package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

/**
 * Declares no fields; only the action string distinguishes this task query.
 */
@ActionValue(value = "gaia.game.platform.usertask.queryConsumeTask")
 class ConsumeTask : BaseRequest()
