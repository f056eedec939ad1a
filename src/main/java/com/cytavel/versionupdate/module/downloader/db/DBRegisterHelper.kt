package com.cytavel.versionupdate.module.downloader.db

import android.content.Context
import android.util.Log

object DBRegisterHelper {
    const val TAG = "DBHelper"
    fun register(context: Context) {
        try {
            AppUpdateDataBase.instance = AppUpdateDataBase(context.applicationContext)
        } catch (e: Exception) {
            Log.e(TAG, "db init error", e)
        }
        checkDB(context)
    }

    private fun checkDB(context: Context) {
        try {
            if (!AppUpdateDataBase.instance!!.readableDatabase.isDatabaseIntegrityOk) {
                deleteDB(context)
            }
        } catch (e: Exception) {
            deleteDB(context)
        }
    }

    private fun deleteDB(context: Context) {
        val file = context.getDatabasePath(AppUpdateDataBase.DB_NAME + ".db")
        if (file != null && file.exists()) {
            if (!file.delete()) {
                Log.e(TAG, "delete db failed!")
            }
        }
    }
}
