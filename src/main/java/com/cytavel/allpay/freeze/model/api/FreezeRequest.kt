/*
 * Request body for a pre-authorization freeze, tagged with an action name and extending the shared
 * API base model.
 */
package com.cytavel.allpay.freeze.model.api

import app.net.sign.ActionName

import com.cytavel.allpay.paycomponent.model.api.BaseAllPayApiModel

@ActionName("alphapay.preauth.freeze")
internal class FreezeRequest : BaseAllPayApiModel() {

    /**
     * 授权订单号
     */
    var freezeOrderVoucherNo: String = ""

    /**
     * 冻结金额
     */
    var freezeAmount: String = ""

    /**
     * 授权模式
     */
    var freezeModel: String = ""

    var channelCode = ""

    /**
     * Only cityCode and adCode here accept null; the other fields start as empty strings.
     */
    var cityCode: String? = ""

    var adCode: String? = ""
}
