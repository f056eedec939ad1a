/*
 * Holds fixed update settings: no forced update, no silent download, the library's default
 * download strategy and its default dialog text configuration. The listener setters accept a
 * listener and return without doing anything with it.
 */
package app.update

import android.os.Environment
import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.init.config.DefaultTextConfig
import com.cytavel.versionupdate.listener.OnCheckUpdateListener
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.listener.OnUpdateFailureListener
import java.io.File
import java.util.LinkedHashMap

class UpdateConfig {
    val forceUpdate: Boolean = false//是否强制更新
    val silentDownload: Boolean = false//静默下载
    val downloadStrategy: DownloadStrategy//apk更新下载策略
    val textConfig: DefaultTextConfig//使用默认提示框时UI显示字符串配置

    init {
        //下载目录，未保存
        val apkCacheDir =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path}${File.separator}"
        // Both vals without initializers must be assigned in this init block, because Kotlin
        // requires every val to be set once construction finishes.
        downloadStrategy = DownloadStrategy.DEFAULT
        LinkedHashMap<String, String>()//下载时请求头的参数，未保存
        textConfig = DefaultTextConfig()
    }

    //检测新版本时更新监听，不做保存
    internal fun setOnCheckUpdateListener(onCheckUpdateListener: OnCheckUpdateListener) {}

    //下载更新时的监听，不做保存
    internal fun setOnDownloadUpdateListener(onDownloadUpdateListener: OnDownloadUpdateListener) {}

    //更新apk发生错误时的监听，不做保存
    fun setOnUpdateFailureListener(onUpdateFailureListener: OnUpdateFailureListener) {}
}
