/*
 * Holds one platform's credentials and optional extras. The platform name is fixed at
 * construction, and the init overloads set appId, appKey and optionally the bundle.
 */
package com.cytavel.thirdpartyauth.init.config

import android.os.Bundle

class PlatformConfig(val platform:String) {

    var appKey: String? = null
    var appId: String? = null
    var bundle: Bundle? = null

    fun init(appId: String, appKey: String) {
        this.appKey = appKey
        this.appId = appId
    }

    fun init(appId: String, appKey: String, bundle: Bundle) {
        this.appKey = appKey
        this.appId = appId
        this.bundle = bundle
    }
}
