/*
 * Serializable payment request carrying business type, an order list that starts null, a total
 * amount, a scene and a mutable extras map.
 */
package com.cytavel.allpay.paycomponent.model.entity

import java.io.Serializable

class PayModel : Serializable {
    var businessType: String? = ""
    var orders: List<OrderInfoBean>? = null
    var amount: String? = ""
    var extras: HashMap<String, Any>? = HashMap<String, Any>()
    var scene: String? = ""
}
