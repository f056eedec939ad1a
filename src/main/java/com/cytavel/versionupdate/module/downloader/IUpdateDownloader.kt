package com.cytavel.versionupdate.module.downloader

import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.module.downloader.plug.DownloadModel

interface IUpdateDownloader {

    //开始下载
    fun startDownload(updateInfo: UpdateInfo, listener: OnDownloadUpdateListener?)

    fun getDownloadCache(updateInfo: UpdateInfo): DownloadModel?

    fun cancelDownload()

}
