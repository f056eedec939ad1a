/*
 * Serializable holder for a BOC payment result; payStatus is 0 until it is set.
 */
package com.cytavel.allpay.agentpay.payboc.model.entity

import java.io.Serializable

class BocPayResultBean : Serializable{
    /**用户ID*/
    var guid: String? = null
    /**业务订单号*/
    var businessId: String? = null
    /**金额*/
    var amount: String? = null
    /**支付状态*/
    var payStatus: Int = 0
}
