/*
 * Body for saveCategory; preferencesCategory starts empty and holds the chosen category strings.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.preferences.addUserPreferences")
class SaveCategoryReq : BaseCommonReq() {
    var preferencesCategory: MutableList<String> = mutableListOf()

}
