/*
 * Parameterless request bound to the queryProfitTask action through ActionName.
 */
package com.dravarix.game.yiju.net

import app.net.sign.ActionName
import app.net.sign.BaseRequest

@ActionName(value = "gaia.game.platform.usertask.queryProfitTask")
 class ProfitTask : BaseRequest()
