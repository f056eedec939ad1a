/*
 * Holds the download folder and an optional state store, built only through Builder. A folder left
 * unset stays empty, and DownloadManager then writes into the app's cache directory instead.
 */
package com.cytavel.versionupdate.module.downloader.plug

/**
 * Where downloads are written and where their states are kept.
 */
class DownloadConfig private constructor(val downloadFolder: String, val downloadDb: IDownloadDb?) {

    class Builder {
        private var downloadFolder: String = ""
        private var downloadDb: IDownloadDb? = null

        fun setDownloadFolder(folder: String): Builder {
            downloadFolder = folder
            return this
        }

        fun setDownloadDb(db: IDownloadDb): Builder {
            downloadDb = db
            return this
        }

        fun builder(): DownloadConfig = DownloadConfig(downloadFolder, downloadDb)
    }
}
