/*
 * Parameterless request bound to the queryConsumeTask action through ActionName.
 */
package com.dravarix.game.yiju.net

import app.net.sign.ActionName
import app.net.sign.BaseRequest

@ActionName(value = "gaia.game.platform.usertask.queryConsumeTask")
 class ConsumeTask : BaseRequest()
