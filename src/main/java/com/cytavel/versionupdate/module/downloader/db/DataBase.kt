package com.cytavel.versionupdate.module.downloader.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.cytavel.versionupdate.module.downloader.plug.DownloadConfig
import com.cytavel.versionupdate.module.downloader.plug.DownloadModel
import com.cytavel.versionupdate.module.downloader.plug.IDownloadDb

import java.util.HashMap

/**
 * Keeps the download states in the appUpdate table: one row per cache id, inserted or updated.
 */
class DataBase : IDownloadDb {
    override fun saveToDb(map: HashMap<String, DownloadModel>?) {
        val db = AppUpdateDataBase.instance?.writableDatabase ?: return
        if (map == null) return
        db.beginTransaction()
        try {
            for ((_, value) in map) {
                try {
                    save(db, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun saveToDb(model: DownloadModel?) {
        if (model != null) {
            try {
                val db = AppUpdateDataBase.instance?.writableDatabase ?: return
                save(db, model)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun save(db: SQLiteDatabase, model: DownloadModel) {
        val values = ContentValues()
        values.put("cacheId", model.cacheId)
        values.put("downloadUrl", model.downloadUrl)
        values.put("totalLength", model.totalLength)
        values.put("downloadLength", model.downloadLength)
        values.put("state", model.state)
        values.put("progress", model.progress)
        db.insertWithOnConflict("appUpdate", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun getFromDB(config: DownloadConfig): HashMap<String, DownloadModel> {
        val dataList = HashMap<String, DownloadModel>()
        val db = AppUpdateDataBase.instance?.readableDatabase ?: return dataList
        db.query("appUpdate", null, null, null, null, null, null).use { c ->
            while (c.moveToNext()) {
                val it = AppUpdateTable()
                it.cacheId = c.getString(c.getColumnIndexOrThrow("cacheId"))
                it.downloadUrl = c.getString(c.getColumnIndexOrThrow("downloadUrl")) ?: ""
                it.totalLength = c.getLong(c.getColumnIndexOrThrow("totalLength"))
                it.downloadLength = c.getLong(c.getColumnIndexOrThrow("downloadLength"))
                it.state = c.getInt(c.getColumnIndexOrThrow("state"))
                it.progress = c.getInt(c.getColumnIndexOrThrow("progress"))
                val tag = it.cacheId
                val downloadModel = DownloadModel()
                downloadModel.cacheId = it.cacheId
                downloadModel.totalLength = it.totalLength
                downloadModel.downloadLength = it.downloadLength
                downloadModel.progress = it.progress
                downloadModel.downloadUrl = it.downloadUrl
                downloadModel.state = it.state
                dataList[tag] = downloadModel
            }
        }
        return dataList
    }
}
