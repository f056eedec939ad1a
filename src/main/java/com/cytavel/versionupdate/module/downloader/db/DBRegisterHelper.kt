package com.cytavel.versionupdate.module.downloader.db

import android.content.Context
import android.util.Log

import c.u.a.a.b.e_2
import c.u.a.a.b.i_2

import com.raizlabs.android.dbflow.config.FlowManager

object DBRegisterHelper {
    const val TAG = "DBHelper"
    fun register(context: Context) {
        val configBuilder = e_2.a_2(context.applicationContext)
        configBuilder.a(i_2::class.java)
        configBuilder.a(true)
        try {
            FlowManager.a(configBuilder.a())
        } catch (e: Exception) {
            Log.e(TAG, "db init error", e)
        }
        checkDB(context)
    }

    private fun checkDB(context: Context) {
        try {
            if (!FlowManager.b(AppUpdateDataBase.DB_NAME)) {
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
