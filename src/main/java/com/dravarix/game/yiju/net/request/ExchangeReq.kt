/*
 * Body for getExchangeCenter; it adds no fields beyond those of BaseCommonReq.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.exchangePrize.querySurprisedGoods")
class ExchangeReq : BaseCommonReq() {

}
