/*
 * Body for getHomeLargeBanner; locationCode defaults to APP_HOMEPAGE.
 */
package com.dravarix.game.yiju.net.request

import app.net.sign.ActionName

@ActionName("gaia.app.resource.content")
class HomeLargeBannerReq : BaseCommonReq() {
    var locationCode: String = "APP_HOMEPAGE"
}
