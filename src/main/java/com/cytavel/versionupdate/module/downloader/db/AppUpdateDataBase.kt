package com.cytavel.versionupdate.module.downloader.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The update downloads database ("appUpdate.db"): one table, appUpdate, one row per download.
 */
class AppUpdateDataBase(context: Context) : SQLiteOpenHelper(context, "$DB_NAME.db", null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS appUpdate (cacheId TEXT PRIMARY KEY, downloadUrl TEXT, " +
                "totalLength INTEGER, downloadLength INTEGER, state INTEGER, progress INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DB_NAME = "appUpdate"
        const val DB_VERSION = 1

        /** Opened by DBRegisterHelper.register. */
        var instance: AppUpdateDataBase? = null
    }
}
