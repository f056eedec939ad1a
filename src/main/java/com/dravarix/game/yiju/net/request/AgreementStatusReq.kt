/*
 * Body for queryAgreementStatus; it adds no fields and posts the getMetaData action.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("game.page.getMetaData")
class AgreementStatusReq : BaseCommonReq()
