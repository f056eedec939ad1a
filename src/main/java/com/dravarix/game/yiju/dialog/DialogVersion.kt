/*
 * Shows an app-update prompt as a dialog fragment, rebuilt from an UpdateInfo in the saved state.
 * Without that state it finishes the host activity instead. initData calls initScreenInfo, then
 * initUpdateInfo, then initListeners, because the later steps measure with the screen data. The
 * update button installs an already complete cached download, or else starts a download when the
 * network is up. downFinish then turns the button into an install action. Texts and images come
 * from the shared update configuration, with string and drawable resources as fallbacks.
 */
package com.dravarix.game.yiju.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dravarix.game.yiju.R
import com.cytavel.versionupdate.entity.DownloadStrategy
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.listener.NoDoubleClickListener
import com.cytavel.versionupdate.module.downloader.AppUpdateDownLoadManager
import com.cytavel.versionupdate.utils.UpdateUtils
import com.cytavel.versionupdate.view.base.BaseDialogFragment

import java.io.File

class DialogVersion : BaseDialogFragment() {

    /**
     * Set in initData, and later methods dereference it with !!, so they must run only after it is
     * set.
     */
    private var updateInfo: UpdateInfo? = null

    /**
     * These are AT_MOST specs built from the screen size and used to measure versionUpdateRl in
     * adjustTextHeight.
     */
    private var widthMeasureSpec = 0
    private var heightMeasureSpec = 0

    private val updateConfig = InitDataHolder.appConfig

    // The views of dialog_version, looked up in the fragment's view.
    private val versionUpdateTv: TextView get() = requireView().findViewById<TextView>(R.id.versionUpdateTv)!!
    private val versionTopIv: ImageView get() = requireView().findViewById<ImageView>(R.id.versionTopIv)!!
    private val versionMsgTv: TextView get() = requireView().findViewById<TextView>(R.id.versionMsgTv)!!
    private val versionTitleTv: TextView get() = requireView().findViewById<TextView>(R.id.versionTitleTv)!!
    private val versionCloseIv: ImageView get() = requireView().findViewById<ImageView>(R.id.versionCloseIv)!!
    private val versionUpdateRl: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.versionUpdateRl)!!
    private val versionContentScro: View get() = requireView().findViewById<View>(R.id.versionContentScro)!!

    /**
     * Holds the screen size filled by initScreenInfo, and stays (0, 0) until that runs.
     */
    private val pointLazy by lazy { Point() }

    override fun getLayoutId() = R.layout.dialog_version

    override fun initView(view: View) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only a saved UpdateInfo can fill the dialog, so a missing saved state finishes the host
        // activity.
        if (savedInstanceState != null) {
            updateInfo = savedInstanceState.getSerializable("key_update_entity") as UpdateInfo
            if (updateInfo != null) {
                initScreenInfo()
                initUpdateInfo()
                initListeners()
            }
        }
        if (savedInstanceState == null) {
            activity?.finish()
        }
    }

    /**
     * Must run before initUpdateInfo, whose adjustTextHeight measures with these specs.
     */
    fun initScreenInfo() {
        activity?.windowManager?.defaultDisplay?.getSize(pointLazy)
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(pointLazy.x, View.MeasureSpec.AT_MOST)
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(pointLazy.y, View.MeasureSpec.AT_MOST)
    }

    fun initUpdateInfo() {
        versionUpdateTv.text = updateConfig.textConfig.updateText ?: getString(R.string.version_update)
        // A topImgResId of 0 means no custom image, so the default header drawable is used.
        versionTopIv.setImageResource(
                if (updateConfig.textConfig.topImgResId != 0) updateConfig.textConfig.topImgResId else R.drawable.bg_alert_head
        )
        // A cached download counts as complete only when its downloaded length equals the total
        // and the file exists with a nonzero size. In that case the button offers to install
        // instead.
        if (updateConfig.downloadStrategy == DownloadStrategy.CACHE_DOWNLOAD) {
            val downloadCache = AppUpdateDownLoadManager.getDownLoader().getDownloadCache(updateInfo!!)
            if (downloadCache != null && downloadCache.downloadLength == downloadCache.totalLength && File(downloadCache.sdCardFile).exists()
                    && File(downloadCache.sdCardFile).length() > 0
            ) {
                versionUpdateTv.text = updateConfig.textConfig.installUpdateText
                        ?: getString(R.string.version_install_now)
            }
        }
        versionMsgTv.text = updateInfo!!.desc
        versionTitleTv.text = updateConfig.textConfig.updateTitleText ?: getString(R.string.version_new_update)
        if (updateInfo != null) {
            // The close icon is shown only for non-forced updates.
            if (!updateInfo!!.isForce) {
                versionCloseIv.visibility = View.VISIBLE
            } else {
                versionCloseIv.visibility = View.GONE
            }
        } else {
            versionCloseIv.visibility = View.GONE
        }

        adjustTextHeight()

    }

    fun initListeners() {
        // Closing dismisses the dialog, finishes the host activity, and then passes the update
        // info to the configured close listener, if one is set.
        versionCloseIv.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                dismiss()
                activity?.finish()
                InitDataHolder.defaultUpdateUIConfig.closeBtnListener?.onClick(updateInfo)
            }
        })
        versionUpdateTv.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // A complete cached file, checked by the same rule as in initUpdateInfo, is
                // installed directly and no download starts.
                if (updateConfig.downloadStrategy == DownloadStrategy.CACHE_DOWNLOAD) {
                    val downloadCache = AppUpdateDownLoadManager.getDownLoader().getDownloadCache(updateInfo!!)
                    if (downloadCache != null && downloadCache.downloadLength == downloadCache.totalLength && File(downloadCache.sdCardFile).exists()
                            && File(downloadCache.sdCardFile).length() > 0
                    ) {
                        UpdateUtils.installApk(activity, downloadCache.sdCardFile)
                        return
                    }
                }
                // Without network no download starts and UpdateUtils receives error code 2002.
                if (UpdateUtils.checkNetwork(context)) {
                    InitDataHolder.defaultUpdateUIConfig.updateBtnListener?.onClick(updateInfo)
                    mDownload?.startDownload()
                } else {
                    UpdateUtils.onUpdateError(2002)
                }
            }
        })
    }

    /**
     * Returns 0 for GONE views and for views without RelativeLayout params. Otherwise it returns
     * the measured height plus the top and bottom margins, e.g. 120 + 10 + 6 = 136, so a measure
     * pass must come first.
     */
    fun getViewHeight(view: View): Int {
        var height: Int
        if (!(view.visibility == View.GONE).also { height = 0 }) {
            val lp = view.layoutParams
            if (lp is RelativeLayout.LayoutParams) {
                height += view.measuredHeight + lp.bottomMargin + lp.topMargin
            }
        }
        return height
    }

    fun getPoint() = pointLazy

    /**
     * Caps the content at 60 percent of the screen height: a taller layout gives the scroll area
     * that cap minus the other views' heights. With y = 2000 the cap is 1200, and a 300 top image,
     * 80 title, 136 button and GONE close icon leave 684.
     */
    fun adjustTextHeight() {
        versionUpdateRl.measure(widthMeasureSpec, heightMeasureSpec)

        if (versionUpdateRl.measuredHeight > getPoint().y * 0.6) {
            //total height for content

            val scrollLp = versionContentScro.layoutParams

            //1 top bg
            scrollLp.height = ((getPoint().y * 0.6).toInt() - getViewHeight(versionTopIv))

            //2 title
            scrollLp.height -= getViewHeight(versionTitleTv)

            //3 update btn
            scrollLp.height -= getViewHeight(versionUpdateTv)

            //4 close btn
            scrollLp.height -= getViewHeight(versionCloseIv)
        }

    }

    /**
     * Installs the file at filePath on click, holding only the path and not the fragment.
     */
    class InstallClickListener(private val filePath: String) : View.OnClickListener {

        override fun onClick(v: View) {
            // Needs the app context that HelloAppUpdate.init stores in InitDataHolder.
            UpdateUtils.installApk(InitDataHolder.context!!.applicationContext, filePath)
        }
    }

    /**
     * Receives the downloaded file's path and replaces the download click listener, so later taps
     * install that file instead of downloading again.
     */
    override fun downFinish(filePath: String) {
        versionUpdateTv.text = (updateConfig.textConfig.installUpdateText ?: getString(R.string.version_install_now))
        versionUpdateTv.setOnClickListener(InstallClickListener(filePath))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
