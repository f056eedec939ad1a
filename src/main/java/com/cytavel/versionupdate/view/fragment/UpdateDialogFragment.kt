/*
 * Shows the update prompt: a title, a description, an optional close button, and an update button
 * whose action depends on the cached download. initData reads the UpdateInfo from the bundle.
 * initScreenInfo must run before initUpdateInfo, because adjustTextHeight, called at the end of
 * initUpdateInfo, uses the screen point and measure specs. The update button either installs a
 * fully cached APK or, when there is network, notifies the configured listener and calls
 * mDownload's startDownload. downFinish later rewires the button to install the finished file.
 */
package com.cytavel.versionupdate.view.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.versionupdate.R
import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.listener.NoDoubleClickListener
import com.cytavel.versionupdate.module.downloader.AppUpdateDownLoadManager
import com.cytavel.versionupdate.utils.UpdateUtils
import com.cytavel.versionupdate.view.base.BaseDialogFragment
import com.cytavel.versionupdate.view.widget.CustomNestedScrollView
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

internal class UpdateDialogFragment : BaseDialogFragment() {

    private var mUpdateInfo: UpdateInfo?=null

    /**
     * Screen size in pixels, filled in by initScreenInfo.
     */
    private val point: Point by lazy {
        Point()
    }

    /**
     * These hold MeasureSpec values (a size plus the AT_MOST mode), not raw pixels. They are used
     * to measure the root layout.
     */
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    /**
     * Read once, when the fragment instance is created.
     */
    private val appConfig = InitDataHolder.appConfig

    override fun getLayoutId(): Int = R.layout.dialog_version_update

    override fun initView(view: View) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Without a bundle there is nothing to show, so the host activity is closed instead.
            activity?.finish()
            return
        }
        mUpdateInfo = savedInstanceState.getSerializable("key_update_entity") as UpdateInfo
        if(null != mUpdateInfo){
            initScreenInfo()
            initUpdateInfo()
            initListeners()
        }
    }

    /**
     * Example: a screen height of 2000 gives a cap of 1200. If the layout measures 1500, the
     * scroll view gets 1200 minus the heights of the image, title, button and close icon, e.g.
     * 1200 - 650 = 550.
     */
    private fun adjustTextHeight() {
        view?.findViewById<RelativeLayout>(R.id.versionUpdateRl)?.let {
            it.measure(mScreenWidth, mScreenHeight)
            // Keep the dialog within 60% of the screen height by shrinking the scrollable content
            if (it.measuredHeight > (point.y * 0.6).toInt()) {
                val layoutParams = view?.findViewById<CustomNestedScrollView>(R.id.versionContentScro)?.layoutParams
                val upHeight = getViewHeight(view?.findViewById<RoundedImageView>(R.id.versionTopIv) as View)
                val titleHeight = getViewHeight(view?.findViewById<TextView>(R.id.versionTitleTv) as View)
                val updateHeight = getViewHeight(view?.findViewById<TextView>(R.id.versionUpdateTv) as View)
                val closeHeight = getViewHeight(view?.findViewById<ImageView>(R.id.versionCloseIv) as View)
                layoutParams?.height = (point.y * 0.6).toInt() - upHeight - titleHeight - updateHeight - closeHeight
            }
        }

    }

    /**
     * Returns the height plus the top and bottom margins. It counts 0 for GONE views, such as the
     * close button on forced updates, and for views without RelativeLayout params.
     */
    private fun getViewHeight(view: View): Int {
        if (view.visibility != View.GONE) {
            val layoutParams = view.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                return view.measuredHeight + layoutParams.bottomMargin + layoutParams.topMargin
            }
        }
        return 0
    }

    private fun initListeners() {
        // Closing dismisses the dialog and finishes the activity before the configured close
        // listener gets the UpdateInfo.
        view?.findViewById<ImageView>(R.id.versionCloseIv)?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
                activity?.finish()
                InitDataHolder.defaultUpdateUIConfig?.closeBtnListener?.apply {
                    this.onClick(mUpdateInfo)
                }
            }
        })
        view?.findViewById<TextView>(R.id.versionUpdateTv)?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Install straight away if a complete download is already cached
                if (appConfig.downloadStrategy == DownloadStrategy.CACHE_DOWNLOAD) {
                    val downloadCache = AppUpdateDownLoadManager.getDownLoader().getDownloadCache(mUpdateInfo!!)
                    if (downloadCache != null
                            && downloadCache.downloadLength == downloadCache.totalLength
                            && File(downloadCache.sdCardFile).exists()
                            && File(downloadCache.sdCardFile).length() > 0) {
                        UpdateUtils.installApk(activity, downloadCache.sdCardFile)
                        return
                    }
                }
                // With no network nothing starts and only the error is reported.
                if (UpdateUtils.checkNetwork(context)) {
                    InitDataHolder.defaultUpdateUIConfig?.updateBtnListener?.apply {
                        this.onClick(mUpdateInfo)
                    }
                    mDownload?.startDownload()
                } else {
                    UpdateUtils.onUpdateError(2002)
                }
            }
        })
    }

    private fun initScreenInfo() {
        // getSize fills point in place. Without an activity it stays at 0,0, so both specs cap at
        // 0.
        activity?.windowManager?.defaultDisplay?.getSize(point)
        mScreenWidth = View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST)
        mScreenHeight = View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.AT_MOST)
    }

    private fun initUpdateInfo() {
        view?.findViewById<TextView>(R.id.versionUpdateTv)?.text =appConfig.textConfig.updateText ?: getString(R.string.app_update_str_version_update_confirm)
        // A topImgResId of 0 means none is configured, so the default drawable is used.
        view?.findViewById<RoundedImageView>(R.id.versionTopIv)?.setImageResource(if (appConfig.textConfig.topImgResId != 0) appConfig.textConfig.topImgResId else R.drawable.user_version_update)
        // This is the same completeness test as the update button uses, so the label reads install
        // exactly when a click would install.
        if (appConfig.downloadStrategy == DownloadStrategy.CACHE_DOWNLOAD) {
            val downloadCache = AppUpdateDownLoadManager.getDownLoader().getDownloadCache(mUpdateInfo!!)
            if (downloadCache != null
                    && downloadCache.downloadLength == downloadCache.totalLength
                    && File(downloadCache.sdCardFile).exists()
                    && File(downloadCache.sdCardFile).length() > 0) {
                view?.findViewById<TextView>(R.id.versionUpdateTv)?.text =appConfig.textConfig.installUpdateText ?: getString(R.string.app_update_str_version_update_install)
            }
        }
        view?.findViewById<TextView>(R.id.versionMsgTv)?.text =mUpdateInfo!!.desc
        view?.findViewById<TextView>(R.id.versionTitleTv)?.text =appConfig.textConfig.updateTitleText ?: getString(R.string.app_update_str_version_update_title)
        mUpdateInfo?.let {
            // Forced updates hide the close button. GONE also makes getViewHeight count it as 0 in
            // adjustTextHeight.
            if (!it.isForce) {
                view?.findViewById<ImageView>(R.id.versionCloseIv)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.versionCloseIv)?.visibility = View.GONE
            }
        } ?: apply {
            view?.findViewById<ImageView>(R.id.versionCloseIv)?.visibility = View.GONE
        }
        // Runs last so the measurement includes the texts and visibility just set.
        adjustTextHeight()

    }


    /**
     * Replaces the double-click-guarded listener with a plain one that installs filePath through
     * the application context, so later clicks no longer start a download.
     */
    override fun downFinish(filePath: String) {
        view?.findViewById<TextView>(R.id.versionUpdateTv)?.text =appConfig.textConfig.installUpdateText ?: getString(R.string.app_update_str_version_update_install)
        view?.findViewById<TextView>(R.id.versionUpdateTv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UpdateUtils.installApk(InitDataHolder.context!!.applicationContext, filePath)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
