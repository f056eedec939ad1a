/*
 * Token response that holds ticket and token strings, both null by default.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class PayTokenRes {
    val ticket: String? = null
    val token: String? = null
}
