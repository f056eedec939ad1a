/*
 * Body for autonym (identity verification), sending a person's name and ID number.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.game.platform.user.personVerify")
class AutonymReq : BaseCommonReq() {
    var name: String = ""
    var idNumber: String = ""
}
