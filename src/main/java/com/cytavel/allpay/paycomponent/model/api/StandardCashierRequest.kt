/*
 * Serializable input for the standard cashier, carrying business type and scene, orders, extension
 * params, amounts, location and channel settings.
 */
package com.cytavel.allpay.paycomponent.model.api

import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean

import java.io.Serializable

class StandardCashierRequest : Serializable {

    var businessType: String = ""
    var businessScene: String = ""

    var payList: List<OrderInfoBean>? = null

    var paramsExt: HashMap<String, Any?>? = null

    /**
     * Amounts are held as strings, and payMoney and balance start as "0" rather than empty.
     */
    var payMoney: String = "0"
    var balance: String = "0" //站内余额
    var needSpecialPay: Boolean? = false
    var adCode: String? = ""
    var cityCode: String? = ""
    var creditModel: String = ""
    var signChannel: String = ""
    var defaultChannelSetting: String? = ""

    var title: String? = "付款金额"
    var subTitle: String? = ""

}
