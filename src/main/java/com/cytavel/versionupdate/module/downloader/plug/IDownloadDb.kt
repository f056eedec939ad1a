package com.cytavel.versionupdate.module.downloader.plug

import java.util.HashMap

/**
 * Where the download states are kept between runs, so a download can resume.
 */
interface IDownloadDb {
    fun saveToDb(map: HashMap<String, DownloadModel>?)

    fun saveToDb(model: DownloadModel?)

    fun getFromDB(config: DownloadConfig): HashMap<String, DownloadModel>
}
