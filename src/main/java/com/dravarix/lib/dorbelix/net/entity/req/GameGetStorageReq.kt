/*
 * Request that names the storage key whose value is queried.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.storage.query") //获取存储
class GameGetStorageReq : BaseCommonReq() {
    var key: String? = ""
}
