/*
 * Serializable order record holding amount, ids and business type as strings, with type defaulting
 * to "1".
 */
package com.cytavel.allpay.paycomponent.model.entity

import java.io.Serializable

data class OrderInfoBean(
    var amount: String = "",
    var guid: String = "",
    var type: String = "1",
    var businessType: String = "",
    var orderId: String = "",
) : Serializable
