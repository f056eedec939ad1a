package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

/**
 * Stores value under key; pairs with the storage query and clear requests.
 */
@ActionName("gaia.game.platform.storage.save") //保存存储
class GameStorageReq : BaseCommonReq() {
    var key: String? = ""
    var value: String? = ""
}
