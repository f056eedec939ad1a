/*
 * Parameterless request bound to the dailyReceiveGoldcoin action through ActionName.
 */
package com.dravarix.game.yiju.net

import app.net.sign.ActionName
import app.net.sign.BaseRequest

@ActionName(value = "gaia.game.platform.user.dailyReceiveGoldcoin")
 class ReceiveTaskRequest : BaseRequest()
