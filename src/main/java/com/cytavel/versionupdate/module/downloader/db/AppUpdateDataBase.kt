package com.cytavel.versionupdate.module.downloader.db

class AppUpdateDataBase {
    companion object {
        const val DB_NAME = "appUpdate"
        const val DB_VERSION = 1
    }
}
