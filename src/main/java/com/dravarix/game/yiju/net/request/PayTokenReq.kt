/*
 * Body for getToken; it adds no fields and posts the gaia.auth.hello action.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.auth.hello")
class PayTokenReq : BaseCommonReq() {
}
