/*
 * Order-creation request with a total price held as a string and a mobile number.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.pay.create.test") //生成订单
class PayReq : BaseCommonReq() {
    var totalPrice: String? = ""
    var mobile: String? = ""
}
