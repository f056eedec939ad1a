/*
 * Request model for the authCodeLogin action, carrying the mobile number and the code sent to it,
 * plus channel, invitation code and device identifiers; every field starts as an empty string.
 */
package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

@ActionValue(value = "gaia.game.platform.user.authCodeLogin")
 class LoginRequest : BaseRequest() {
    var mobile: String = ""
    var code: String = ""
    var channel: String = ""
    var invitationCode: String = ""
    var imei: String = ""
    var oaid: String = ""
}
