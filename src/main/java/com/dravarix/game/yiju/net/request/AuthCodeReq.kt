/*
 * Body for sendAuthCode, naming the mobile number the login code is sent to.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.user.sendAuthCode")
class AuthCodeReq : BaseCommonReq() {
    var mobile: String = ""
}
