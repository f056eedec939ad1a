/*
 * Holds the app-update setup in the shared InitDataHolder and starts update checks and grey-test
 * reports from one singleton. init must run before update, because update reads the context that
 * init stores and throws if it is missing. init also sets up error messages, the download database
 * and the downloader folder, and registers an activity lifecycle callback. The setters write into
 * InitDataHolder's appConfig, customUIConfig or defaultUpdateUIConfig and return the singleton so
 * calls can be chained. A repeated call to the same setter replaces the earlier value.
 */
package com.cytavel.versionupdate

import android.app.Application
import android.content.Context

import com.cytavel.networking.http.core.HiResponse
import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.entity.ReportUserBehaviorReq
import com.cytavel.versionupdate.entity.UpdateError
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.init.config.AppUpdateConfig
import com.cytavel.versionupdate.init.config.DefaultTextConfig
import com.cytavel.versionupdate.listener.IAppUpdateShowStatusListener
import com.cytavel.versionupdate.listener.IUILifecycleListener
import com.cytavel.versionupdate.listener.OnCheckUpdateListener
import com.cytavel.versionupdate.listener.OnClickListener
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.listener.OnUpdateFailureListener
import com.cytavel.versionupdate.module.downloader.db.DBRegisterHelper
import com.cytavel.versionupdate.module.downloader.db.DataBase
import com.cytavel.versionupdate.module.downloader.plug.DownloadConfig
import com.cytavel.versionupdate.module.downloader.plug.DownloadManager
import com.cytavel.versionupdate.module.httpservice.AppUpdateNetService
import com.cytavel.versionupdate.module.manager.UpdateManager
import com.cytavel.versionupdate.module.prompter.BaseUpdatePrompter
import com.cytavel.versionupdate.record.GraynessRecord
import com.cytavel.versionupdate.view.activity.state.AppLifecycleCallbacks
import com.cytavel.versionupdate.view.base.BaseDialogFragment
import com.cytavel.versionupdate.view.base.BaseDownloadProgressFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * APP更新，外观执行类
 */
object HelloAppUpdate {

    /**
     * 初始化APP更新
     * @param context         上下文
     * @param config          APP更新配置
     */
    fun init(context: Context, config: AppUpdateConfig) {
        // The application context is kept rather than the given one, so the holder never keeps an
        // Activity alive; the cast to Application further down relies on this too.
        InitDataHolder.context = context.applicationContext
        InitDataHolder.appConfig = config

        //注册错误信息
        UpdateError.init(context)

        //注册数据库
        DBRegisterHelper.register(context)

        // Downloads are saved in config.apkCacheDir and their records go to a new DataBase, so the
        // cache directory must be set in the config before init is called.
        DownloadManager.setConfig(
            DownloadConfig.Builder()
                .setDownloadFolder(config.apkCacheDir)
                .setDownloadDb(DataBase())
                .builder()
        )

        //注册Activity生命周期回调
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            AppLifecycleCallbacks()
        )
    }

    /**
     * The JVM system property "server.url", when it is set, wins over both tags. Otherwise, when
     * proTag and envTag differ (for example "pro" and "test"), the host gets the envTag plus a
     * dash as a prefix. When they are equal, the unprefixed host is used.
     */
    fun getGatewayUrl(proTag: String, envTag: String): String {
        return System.getProperty("server.url")
        ?: if (proTag != envTag) "https://$envTag-mobileconfig-gateway.appvendor.example/api"
        else "https://mobileconfig-gateway.appvendor.example/api"
    }

    /**
     * 后台自动下载更新包
     *
     * true -> 后台自动静默下载apk。
     * false -> 需要app端用户点击更新，才下载
     */
    fun isBackgroundDownload(backgroundDownload: Boolean): HelloAppUpdate {
        // Only a flag is stored here. It is read later, when a check or download runs, so changing
        // it after update() has started may not affect that run.
        InitDataHolder.appConfig.isBackgroundDownload = backgroundDownload
        return this
    }

    /**
     * 仅 WIFI下 静默下载
     *
     * true -> 仅wifi网络下后台静默下载更新包。
     * false -> 随时静默下载更新包
     */
    fun isWifiOnly(wifiOnly: Boolean): HelloAppUpdate {
        InitDataHolder.appConfig.isWifiOnly = wifiOnly
        return this
    }

    /**
     * The params map is created on first use. A repeated key overwrites the earlier value, so the
     * last param call for a key wins.
     */
    fun param(key: String, value: Any): HelloAppUpdate {
        if (InitDataHolder.appConfig.params == null) {
            InitDataHolder.appConfig.params = mutableMapOf()
        }
        InitDataHolder.appConfig.params!![key] = value
        return this
    }

    /**
     * This replaces the whole map, which drops entries added earlier through param. Calls to param
     * made afterwards add to the map given here.
     */
    fun params(params: MutableMap<String, Any>): HelloAppUpdate {
        InitDataHolder.appConfig.params = params
        return this
    }

    /**
     * 设置自定义的更新提示
     */
    fun setCustomUpdatePrompter(updatePrompter: BaseUpdatePrompter): HelloAppUpdate {
        // A custom prompter, dialog fragment and progress fragment are stored in customUIConfig,
        // apart from the default UI settings in defaultUpdateUIConfig.
        InitDataHolder.customUIConfig.updatePrompter = updatePrompter
        return this
    }

    /**
     * 设置显示自定义样式的版本更新提示
     */
    fun setCustomUpdateDialogFragment(updateDialogFragment: BaseDialogFragment): HelloAppUpdate {
        InitDataHolder.customUIConfig.updateDialogFragment = updateDialogFragment
        return this
    }

    /**
     * 设置显示下载进度自定义样式
     */
    fun setCustomDownloadProgressFragment(downloadProgressFragment: BaseDownloadProgressFragment): HelloAppUpdate {
        InitDataHolder.customUIConfig.downloadProgressFragment = downloadProgressFragment
        return this
    }

    /**
     * Each default-UI listener setter keeps one listener per slot, so a second call replaces the
     * first listener.
     */
    fun setDefaultUICloseBtnListener(listener: OnClickListener): HelloAppUpdate {
        InitDataHolder.defaultUpdateUIConfig.closeBtnListener = listener
        return this
    }

    fun setDefaultUIUpdateBtnListener(listener: OnClickListener): HelloAppUpdate {
        InitDataHolder.defaultUpdateUIConfig.updateBtnListener = listener
        return this
    }

    fun setDefaultUIShowStatusListener(listener: IAppUpdateShowStatusListener): HelloAppUpdate {
        InitDataHolder.defaultUpdateUIConfig.showStatusListener = listener
        return this
    }

    fun setDefaultUpdateUILifecycleListener(listener: IUILifecycleListener): HelloAppUpdate {
        InitDataHolder.defaultUpdateUIConfig.updateDialogLifecycleListener = listener
        return this
    }

    fun setDefaultDownloadUILifecycleListener(listener: IUILifecycleListener): HelloAppUpdate {
        InitDataHolder.defaultUpdateUIConfig.downloadProgressLifecycleListener = listener
        return this
    }

    /**
     * 配置通知栏消息的小图标
     * @param appSmallIconId
     */
    fun setNotification(appSmallIconId: Int): HelloAppUpdate {
        // The value is an Android resource id for the small icon shown in the download
        // notification.
        InitDataHolder.defaultUpdateUIConfig.appSmallIconId = appSmallIconId
        return this
    }

    /**
     * 设置自定义文本内容
     * @param textConfig
     */
    fun setDefaultTextConfig(textConfig: DefaultTextConfig): HelloAppUpdate {
        InitDataHolder.appConfig.textConfig = textConfig
        return this
    }

    /**
     * 下载策略
     */
    fun downLoadStrategy(strategy: DownloadStrategy) : HelloAppUpdate {
        InitDataHolder.appConfig.downloadStrategy = strategy
        return this
    }

    /**
     * 设置自动检查更新的 接口回调
     * @param listener
     */
    fun setOnCheckUpdateListener(listener: OnCheckUpdateListener): HelloAppUpdate {
        InitDataHolder.appConfig.onCheckUpdateListener = listener
        return this
    }

    /**
     * 设置下载进度的 回调接口
     * @param listener
     */
    fun setOnDownloadUpdateListener(listener: OnDownloadUpdateListener): HelloAppUpdate {
        InitDataHolder.appConfig.onDownloadUpdateListener = listener
        return this
    }

    /**
     * 设置下载失败的 回调接口
     * @param listener
     */
    fun setOnUpdateFailureListener(listener: OnUpdateFailureListener): HelloAppUpdate {
        InitDataHolder.appConfig.onUpdateFailureListener = listener
        return this
    }

    /**
     * 设置可以显示更新弹窗的 某个Activity
     */
    fun setCanShowUpdateAct(activityName: String, maxRetryCount: Int, retryInterval: Int): HelloAppUpdate {
        // The activity name is used as both key and value, and a repeated name just overwrites its
        // entry. The retry count and interval are shared by all allowed activities, so each call
        // replaces the values set by earlier calls.
        InitDataHolder.appConfig.canShowUpdateActs[activityName] = activityName
        InitDataHolder.appConfig.maxCheckCanUpdateActRetryCount = maxRetryCount
        InitDataHolder.appConfig.retryCheckCanUpdateActInterval = retryInterval
        return this
    }

    /**
     * 设置具体的 可以显示更新弹窗的 每个Activity
     */
    fun setCanShowUpdateActs(
        canShowUpgradeActs: MutableMap<String, String>, maxRetryCount: Int, retryInterval: Int
    ): HelloAppUpdate {
        // Unlike setCanShowUpdateAct, this replaces the whole set of allowed activities, dropping
        // names added earlier.
        InitDataHolder.appConfig.canShowUpdateActs = canShowUpgradeActs
        InitDataHolder.appConfig.maxCheckCanUpdateActRetryCount = maxRetryCount
        InitDataHolder.appConfig.retryCheckCanUpdateActInterval = retryInterval
        return this
    }

    /**
     * 检查更新，需先调用 init()
     */
    fun update() {
        // A null context means init was never called, and the call then throws
        // IllegalArgumentException. Each call builds a new UpdateManager around the stored
        // context.
        InitDataHolder.context?.apply {
            UpdateManager(this).update()
        } ?: throw IllegalArgumentException("please init() first")
    }

    /**
     * 用户参与灰度行为数据上报
     * mark = 1 -> 用户触发弹出灰度窗口,且参与灰度。
     * mark = 0 -> 不触发弹出灰度窗口,不参与灰度。
     */
    fun reportGreyDialogStatus(mark: Boolean) {
        // With no recorded test id, nothing is reported and the method returns without doing
        // anything.
        val testId = GraynessRecord.fetchTestId(InitDataHolder.context)
        testId?.apply {
            // The true or false flag is sent as 1 or 0, and the default action string of
            // ReportUserBehaviorReq is included in the request.
            val reportModel = ReportUserBehaviorReq(this, if (mark) 1 else 0)
            // No request is sent when the config has no Retrofit instance.
            InitDataHolder.appConfig.retrofit?.run {
                create(AppUpdateNetService::class.java)
                    .reportUserBehavior(reportModel)
                    .enqueue(object : Callback<HiResponse<Any>?> {
                        // The report is sent and forgotten: failures and responses are both
                        // ignored, and nothing reaches the caller.
                        override fun onFailure(call: Call<HiResponse<Any>?>, t: Throwable) {
                        }

                        override fun onResponse(
                            call: Call<HiResponse<Any>?>, response: Response<HiResponse<Any>?>
                        ) {
                        }
                    })
            }
        }
    }

}
