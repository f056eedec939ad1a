/*
 * Keeps one process-wide set of update settings in a singleton object: an optional Context, the
 * app update config, the default UI config and the custom UI config, all mutable and replaceable
 * by other code.
 */
package com.cytavel.versionupdate.init

import android.annotation.SuppressLint
import android.content.Context

import com.cytavel.versionupdate.init.config.AppUpdateConfig
import com.cytavel.versionupdate.init.config.CustomUIConfig
import com.cytavel.versionupdate.init.config.DefaultUpdateUIConfig

/**
 * Silences the lint warning raised because a Context is held in a static singleton field.
 */
@SuppressLint("StaticFieldLeak")
object InitDataHolder {

    /** 全局上下文*/
    var context: Context? = null

    /** 初始化配置信息*/
    var appConfig: AppUpdateConfig = AppUpdateConfig()

    /** 默认样式*/
    var defaultUpdateUIConfig: DefaultUpdateUIConfig = DefaultUpdateUIConfig()

    /** 自定义样式*/
    var customUIConfig: CustomUIConfig = CustomUIConfig()
}
