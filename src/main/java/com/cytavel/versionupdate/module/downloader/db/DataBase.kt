package com.cytavel.versionupdate.module.downloader.db

import com.cytavel.versionupdate.module.downloader.plug.DownloadConfig
import com.cytavel.versionupdate.module.downloader.plug.DownloadModel
import com.cytavel.versionupdate.module.downloader.plug.IDownloadDb
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction

import io.reactivex.Observable

import java.util.HashMap

class DataBase : IDownloadDb {
    override fun saveToDb(map: HashMap<String, DownloadModel>?) {
        if (map == null) return
        Observable.just(map).subscribe({ data ->
            FlowManager.getDatabase(AppUpdateDataBase::class.java)
                    .beginTransactionAsync(ITransaction(
                            fun(databaseWrapper) {
                                if (data != null) {
                                    for ((_, value) in data) {
                                        try {
                                            val appUpdateModel = SQLite.select().from(AppUpdateTable::class.java)
                                                    .where(AppUpdateTable_Table.cacheId.eq(value.cacheId)).querySingle()
                                            if (appUpdateModel != null) {
                                                appUpdateModel.cacheId = value.cacheId
                                                appUpdateModel.state = value.state
                                                appUpdateModel.totalLength = value.totalLength
                                                appUpdateModel.downloadLength = value.downloadLength
                                                appUpdateModel.progress = value.progress
                                                appUpdateModel.downloadUrl = value.downloadUrl
                                                appUpdateModel.update()
                                            } else {
                                                val appUpdateMode = AppUpdateTable()
                                                appUpdateMode.cacheId = value.cacheId
                                                appUpdateMode.downloadUrl = value.downloadUrl
                                                appUpdateMode.progress = value.progress
                                                appUpdateMode.state = value.state
                                                appUpdateMode.totalLength = value.totalLength
                                                appUpdateMode.downloadLength = value.downloadLength
                                                appUpdateMode.save()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            )
                    )
                    .build()
                    .execute()

        }, {
            e -> e.printStackTrace()
        })
    }

    override fun saveToDb(model: DownloadModel?) {
        if(model != null){
            try {
                FlowManager.getDatabase(AppUpdateDataBase::class.java)
                        .beginTransactionAsync(ITransaction(
                                fun(databaseWrapper) {
                                    try {
                                        val appUpdateModel = SQLite.select().from(AppUpdateTable::class.java)
                                                .where(AppUpdateTable_Table.cacheId.eq(model.cacheId)).querySingle()
                                        if (appUpdateModel != null) {
                                            appUpdateModel.cacheId = model.cacheId
                                            appUpdateModel.state = model.state
                                            appUpdateModel.totalLength = model.totalLength
                                            appUpdateModel.downloadLength = model.downloadLength
                                            appUpdateModel.progress = model.progress
                                            appUpdateModel.downloadUrl = model.downloadUrl
                                            appUpdateModel.update()
                                        } else {
                                            val appUpdateMode = AppUpdateTable()
                                            appUpdateMode.cacheId = model.cacheId
                                            appUpdateMode.downloadUrl = model.downloadUrl
                                            appUpdateMode.progress = model.progress
                                            appUpdateMode.state = model.state
                                            appUpdateMode.totalLength = model.totalLength
                                            appUpdateMode.downloadLength = model.downloadLength
                                            appUpdateMode.save()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                )
                        )
                        .build()
                        .execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getFromDB(config: DownloadConfig): HashMap<String, DownloadModel> {
        val items = Select()
                .from(AppUpdateTable::class.java)
                .queryList();
        val dataList = HashMap<String, DownloadModel>()
        items?.forEach {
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
        return dataList
    }
}
