/*
 * Token request that declares no fields of its own beyond BaseCommonReq.
 */
package com.dravarix.lib.dorbelix.net.entity.req

import app.net.sign.ActionName

@ActionName("gaia.auth.hello") //获取token
class PayTokenReq : BaseCommonReq() {
}
