/*
 * Process-wide mutable storage shared by the library: the application context, configs keyed by
 * platform name, created platform handlers, and handler classes keyed by string.
 */
package com.cytavel.thirdpartyauth.init

import android.annotation.SuppressLint
import android.content.Context
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.module.base.BasePlatform

@SuppressLint("StaticFieldLeak")
internal object InitDataHolder {

    var context: Context? = null

    var configMap = mutableMapOf<String, PlatformConfig>()

    var platformMap = mutableMapOf<String, BasePlatform<*>>()

    var annotationClassMap = mutableMapOf<String, Class<BasePlatform<*>>>()
}
