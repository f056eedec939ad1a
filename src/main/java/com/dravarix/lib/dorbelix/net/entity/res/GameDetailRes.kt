/*
 * Game detail response in which every field is nullable and null by default, so readers must allow
 * for a missing link, name, weight or play count.
 */
package com.dravarix.lib.dorbelix.net.entity.res

class GameDetailRes {
    val guid: String? = null
    val weight: Int? = null
    val developerName: String? = null
    val iconUrl: String? = null
    val developerBannerId: String? = null
    val gameName: String? = null
    val developerRewardId: String? = null
    val note: String? = null
    val playCount: Int? = null
    val gameLink: String? = null
}
