package com.cytavel.thirdpartyauth.module.base

import android.content.Context
import android.os.Bundle

import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener

/**
 * 各平台需要继承这个抽象类
 * [platformConfig] 插件平台配置
 * [context] 上下文
 * [T] 授权返回数据结构
 */
abstract class BasePlatform<T>(val context: Context, val platformConfig: PlatformConfig) {

    /**
     * Read from the config on every access rather than stored.
     */
    val platform: String
        get() = platformConfig.platform

    /**
     * 初始化
     */
    abstract fun init(context: Context)

    /**
     * 开始授权
     * @param context 当前上下文
     * @param authListener 授权结果回调
     */
    abstract fun startAuth(context: Context, extra: Bundle?, authListener: AuthListener<T>)
}
