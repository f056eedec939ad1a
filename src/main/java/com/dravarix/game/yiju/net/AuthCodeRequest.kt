/*
 * Request model that sends a mobile number to the sendAuthCode action named in its annotation.
 */
package com.dravarix.game.yiju.net

import com.cytavel.networking.http.core.ActionValue
import com.cytavel.networking.http.core.BaseRequest

@ActionValue(value = "gaia.game.platform.user.sendAuthCode")
 class AuthCodeRequest : BaseRequest() {
    var mobile: String = ""
}
