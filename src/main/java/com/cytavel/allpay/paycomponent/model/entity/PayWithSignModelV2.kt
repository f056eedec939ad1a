/*
 * Mutable Serializable holder whose fields are all nullable; strings start empty and orders starts
 * null, so readers must null-check each one.
 */
package com.cytavel.allpay.paycomponent.model.entity

import java.io.Serializable

class PayWithSignModelV2 : Serializable {
    var orders: MutableList<OrderInfoBean>? = null
    var businessType: String? = ""
    var signChannel: String? = ""
    var creditModel: String? = ""
    var amount: String? = ""
    var actionOrigin: String? = ""
}
