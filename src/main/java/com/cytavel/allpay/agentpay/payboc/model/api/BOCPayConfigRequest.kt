/*
 * Request for the action com.alphapay.paymentOrder.singleQuery. Its three nullable fields give the
 * user, the order and the business type, and unknown JSON properties are ignored.
 */
package com.cytavel.allpay.agentpay.payboc.model.api

import app.net.sign.ActionName
import app.net.sign.BaseRequest

import org.codehaus.jackson.annotate.JsonIgnoreProperties

@ActionName(value = "com.alphapay.paymentOrder.singleQuery")
@JsonIgnoreProperties(ignoreUnknown = true)
class BOCPayConfigRequest : BaseRequest() {
    /**
     * 用户id
     */
    var guid: String? = null

    /**
     * 业务订单号
     */
    var orderId: String? = null

    /**
     * 业务类型
     */
    var businessType: String? = null
}
