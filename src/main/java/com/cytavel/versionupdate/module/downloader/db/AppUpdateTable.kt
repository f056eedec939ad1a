package com.cytavel.versionupdate.module.downloader.db

/**
 * One row of the appUpdate table.
 */
class AppUpdateTable {
    var cacheId: String = ""

    var downloadUrl: String = ""//下载地址

    var totalLength: Long = 0//总长度

    var downloadLength: Long = 0//已下载

    var state: Int = 0//状态

    var progress: Int = 0//进度

}
