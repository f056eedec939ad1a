/*
 * Body for login: mobile and the code from sendAuthCode, with imei, oaid and channel.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.user.authCodeLogin")
class LoginReq  : BaseCommonReq() {

    var imei: String = ""
    var code: String = ""
    var mobile: String = ""
    var oaid: String = ""
    var channel: String = ""
}
