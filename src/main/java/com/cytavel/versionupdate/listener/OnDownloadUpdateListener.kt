package com.cytavel.versionupdate.listener

import java.io.File

/**
 * 下载监听器
 */
interface OnDownloadUpdateListener {
    /**
     * 开始下载
     */
    fun onStartDownload()

    /**
     * 下载失败
     */
    fun onDownloadFailed()

    /**
     * @param file 下载后的Apk文件
     */
    fun onDownloadSuccess(file: File)

    /**
     * @param progress 下载百分比
     */
    fun onProgress(progress: Int)

}
