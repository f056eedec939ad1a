package com.cytavel.versionupdate.module.downloader.db

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(database = AppUpdateDataBase::class, name = "appUpdate")
class AppUpdateTable : BaseModel() {
    @PrimaryKey
    var cacheId: String = ""

    @Column
    var downloadUrl: String = ""//下载地址

    @Column
    var totalLength: Long = 0//总长度

    @Column
    var downloadLength: Long = 0//已下载

    @Column
    var state: Int = 0//状态

    @Column
    var progress: Int = 0//进度

}
