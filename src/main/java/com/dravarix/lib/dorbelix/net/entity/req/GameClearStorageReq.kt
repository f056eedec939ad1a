/*
 * Request that names the storage key to clear.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.game.platform.storage.clear") //清除存储
class GameClearStorageReq : BaseCommonReq() {
    var key: String? = ""
}
