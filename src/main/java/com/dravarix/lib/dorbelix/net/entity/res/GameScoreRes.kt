/*
 * Score response; score starts as null, while the profile strings start empty.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class GameScoreRes {
    val score: Double? = null
    var phone: String? = ""
    var nickName: String? = ""
    var headUrl: String? = ""
}
