/*
 * Public entry point of the auth library. Both init overloads store the application context and
 * configs in InitDataHolder before calling ThirdPartyAuthApi.initPlatform, so the configs are in
 * place when that call runs. startAuth and the getters look up a handler by platform type through
 * ThirdPartyAuthApi.
 */
package com.cytavel.thirdpartyauth

import android.content.Context
import android.os.Bundle
import com.cytavel.thirdpartyauth.init.InitDataHolder
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener
import com.cytavel.thirdpartyauth.module.ThirdPartyAuthApi
import com.cytavel.thirdpartyauth.module.base.BasePlatform

/**
 * Three-party authorization tool, providing basic functions such as startAuth/init
 **/
object HelloThirdPartyAuth {

    /**
     * desc   : 开放自定义平台配置使用
     */
    @JvmStatic
    fun init(context: Context, map: MutableMap<String, PlatformConfig>) {
        InitDataHolder.context = context.applicationContext
        // Replaces the whole config map with the caller's map instance, dropping configs stored by
        // earlier init calls.
        InitDataHolder.configMap = map
        ThirdPartyAuthApi.initPlatform(context.applicationContext)
    }

    /**
     * desc   : 开放指定平台配置使用
     */
    @JvmStatic
    fun init(context: Context, platformConfig: PlatformConfig) {
        InitDataHolder.run {
            this.context = context.applicationContext
            platformConfig.apply {
                // Adds or overwrites only the entry keyed by this config's platform, and other
                // entries stay.
                configMap[this.platform] = this
            }
        }
        ThirdPartyAuthApi.initPlatform(context.applicationContext)
    }

    /**
     * desc   : 开始三方授权
     */
    @JvmStatic
    fun <V : BasePlatform<T>, T> startAuth(
        context: Context,
        platformType: String,
        authListener: AuthListener<T>
    ) {
        // If the lookup returns null, nothing happens and authListener is never invoked.
        ThirdPartyAuthApi.getTargetHandler<V>(platformType)?.startAuth(
            context,
            null,
            authListener
        )
    }

    /**
     * desc   : 开始三方授权
     */
    @JvmStatic
    fun <V : BasePlatform<T>, T> startAuth(
        context: Context,
        platformType: String,
        bundle: Bundle,
        authListener: AuthListener<T>
    ) {
        ThirdPartyAuthApi.getTargetHandler<V>(platformType)?.startAuth(
            context,
            bundle,
            authListener
        )
    }

    /**
     * desc   : 直接获取三方授权处理类
     */
    @JvmStatic
    fun <T> getPlatform(platformType: String): BasePlatform<T>? {
        return ThirdPartyAuthApi.getPlatformHandler(platformType)
    }

    /**
     * desc   : 直接获取三方授权处理类
     */
    @JvmStatic
    fun <T : BasePlatform<*>> getTargetPlatform(platformType: String): T? {
        return ThirdPartyAuthApi.getTargetHandler<T>(platformType)
    }

}
