/*
 * Downloads an update package through RxDownload, keyed by the MD5 of the UpdateInfo's string
 * form. It relays start, progress, success and failure on the main thread to both the caller's
 * listener and the one in the app config. startDownload registers the URL with DownloadManager
 * under that key before subscribing, so the same key later finds the model to stop or return as
 * cache. When background download is on and a small icon is set, a notification follows progress
 * and completion. Both terminal events call cancelDownload, which stops the model of the most
 * recently started update.
 */
package com.cytavel.versionupdate.module.downloader

import android.annotation.SuppressLint
import android.content.Context
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.module.downloader.plug.DownloadManager
import com.cytavel.versionupdate.module.downloader.plug.DownloadModel
import com.cytavel.versionupdate.module.downloader.plug.RxDownload
import com.cytavel.versionupdate.utils.MD5Utils
import com.cytavel.versionupdate.utils.NotificationHelper
import com.cytavel.versionupdate.utils.UpdateUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * @Description Describe: 实现下载后的缓存
 *
 */
class CacheUpdaterDownloader(val context: Context) : IUpdateDownloader {
    private val appConfig = InitDataHolder.appConfig
    /**
     * Read once at construction. An icon id of -1 turns the default notification off even when
     * background download is on.
     */
    private val isShowDefaultNotification = appConfig.isBackgroundDownload &&
            InitDataHolder.defaultUpdateUIConfig.appSmallIconId != -1

    private val notificationHelper: NotificationHelper by lazy { NotificationHelper(InitDataHolder.context!!) }

    private var updateInfo: UpdateInfo? = null

    @SuppressLint("CheckResult")
    override fun startDownload(updateInfo_: UpdateInfo, downloadListener: OnDownloadUpdateListener?) {
        this.updateInfo = updateInfo_
        // The key comes from updateInfo_.toString(), so cancelDownload and getDownloadCache find
        // this entry again only for info with the same string form.
        val cacheId = MD5Utils.encode(updateInfo_.toString())
        // Registers the URL under cacheId first; getDownload below is asked for that same id.
        DownloadManager.setDownloadModel(updateInfo_.url, cacheId, context)
        if (isShowDefaultNotification) {
            notificationHelper.initNotification(InitDataHolder.defaultUpdateUIConfig.appSmallIconId)
        }
        // Events are handled on the main thread, so listeners and notification updates run there.
        RxDownload.getDownload(cacheId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    appConfig.onDownloadUpdateListener?.onStartDownload()
                    downloadListener?.onStartDownload()
                }

                override fun onNext(integer: Any) {
                    // Because of the cast, this resolves to the Int overload below rather than
                    // calling itself.
                    onNext(integer as Int)
                }

                fun onNext(integer: Int) {
                    downloadListener?.onProgress(integer)
                    appConfig.onDownloadUpdateListener?.onProgress(integer)
                    if (isShowDefaultNotification) {
                        notificationHelper.updateProgress(integer)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // Error 4000 is raised before the listeners hear of the failure, and the model
                    // is stopped last.
                    UpdateUtils.onUpdateError(4000, throwable.message)

                    downloadListener?.onDownloadFailed()
                    appConfig.onDownloadUpdateListener?.onDownloadFailed()
                    cancelDownload()
                }

                override fun onComplete() {
                    if (isShowDefaultNotification) {
                        notificationHelper.updateProgress(100)
                    }

                    val apkPath =
                        appConfig.apkCacheDir + updateInfo_.url.substringAfterLast("/")
                    val apkFile = File(apkPath)
                    DownloadManager.saveAll()
                    downloadListener?.onDownloadSuccess(apkFile)
                    appConfig.onDownloadUpdateListener?.onDownloadSuccess(apkFile)
                    if (isShowDefaultNotification) {
                        notificationHelper.showDownloadCompleteNotification(
                            InitDataHolder.context,
                            apkFile
                        )
                    }
                    cancelDownload()
                }
            })

    }

    /**
     * Does nothing before the first startDownload. After that it stops the model keyed by the most
     * recent update info.
     */
    override fun cancelDownload() {
        updateInfo?.let {
            DownloadManager.stopDownLoad(
                context,
                DownloadManager.getModel(MD5Utils.encode(it.toString()))
            )
        }
    }

    /**
     * Uses the same MD5 key as startDownload and returns null when no model is found.
     */
    override fun getDownloadCache(updateInfo: UpdateInfo): DownloadModel? {
        return DownloadManager.getModel(MD5Utils.encode(updateInfo.toString()))
    }

}
