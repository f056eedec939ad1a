/*
 * Body for searchGame; gameName holds the search text and defaults to empty.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.upgrade.searchGames")
class SearchReq : BaseCommonReq() {
    var gameName: String = ""

}
