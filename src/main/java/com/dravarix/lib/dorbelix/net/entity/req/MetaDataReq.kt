/*
 * Request that fetches page metadata for the given key.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("game.page.getMetaData") //获取元数据
class MetaDataReq : BaseCommonReq() {
    var key: String? = ""
}
