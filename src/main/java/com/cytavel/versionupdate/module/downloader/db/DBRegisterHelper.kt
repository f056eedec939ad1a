package com.cytavel.versionupdate.module.downloader.db

import android.content.Context
import android.util.Log

import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.config.versionupdateGeneratedDatabaseHolder

object DBRegisterHelper {
    const val TAG = "DBHelper"
    fun register(context: Context) {
        val configBuilder = FlowConfig.Builder(context.applicationContext)
        configBuilder.addDatabaseHolder(versionupdateGeneratedDatabaseHolder::class.java)
        configBuilder.openDatabasesOnInit(true)
        try {
            FlowManager.init(configBuilder.build())
        } catch (e: Exception) {
            Log.e(TAG, "db init error", e)
        }
        checkDB(context)
    }

    private fun checkDB(context: Context) {
        try {
            if (!FlowManager.isDatabaseIntegrityOk(AppUpdateDataBase.DB_NAME)) {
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
