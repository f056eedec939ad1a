/*
 * Order-creation response with the order id and token, both null by default.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class PayRes {
    val orderId: String? = null
    val token: String? = null
}
