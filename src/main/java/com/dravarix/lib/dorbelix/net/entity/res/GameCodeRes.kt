/*
 * Response that holds the temporary authorization code, null by default.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class GameCodeRes {
    val code: String? = null
}
