package com.cytavel.versionupdate.module.downloader.db

import c.u.a.a.f.e.m
import c.u.a.a.f.e.n
import c.u.a.a.g.l.j.c_2

import com.cytavel.versionupdate.module.downloader.plug.DownloadConfig
import com.cytavel.versionupdate.module.downloader.plug.DownloadModel
import com.cytavel.versionupdate.module.downloader.plug.IDownloadDb
import com.raizlabs.android.dbflow.config.FlowManager

import e.a.g_2

import java.util.HashMap

class DataBase : IDownloadDb {
    override fun saveToDb(map: HashMap<String, DownloadModel>?) {
        g_2.a(map).a({ data ->
            FlowManager.a(AppUpdateDataBase::class.java)
                    .a(c_2(
                            fun(databaseWrapper) {
                                if (data != null) {
                                    for ((_, value) in data) {
                                        try {
                                            val appUpdateModel = m.a().a(AppUpdateTable::class.java)
                                                    .a(AppUpdateTable_Table.cacheId.a(value.cacheId)).e()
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
                    .a()
                    .b()

        }, {
            e -> e.printStackTrace()
        })
    }

    override fun saveToDb(model: DownloadModel?) {
        if(model != null){
            try {
                FlowManager.a(AppUpdateDataBase::class.java)
                        .a(c_2(
                                fun(databaseWrapper) {
                                    try {
                                        val appUpdateModel = m.a().a(AppUpdateTable::class.java)
                                                .a(AppUpdateTable_Table.cacheId.a(model.cacheId)).e()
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
                        .a()
                        .b()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getFromDB(config: DownloadConfig): HashMap<String, DownloadModel> {
        val items = n()
                .a(AppUpdateTable::class.java)
                .d();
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
