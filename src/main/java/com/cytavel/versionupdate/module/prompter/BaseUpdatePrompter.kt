/*
 * Shows the update prompt at once when the top activity is in the configured allowed set, or when
 * no set is configured. Otherwise it keeps re-checking on the main looper until an allowed screen
 * is on top or the retry limit is reached. showPrompt resets the retry count and stores the update
 * info that the handler later reads. Subclasses decide how the prompt is actually shown.
 */
package com.cytavel.versionupdate.module.prompter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.view.activity.state.AppState

abstract class BaseUpdatePrompter : IUpdatePrompter {

    /**
     * Counts handler passes since the last showPrompt call, which resets it to 0.
     */
    protected var reTryTimes: Int = 0

    /**
     * Assigned in showPrompt before any message is sent, so it is set whenever the handler reads
     * it.
     */
    private lateinit var mUpdateInfo: UpdateInfo
    private val DELAY_SEND_ACTION = 1

    @SuppressLint("HandlerLeak")
    private val delaySendHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            //当在不可显示dialog的activity内并还未到达延期次数的时候再次延期
            if (msg.what == DELAY_SEND_ACTION) {
                reTryTimes++
                if (reTryTimes >= InitDataHolder.appConfig.maxCheckCanUpdateActRetryCount) {
                    // Drops any queued retries and gives up, so no prompt is shown.
                    this.removeCallbacksAndMessages(null)
                    return
                } //达到最大次数，则不再弹窗
                //当为不可显示dialog的画面
                if (!InitDataHolder.appConfig.canShowUpdateActs.isNullOrEmpty() && !InitDataHolder.appConfig.canShowUpdateActs.containsKey(
                        AppState.getInstance().topActivity
                    )
                ) {
                    // The screen is still not allowed, so it checks again after the configured
                    // interval.
                    this.sendEmptyMessageDelayed(
                        DELAY_SEND_ACTION,
                        InitDataHolder.appConfig.retryCheckCanUpdateActInterval.toLong()
                    )
                    return
                }

                //如果为可显示dialog的画面，则直接弹窗
                this@BaseUpdatePrompter.showPromptActivity(
                    InitDataHolder.context!!,
                    mUpdateInfo
                )
                // Clears any retry that is still queued so the prompt is not shown twice.
                this.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun showPrompt(context: Context, updateInfo: UpdateInfo) {
        // Each call starts with a fresh retry budget.
        reTryTimes = 0
        mUpdateInfo = updateInfo
        //不为空说明配置了可弹窗的画面，只有在这些画面内才会弹dialog
        if (!InitDataHolder.appConfig.canShowUpdateActs.isNullOrEmpty()) {
            //当为不可显示dialog的画面
            if (!InitDataHolder.appConfig.canShowUpdateActs.containsKey(AppState.getInstance().topActivity)) {
                // The first retry pass runs immediately rather than after the interval.
                delaySendHandler.sendEmptyMessage(DELAY_SEND_ACTION)
                return
            }
        }
        showPromptActivity(InitDataHolder.context!!, mUpdateInfo)
        // Clears retries left over from an earlier call.
        delaySendHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Called directly from showPrompt or later from the main-thread handler.
     */
    abstract fun showPromptActivity(context: Context, updateInfo: UpdateInfo)
}
