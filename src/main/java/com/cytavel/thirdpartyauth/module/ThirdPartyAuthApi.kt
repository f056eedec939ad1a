/*
 * Creates third-party auth platform handlers by name and caches them in
 * InitDataHolder.platformMap. On a cache miss, newHandler first indexes the annotated BasePlatform
 * classes by their ThirdPartyAuthService name. It then builds the matching class reflectively with
 * the stored context and config. initPlatform sends each configured name through this path and
 * calls init on every handler it gets.
 */
package com.cytavel.thirdpartyauth.module

import android.content.Context

import com.cytavel.thirdpartyauth.annotation.ThirdPartyAuthService
import com.cytavel.thirdpartyauth.init.InitDataHolder
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.module.base.BasePlatform

object ThirdPartyAuthApi {

    /**
     * Returns the cached handler or one made by newHandler, and null when the name has no indexed
     * class or construction throws.
     */
    fun <T : BasePlatform<*>> getTargetHandler(platformType: String): T? {
        var handler = InitDataHolder.platformMap[platformType]
        if (handler == null) {
            handler = newHandler(platformType)
            handler?.let {
                InitDataHolder.platformMap[platformType] = it
            }
        }
        return handler as? T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlatformHandler(platformName: String): BasePlatform<T>? {
        var handler = InitDataHolder.platformMap[platformName]
        if (handler == null) {
            handler = newHandler(platformName)
            handler?.let {
                InitDataHolder.platformMap[platformName] = it
            }
        }
        return handler as BasePlatform<T>?
    }

    /**
     * 初始化
     */
    fun initPlatform(context: Context) {
        // Only names with a config entry are initialised, and names that yield no handler are
        // skipped.
        InitDataHolder.configMap.forEach {
            getPlatformHandler<Any>(it.key)?.init(context.applicationContext)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createAuthPlatform(
        platformName: String
    ): BasePlatform<*>? {
        // The class needs a (Context, PlatformConfig) constructor; if it has none, the exception
        // reaches newHandler, which returns null.
        val platClass = InitDataHolder.annotationClassMap[platformName] as? Class<*>
        return platClass?.run {
            getDeclaredConstructor(
                Context::class.java,
                PlatformConfig::class.java
            ).newInstance(
                InitDataHolder.context, InitDataHolder.configMap[platformName]
            ) as BasePlatform<*>
        }
    }


    private fun initAnnotationClassMap() {
        val basePlatforms = ThirdPartyServiceLoader.load(
            BasePlatform::class.java,
            BasePlatform::class.java.classLoader
        )
        // Classes without the annotation are skipped, and when two share a name the later one
        // overwrites the earlier.
        basePlatforms.forEach { plat ->
            val annotation = plat.getAnnotation(
                ThirdPartyAuthService::class.java
            )
            annotation?.name?.let {
                InitDataHolder.annotationClassMap[it] = plat
            }
        }
    }

    /**
     * 创建平台的授权插件对象
     */
    fun newHandler(platformName: String): BasePlatform<*>? {
        // The scan runs only while the index is empty, so a scan that finds nothing runs again on
        // the next call.
        if (InitDataHolder.annotationClassMap.isEmpty()) {
            initAnnotationClassMap()
        }

        return try {
            val authPlatform = createAuthPlatform(platformName)
            authPlatform?.let {
                InitDataHolder.platformMap[platformName] = authPlatform
            }
            authPlatform

        } catch (e: Exception) {
            null
        }
    }
}
