/*
 * Collects the settings for checking for and downloading an app update: app info, a Retrofit
 * instance, listeners, request params, download flags and strategy, default texts, the allowed
 * activity map and retry limits for showing the update UI. Every property has an inline default
 * except apkCacheDir, which the init block sets. The retry check defaults to 30 attempts with an
 * interval value of 2000.
 */
package com.cytavel.versionupdate.init.config

import android.os.Environment

import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.listener.OnCheckUpdateListener
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.listener.OnUpdateFailureListener

import java.io.File

import retrofit2.Retrofit

/**
 * APP版本更新初始化配置
 */
class AppUpdateConfig {

    /** APP信息*/
    var appInfo: IAppInfo? = null

    /** Retrofit实例*/
    var retrofit: Retrofit? = null

    /** 后台下载*/
    internal var isBackgroundDownload = false

    /** 仅wifi下载*/
    internal var isWifiOnly = false

    /** 检测是否有新版本的监听*/
    internal var onCheckUpdateListener: OnCheckUpdateListener? = null

    /** 下载相关的监听*/
    internal var onDownloadUpdateListener: OnDownloadUpdateListener? = null

    /** 更新失败的监听*/
    var onUpdateFailureListener: OnUpdateFailureListener? = null

    /** 请求参数*/
    internal var params: MutableMap<String, Any>? = null

    /** apk缓存路径*/
    internal var apkCacheDir: String

    /** 下载策略*/
    internal var downloadStrategy: DownloadStrategy = DownloadStrategy.DEFAULT

    /** 默认样式下的所有文字*/
    var textConfig: DefaultTextConfig = DefaultTextConfig()

    /** 允许展示升级页面的activity*/
    internal var canShowUpdateActs: MutableMap<String, String> = mutableMapOf()

    /** 检测页面是否允许展示升级弹窗的最大重试次数*/
    internal var maxCheckCanUpdateActRetryCount: Int = 30

    /** 检测页面是否允许展示升级弹窗的重试间隔*/
    internal var retryCheckCanUpdateActInterval: Int = 2000

    /**
     * apkCacheDir is non-null and has no initializer, so it must be assigned here during
     * construction.
     */
    init {
        // Points at the shared public Downloads directory on external storage, not an app-private
        // folder.
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The trailing separator lets a file name be appended directly, so a path ending in
        // /Download becomes /Download/.
        apkCacheDir = downloadDir.path + File.separator
    }
}
