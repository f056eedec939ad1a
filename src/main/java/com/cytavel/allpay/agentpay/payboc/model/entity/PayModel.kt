package com.cytavel.allpay.agentpay.payboc.model.entity

import java.io.Serializable

/**
 * @Description ：中银支付单独查询返回参数对象
 */
class PayModel : Serializable {
    /**orderStatus 订单状态*/
    var orderStatus: String? = null
    /**payAmount 支付金额*/
    var payAmount: String? = null
}
