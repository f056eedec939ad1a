package com.cytavel.versionupdate.module.downloader

import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.init.InitDataHolder

/**
 * The downloader the update screens use: the resumable cache downloader for the CACHE_DOWNLOAD
 * strategy, else the system DownloadManager one. Made once, with the module's context.
 */
object AppUpdateDownLoadManager {
    private var downLoader: IUpdateDownloader? = null

    fun getDownLoader(): IUpdateDownloader {
        return downLoader ?: (if (InitDataHolder.appConfig.downloadStrategy == DownloadStrategy.CACHE_DOWNLOAD) {
            CacheUpdaterDownloader(InitDataHolder.context!!)
        } else {
            DefaultUpdateDownloader(InitDataHolder.context!!)
        }).also { downLoader = it }
    }
}
