/*
 * Response that carries one stored value as a string, null by default.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class GameStorageRes {
    val value: String? = null
}
