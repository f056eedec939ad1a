/*
 * Screen that drives an in-app update: onCreate takes an UpdateInfo from the "key_update_entity"
 * extra and shows an update dialog fragment, optionally gated by a configured status listener. As
 * an IDownload, startDownload checks Wi-Fi and the force-update setting, then
 * checkPermissionAndDownload secures storage permission before download runs. download either
 * starts a silent background download that installs the APK, then closes the screen, or shows a
 * progress fragment. updateInfo and updateDialogFragment are shared state: showDialog must run
 * first, or the fail and finish callbacks have no fragment to re-show.
 */
package com.dravarix.game.yiju.update

import android.Manifest
import android.os.Bundle
import android.widget.TextView
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.update.UpdateConfig
import app.update.UpdateConfigHolder
import com.dravarix.game.yiju.R
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.listener.IDownload
import com.cytavel.versionupdate.listener.OnDownloadUpdateListener
import com.cytavel.versionupdate.module.downloader.AppUpdateDownLoadManager
import com.cytavel.versionupdate.utils.UpdateUtils
import com.cytavel.versionupdate.view.base.BaseDialogFragment
import com.cytavel.versionupdate.view.base.BaseDownloadProgressFragment
import com.cytavel.versionupdate.view.fragment.DownloadProgressFragment
import com.cytavel.versionupdate.view.fragment.UpdateDialogFragment
import com.cytavel.versionupdate.view.widget.AppUpdateNormalDialog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.io.File

/**
 * 版本更新启动中介Activity
 *
 */
class HelloVersionUpdateActivity : AppCompatActivity(), IDownload {

    /**
     * Assigned in showDialog and re-shown by downloadFail and downloadFinish; while null those
     * callbacks do nothing.
     */
    private var updateDialogFragment: BaseDialogFragment? = null
    private var downloadProgressFragment: BaseDownloadProgressFragment? = null
    /**
     * Read by download and onBackPressed; when null, download does nothing and back always works.
     */
    private var updateInfo: UpdateInfo? = null
    private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val updateConfig: UpdateConfig = UpdateConfigHolder.updateConfig

    /**
     * Built on first use in startDownload; each label takes the configured text, falling back to a
     * string resource when the config value is null.
     */
    private val wifiDialog: AppUpdateNormalDialog by lazy {
        AppUpdateNormalDialog(this@HelloVersionUpdateActivity).apply {
            val view = LayoutInflater.from(this@HelloVersionUpdateActivity)
                .inflate(R.layout.appupdate_layout_tip_dialog, null)
            view.findViewById<TextView>(R.id.titleTv).text = updateConfig.textConfig.wifiTipsTitleText
                ?: getString(R.string.app_update_wifi_tips_title)
            view.findViewById<TextView>(R.id.contentTv).text = updateConfig.textConfig.wifiTipsContentText
                ?: getString(R.string.app_update_wifi_tips_content)
            view.findViewById<TextView>(R.id.cancelBtn).text = updateConfig.textConfig.wifiTipsCancelBtnText
                ?: getString(R.string.app_update_wifi_tips_cancel)
            view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
                dismiss()
            }
            view.findViewById<TextView>(R.id.confirmBtn).text = updateConfig.textConfig.wifiTipsConfirmBtnText
                ?: getString(R.string.app_update_wifi_tips_confirm)
            view.findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
                // Confirming continues into the permission check, so a forced update can still
                // proceed over mobile data.
                checkPermissionAndDownload()
                dismiss()
            }
            setContentView(view)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Shown only after storage permission is permanently denied, because a runtime request can no
     * longer succeed and only system settings can grant it.
     */
    private val permissionDialog: AppUpdateNormalDialog by lazy {
        AppUpdateNormalDialog(this).apply {
            val view = LayoutInflater.from(this@HelloVersionUpdateActivity)
                .inflate(R.layout.appupdate_layout_tip_dialog, null)
            view.findViewById<TextView>(R.id.titleTv).run {
                text = getString(R.string.app_update_wifi_tips_title)
            }
            view.findViewById<TextView>(R.id.contentTv).run {
                text = getString(R.string.app_update_permission_content)
            }
            view.findViewById<TextView>(R.id.cancelBtn).run {
                text = getString(R.string.app_update_wifi_tips_cancel)
                setOnClickListener { dismiss() }
            }
            view.findViewById<TextView>(R.id.confirmBtn).run {
                text = getString(R.string.app_update_wifi_tips_confirm)
                setOnClickListener {
                    UpdateUtils.openSystemSetting(it.context)
                    dismiss()
                }
            }
            setContentView(view)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Downloads at once if permission is held; otherwise it asks. On denial the settings dialog
     * appears only when the denial is permanent and the dialog is not already up; an ordinary
     * denial leaves the screen as is.
     */
    private fun checkPermissionAndDownload() {
        if (AndPermission.hasPermissions(this, storagePermissions)) {
            download()
        } else {
            AndPermission.with(this)
                .runtime()
                .permission(storagePermissions)
                .onGranted(Action<MutableList<String>> {
                    download()
                })
                .onDenied { permissions ->
                    if (AndPermission.hasAlwaysDeniedPermission(
                            this@HelloVersionUpdateActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) && !permissionDialog.isShowing
                    ) {
                        permissionDialog.show()
                    }
                }.start()
        }
    }


    private fun download() {
        // The update dialog is dismissed before either path so it does not stay under the progress
        // UI or the finishing screen.
        updateDialogFragment?.dismiss()
        updateInfo?.run {
            // A silent download applies only to optional updates; a forced update always shows
            // progress on screen.
            if (updateConfig.silentDownload && !isForce()) {
                startBackgroundDownload(this)
                finishActivity()
            } else {
                downloadProgressFragment = UpdateConfigHolder.customUIConfig.downloadProgressFragment
                    ?: DownloadProgressFragment()
                downloadProgressFragment?.arguments = Bundle().apply {
                    putSerializable("key_update_entity", updateInfo)
                }
                downloadProgressFragment?.run {
                    // The isAdded check keeps the same fragment from being added twice.
                    if (!isAdded) {
                        show(supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun downloadFail() {
        // Comparing with false skips a null fragment, since null == false is false, so only an
        // existing, detached dialog is shown again.
        if (updateDialogFragment?.isAdded == false) {
            updateDialogFragment?.show(supportFragmentManager)
        }
    }


    override fun downloadFinish(file: File) {
        // The finish flag and file path travel to the dialog as arguments, with the same entity it
        // received in showDialog.
        updateDialogFragment?.arguments = Bundle().apply {
            putString("key_update_download_finish", "0")
            putString("key_update_download_file_path", file.path)
            putSerializable("key_update_entity", updateInfo)
        }
        updateDialogFragment?.run {
            if (!isAdded) {
                show(supportFragmentManager)
            }
        }
    }

    /**
     * Called after a silent download starts and by the status listener's second callback.
     */
    fun finishActivity() {
        downloadProgressFragment?.onDestroy()
        finish()
    }

    /**
     * Back is blocked only when updateInfo exists and is forced; a missing updateInfo or an
     * optional update lets it through.
     */
    override fun onBackPressed() {
        updateInfo?.let {
            if (!it.isForce()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    /**
     * A nested, non-inner class, so it holds no reference to the activity and outlives
     * finishActivity. Only success has an effect: it installs the APK. The `!!` throws if
     * UpdateConfigHolder.appContext is unset.
     */
    private class ApkInstallListener : OnDownloadUpdateListener {
        override fun onStartDownload() {

        }

        override fun onDownloadSuccess(file: File) {
            UpdateUtils.installApk(
                UpdateConfigHolder.appContext!!.applicationContext,
                file.path
            )
        }

        override fun onDownloadFailed() {

        }

        override fun onProgress(p: Int) {

        }
    }

    private fun startBackgroundDownload(updateInfo: UpdateInfo) {
        AppUpdateDownLoadManager.getDownLoader().startDownload(updateInfo, ApkInstallListener())
    }

    override fun startDownload() {
        // Example: forceUpdate is true on mobile data, so the Wi-Fi tip is shown; on Wi-Fi, or
        // when forceUpdate is false, it goes straight to the permission check.
        if (UpdateUtils.checkWifi(this) || !updateConfig.forceUpdate) {
            checkPermissionAndDownload()
        } else {
            if (!wifiDialog.isShowing) wifiDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present: a null would fail the cast to non-null UpdateInfo.
        updateInfo =
            intent.getSerializableExtra("key_update_entity") as UpdateInfo
        // A configured listener decides: its first callback shows the dialog, its second closes
        // the screen; without one the dialog is shown at once.
        UpdateConfigHolder.defaultUIConfig.showStatusListener?.run {
            showCallback({
                showDialog()
            }, {
                finishActivity()

            })
        } ?: showDialog()
    }

    private fun showDialog() {
        // A custom fragment from the config takes precedence over the default
        // UpdateDialogFragment.
        updateDialogFragment =
            UpdateConfigHolder.customUIConfig.updateDialogFragment ?: UpdateDialogFragment()
        updateDialogFragment?.arguments = Bundle().apply {
            putSerializable("key_update_entity", updateInfo)
        }
        updateDialogFragment?.show(supportFragmentManager)
    }

    companion object
}
