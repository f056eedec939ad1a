/*
 * Shows an app-update prompt for the UpdateInfo passed in the launching intent and reacts to the
 * IDownload callbacks it implements. onCreate shows an update dialog fragment, which is either the
 * custom one from InitDataHolder or the default, unless one already survived recreation.
 * startDownload passes through a Wi-Fi-only check and then a storage permission check. download
 * then either hands the file to the background downloader and closes, or shows a progress
 * fragment. downloadFail and downloadFinish show the same dialog instance again, and the finish
 * case adds the downloaded file path to its arguments.
 */
package com.cytavel.versionupdate.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cytavel.versionupdate.R
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.listener.IDownload
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.module.downloader.AppUpdateDownLoadManager
import com.cytavel.versionupdate.utils.UpdateUtils
import com.cytavel.versionupdate.view.base.BaseDialogFragment
import com.cytavel.versionupdate.view.base.BaseDownloadProgressFragment
import com.cytavel.versionupdate.view.fragment.DownloadProgressFragment
import com.cytavel.versionupdate.view.fragment.UpdateDialogFragment
import com.cytavel.versionupdate.view.widget.AppUpdateNormalDialog
import core.support.permission.PermissionHelper
import java.io.File

/**
 * Hello UI 界面
 *
 */
internal class HelloVersionUpdateActivity : AppCompatActivity(), IDownload {

    /**
     * This is the only permission requested, and the always-denied check in
     * checkPermissionAndDownload tests the same one.
     */
    private val necessaryPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * This is kept so download() can dismiss the dialog and the download callbacks can show it
     * again, and onCreate restores it from the fragment manager after recreation.
     */
    private var updateDialogFragment: BaseDialogFragment? = null
    private var updateInfo: UpdateInfo? = null
    /**
     * This is read once when the activity is constructed and supplies isBackgroundDownload,
     * isWifiOnly and the Wi-Fi dialog texts.
     */
    private val appConfig = InitDataHolder.appConfig
    private var downloadProgressFragment: BaseDownloadProgressFragment? = null

    /**
     * If the permission is granted or already held, it downloads. If it is denied,
     * permissionDialog appears only when the denial is permanent, and an ordinary denial just
     * returns so the user can try again.
     */
    private fun checkPermissionAndDownload() {
        if (!PermissionHelper.hasPermissions(this, *necessaryPermission)) {
            val getStorage =
                PermissionHelper.with(this).runtime().permission(*necessaryPermission).onGranted {
                    // Storage permission are allowed.
                    download()
                }.onDenied {
                    // Storage permission are not allowed.
                    if (PermissionHelper.hasAlwaysDeniedPermission(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // The isShowing check keeps repeated denials from showing the dialog
                        // twice.
                        permissionDialog.let {
                            if (!it.isShowing) {
                                it.show()
                            }
                        }
                    }
                }
            getStorage.start()
        } else {
            download()
        }
    }

    /**
     * The update dialog is dismissed before either path runs, and nothing happens when updateInfo
     * is null.
     */
    private fun download() {
        updateDialogFragment?.dismiss()
        updateInfo?.run {
            // For example, isBackgroundDownload true with isForce false downloads in the
            // background and closes the activity. With isForce true, the progress fragment is
            // shown even when background download is on, so a forced update stays on screen.
            if (appConfig.isBackgroundDownload && !isForce) {//开启了后台下载,并且不是强制更新
                startBackgroundDownload(updateInfo!!)
                finishActivity()
            } else {
                downloadProgressFragment =
                    InitDataHolder.customUIConfig.downloadProgressFragment ?: DownloadProgressFragment()
                downloadProgressFragment?.let {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_UPDATE_ENTITY, updateInfo)
                    it.arguments = bundle
                }
                downloadProgressFragment?.let {
                    // Showing is skipped if this instance is already attached to the fragment
                    // manager.
                    if (!it.isAdded) {
                        it.show(supportFragmentManager)
                    }
                }
            }
        }
    }

    private fun finishActivity() {
        downloadProgressFragment?.onDestroy()
        finish()
    }

    /**
     * The update entity reaches the dialog through Bundle arguments under KEY_UPDATE_ENTITY.
     */
    private fun showDialog() {
        updateDialogFragment = InitDataHolder.customUIConfig.updateDialogFragment ?: UpdateDialogFragment()
        updateDialogFragment?.run {
            val bundle = Bundle()
            bundle.putSerializable(KEY_UPDATE_ENTITY, updateInfo)
            this.arguments = bundle
        }
        updateDialogFragment?.show(supportFragmentManager)
    }

    /**
     * Only the success callback acts. It installs the APK through the application context from
     * InitDataHolder, because this activity has already finished by the time the download
     * completes.
     */
    private fun startBackgroundDownload(info: UpdateInfo) {
        AppUpdateDownLoadManager.getDownLoader().startDownload(info, object : OnDownloadUpdateListener {
            override fun onStartDownload() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onDownloadSuccess(file: File) {
                //下载成功后直接进行安装
                val context = InitDataHolder.context!!
                UpdateUtils.installApk(context.applicationContext, file.path)
            }

            override fun onDownloadFailed() {
                //后台下载,不需要提示失败
            }
        })
    }

    /**
     * 下载失败
     */
    override fun downloadFail() {
        // The same dialog instance is shown again, if it is not attached, so the user can retry.
        updateDialogFragment?.run {
            if (!this.isAdded) {
                this.show(supportFragmentManager)
            }
        }
    }

    /**
     * 下载成功    下载成功则进行安装提示
     */
    override fun downloadFinish(file: File) {
        // The dialog's arguments are replaced with the finish flag, the file path and the entity
        // before it is shown, so it opens with the downloaded file.
        updateDialogFragment?.run {
            val bundle = Bundle()
            bundle.putString(KEY_UPDATE_DOWNLOAD_FINISH, "0")
            bundle.putString(KEY_UPDATE_DOWNLOAD_FILE_PATH, file.path)
            bundle.putSerializable(KEY_UPDATE_ENTITY, updateInfo)
            this.arguments = bundle
            updateDialogFragment?.run {
                if (!isAdded) {
                    show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * 拦截返回事件，强制更新时不响应返回
     */

    override fun onBackPressed() {
        // A forced update swallows the back press. A non-forced update, or a null updateInfo,
        // falls back to the default back handling.
        updateInfo?.let {
            if (!it.isForce) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateInfo = intent.getSerializableExtra(KEY_UPDATE_ENTITY) as UpdateInfo
        // After recreation the fragment manager has already restored the dialog, so it is found by
        // class (the custom class if configured) and onCreate returns early to avoid a second
        // copy. If no dialog is found, a new one is shown.
        if (savedInstanceState != null) {
            val dialogClass =
                InitDataHolder.customUIConfig.updateDialogFragment?.javaClass ?: UpdateDialogFragment::class.java
            updateDialogFragment =
                supportFragmentManager.fragments.firstOrNull { it.javaClass == dialogClass } as? BaseDialogFragment
            if (updateDialogFragment != null) return
        }
        val showStatusListener = InitDataHolder.defaultUpdateUIConfig.showStatusListener
        // The listener receives two actions, one showing the dialog and one finishing the
        // activity, and decides which one to run.
        if (showStatusListener != null) {
            showStatusListener.showCallback({ showDialog() }, { finishActivity() })
        } else {
            showDialog()
        }
    }

    override fun startDownload() {
        // The Wi-Fi dialog appears only when the device is off Wi-Fi and isWifiOnly is set. For
        // example, on mobile data with isWifiOnly false, startDownload goes straight to the
        // permission check.
        if (!UpdateUtils.checkWifi(this) && appConfig.isWifiOnly) {
            wifiDialog.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        } else {
            checkPermissionAndDownload()
        }
    }

    /**
     * The dialog is built on first use and then reused. Each text comes from textConfig and falls
     * back to a built-in string when that entry is null. Confirm continues to the permission check
     * and the download despite no Wi-Fi.
     */
    private val wifiDialog: AppUpdateNormalDialog by lazy {
        AppUpdateNormalDialog(this).apply {
            val tipsView: View =
                LayoutInflater.from(this@HelloVersionUpdateActivity)
                    .inflate(R.layout.dialog_version_update_normal_tips, null)
            tipsView.findViewById<TextView>(R.id.titleTv)!!.text = appConfig.textConfig.wifiTipsTitleText
                ?: getString(R.string.app_update_str_tips_title)
            tipsView.findViewById<TextView>(R.id.contentTv)!!.text = appConfig.textConfig.wifiTipsContentText
                ?: getString(R.string.app_update_str_wifi_tips)
            tipsView.findViewById<TextView>(R.id.cancelBtn)!!.text = appConfig.textConfig.wifiTipsCancelBtnText
                ?: getString(R.string.app_update_str_cancel)
            tipsView.findViewById<TextView>(R.id.cancelBtn)!!.setOnClickListener {
                dismiss()
            }
            tipsView.findViewById<TextView>(R.id.confirmBtn)!!.text = appConfig.textConfig.wifiTipsConfirmBtnText
                ?: getString(R.string.app_update_str_confirm)
            tipsView.findViewById<TextView>(R.id.confirmBtn)!!.setOnClickListener {
                checkPermissionAndDownload()
                dismiss()
            }
            setContentView(tipsView)
            // Touching outside does not close the dialog, so only its buttons close it.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * This dialog uses fixed strings. Confirm opens the system settings, where a permanently
     * denied permission can still be granted.
     */
    private val permissionDialog: AppUpdateNormalDialog by lazy {
        AppUpdateNormalDialog(this).apply {
            val tipsView: View =
                LayoutInflater.from(this@HelloVersionUpdateActivity)
                    .inflate(R.layout.dialog_version_update_normal_tips, null)
            tipsView.findViewById<TextView>(R.id.titleTv)!!.text = getString(R.string.app_update_str_tips_title)
            tipsView.findViewById<TextView>(R.id.contentTv)!!.text =
                getString(R.string.app_update_error_download_permission_denied)
            tipsView.findViewById<TextView>(R.id.cancelBtn)!!.text = getString(R.string.app_update_str_cancel)
            tipsView.findViewById<TextView>(R.id.cancelBtn)!!.setOnClickListener {
                dismiss()
            }
            tipsView.findViewById<TextView>(R.id.confirmBtn)!!.text = getString(R.string.app_update_str_confirm)
            tipsView.findViewById<TextView>(R.id.confirmBtn)!!.setOnClickListener {
                UpdateUtils.openSystemSetting(it.context)
                dismiss()
            }
            setContentView(tipsView)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * These keys name the Bundle arguments and intent extras shared with the dialog and progress
     * fragments.
     */
    companion object {
        const val KEY_UPDATE_ENTITY = "key_update_entity"
        const val KEY_UPDATE_DOWNLOAD_FINISH = "key_update_download_finish"
        const val KEY_UPDATE_DOWNLOAD_FILE_PATH = "key_update_download_file_path"

        @JvmStatic
        fun openActivity(context: Context, updateInfo: UpdateInfo) {
            val intent = Intent(context, HelloVersionUpdateActivity::class.java)
            // NEW_TASK is required because the caller's context may not be an Activity, and
            // starting an activity from a non-activity context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_UPDATE_ENTITY, updateInfo)
            context.startActivity(intent)
        }
    }

}
