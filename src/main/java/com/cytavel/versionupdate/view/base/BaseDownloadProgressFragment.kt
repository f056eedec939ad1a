/*
 * Gives a download-progress dialog the same lifecycle scaffolding as the update dialog, but
 * without a completion hook. Subclasses provide the layout, initView and initData. This base
 * inflates the layout, stores the root view and forwards lifecycle events to
 * downloadProgressLifecycleListener from the default UI config. In onStart the dialog is centered,
 * sized to the full display and made to consume all key events. The hosting activity is cast to
 * IDownload in onCreate.
 */
package com.cytavel.versionupdate.view.base

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cytavel.versionupdate.R
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.listener.IDownload
import com.cytavel.versionupdate.utils.UpdateUtils

abstract class BaseDownloadProgressFragment : DialogFragment() {
    /**
     * Captured at construction and may be null; each lifecycle forward below uses a safe call.
     */
    val listener = InitDataHolder.defaultUpdateUIConfig.downloadProgressLifecycleListener
    /**
     * Set in onViewCreated after initView returns; the later forwards depend on it being assigned.
     */
    protected lateinit var mRootView: View

    /**
     * Null when no activity was attached in onCreate.
     */
    var mDownload: IDownload? = null

    abstract fun initView(view: View)

    abstract fun initData(arguments: Bundle?)

    @LayoutRes
    abstract fun getLayoutId(): Int

    fun show(manager: FragmentManager) {
        // Uses a tag distinct from the update dialog's, so both can be looked up separately in one
        // manager.
        show(manager, "download_progress_dialog")
    }

    @SuppressLint("RestrictedApi")
    override fun show(manager: FragmentManager, tag: String?) {
        // Above JELLY_BEAN, a destroyed manager causes a silent return rather than an attempt to
        // show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN
                && manager.isDestroyed) {
            return;
        }
        try {
            super.show(manager, tag)
            // Executes the pending add immediately; failures from either call are passed to
            // onUpdateError with code 3000.
            manager.executePendingTransactions()
        } catch (e: Exception) {
            UpdateUtils.onUpdateError(3000, e.message)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so views prepared in initView already exist when the arguments
        // are applied.
        initData(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede creation of the dialog, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppUpdate_Dialog)
        try {
            // A host that is not an IDownload causes a ClassCastException naming the activity.
            mDownload = activity as IDownload?
        } catch (e: Exception) {
            throw ClassCastException(activity.toString() + "must implement IDownload")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onDestroy(mRootView.context, mRootView, null)
    }

    override fun onPause() {
        super.onPause()
        listener?.onPause(mRootView.context, mRootView, null)
    }

    override fun onResume() {
        super.onResume()
        listener?.onResume(mRootView.context, mRootView, null)
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start because the dialog and its window exist by this point.
        initDialog()
        listener?.onStart(mRootView.context, mRootView, null)
    }

    override fun onStop() {
        super.onStop()
        listener?.onStop(mRootView.context, mRootView, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mRootView is not yet assigned during initView; subclasses should use the view parameter
        // there.
        initView(view)
        mRootView = view
        listener?.onCreate(view.context, mRootView, null)
    }

    private fun initDialog() {
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        if (dialog != null) {
            // Back key is forwarded to the activity; the dialog itself never dismisses on key events
            dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity?.onBackPressed()
                    }
                    // Every key is consumed, so non-back keys are ignored by the dialog.
                    return true
                }
            })
        }
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                val layoutParams = window.attributes
                val metrics = window.context.resources.displayMetrics
                // Height and width come from the window context's display metrics, giving a
                // full-screen dialog.
                layoutParams.height = metrics.heightPixels
                layoutParams.width = metrics.widthPixels
                window.attributes = layoutParams
            }
        }

    }
}
