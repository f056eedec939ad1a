/*
 * Shows a progress dialog for an update download, starts the download through
 * AppUpdateDownLoadManager's downloader and mirrors its callbacks in the view. initData reads the
 * UpdateInfo from the bundle, fills the bar and text with any cached partial progress, then calls
 * startDownload with mOnDownloadUpdateListener. Progress callbacks go to updateProgressDialog,
 * which closes the fragment at 100. On success the file goes to mDownload and is installed; on
 * failure mDownload is only told. The downloader is cancelled both on reaching 100 and in
 * onDestroy.
 */
package com.cytavel.versionupdate.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cytavel.versionupdate.R
import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.module.downloader.AppUpdateDownLoadManager
import com.cytavel.versionupdate.utils.UpdateUtils
import com.cytavel.versionupdate.view.base.BaseDownloadProgressFragment
import com.cytavel.versionupdate.view.widget.HelloDownloadProgressBar
import java.io.File

internal class DownloadProgressFragment : BaseDownloadProgressFragment() {

    private var mUpdateInfo: UpdateInfo?=null

    private var mDownLoadDialog: Dialog?=null

    /**
     * The listener passed to startDownload in initData. Installing uses the application context
     * from InitDataHolder, so it does not depend on this fragment still being attached.
     */
    private val mOnDownloadUpdateListener = object:OnDownloadUpdateListener{
        override fun onDownloadSuccess(file: File) {
            mDownload?.downloadFinish(file)
            UpdateUtils.installApk(InitDataHolder.context!!.applicationContext,file.path)

        }

        override fun onProgress(progress: Int) {
            updateProgressDialog(progress)
        }

        override fun onDownloadFailed() {
            // The failure is passed on only while the fragment is attached to a context.
            if(null != context){
                mDownload?.downloadFail()
            }
        }

        override fun onStartDownload() {

        }

    }

    /**
     * Nothing happens once the view is gone, because progressText is then null. Example: 42 sets
     * the text and bar to 42 and shows the dialog again if it is hidden. 100 cancels the
     * downloader and dismisses.
     */
    private fun updateProgressDialog(progress: Int) {
        val progressText = view?.findViewById<TextView>(R.id.downloadProgressTv)
        if (progressText != null) {
            view?.findViewById<TextView>(R.id.downloadProgressTv)?.text = progressText.resources.getString(R.string.app_update_str_version_update_download_progress, progress)
            view?.findViewById<HelloDownloadProgressBar>(R.id.downloadProgressBar)?.progress = progress
            if (progress < 100) {
                if (mDownLoadDialog != null && true != mDownLoadDialog?.isShowing) {
                    mDownLoadDialog?.show()
                }
            } else {
                // Download complete: release the downloader and close the progress dialog
                AppUpdateDownLoadManager.getDownLoader().cancelDownload()
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_version_update_progress

    override fun initView(view: View) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a bundle there is no UpdateInfo to download, so the fragment closes itself.
        if (savedInstanceState == null) {
            dismiss()
            return
        }
        mUpdateInfo = savedInstanceState.getSerializable("key_update_entity") as UpdateInfo
        mDownLoadDialog = dialog
        if(mDownLoadDialog!=null && true!=mDownLoadDialog?.isShowing){
            mDownLoadDialog?.show()
        }
        mUpdateInfo?.let {
            view?.findViewById<HelloDownloadProgressBar>(R.id.downloadProgressBar)?.max = 100
            // Resume from the cached progress when a partial download exists on disk
            val progress: Int = if (InitDataHolder.appConfig.downloadStrategy == DownloadStrategy.CACHE_DOWNLOAD) {
                val downloadCache = AppUpdateDownLoadManager.getDownLoader().getDownloadCache(mUpdateInfo!!)
                // Only a partial cache counts. For example, 300 of 1000 bytes with a non-empty
                // file resumes at the cache's progress. A full 1000 of 1000, a missing or empty
                // file, or another strategy starts the display at 0.
                if (downloadCache != null
                        && downloadCache.downloadLength < downloadCache.totalLength
                        && File(downloadCache.sdCardFile).exists()
                        && File(downloadCache.sdCardFile).length() > 0) {
                    downloadCache.progress
                } else 0
            } else 0
            view?.findViewById<HelloDownloadProgressBar>(R.id.downloadProgressBar)?.progress = progress
            view?.findViewById<TextView>(R.id.downloadProgressTv)?.text = resources.getString(R.string.app_update_str_version_update_download_progress, progress)
            AppUpdateDownLoadManager.getDownLoader().startDownload(it, mOnDownloadUpdateListener)
        }

    }

    /**
     * Cancelling here stops the download once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUpdateDownLoadManager.getDownLoader().cancelDownload()
    }

}
