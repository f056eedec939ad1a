/*
 * Body for queryModuleHotGames; it carries only what BaseCommonReq provides.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.upgrade.queryModuleHotGames")
class HotGamesReq : BaseCommonReq() {
}
