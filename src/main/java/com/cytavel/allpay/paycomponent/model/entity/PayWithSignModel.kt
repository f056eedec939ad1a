/*
 * Serializable value holder with a required order list and string fields; only actionOrigin is
 * optional, defaulting to empty.
 */
package com.cytavel.allpay.paycomponent.model.entity

import java.io.Serializable

data class PayWithSignModel(
    var businessType: String,
    var signChannel: String,
    var creditModel: String,
    var payMoney: String,
    var actionOrigin: String? = "",
    var payList: List<OrderInfoBean>,
) : Serializable
