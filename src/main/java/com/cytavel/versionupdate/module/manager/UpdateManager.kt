/*
 * Runs one update check. update calls onBeforeCheck, then checks the network. If a network is
 * available, it asks the checker to check the version with the configured params, passing itself
 * as the IUpdate callback. Otherwise it reports error 2002 and calls onAfterCheck(false). A
 * missing version is reported as 2003, and a found one is shown through the prompter.
 */
package com.cytavel.versionupdate.module.manager

import android.content.Context

import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.module.checker.DefaultUpdateChecker
import com.cytavel.versionupdate.module.checker.IUpdateChecker
import com.cytavel.versionupdate.module.prompter.DefaultUpdatePrompter
import com.cytavel.versionupdate.module.prompter.IUpdatePrompter
import com.cytavel.versionupdate.utils.UpdateUtils

class UpdateManager(private val mContext: Context) : IUpdate {

    private val params: Map<String, Any>? by lazy { InitDataHolder.appConfig.params }
    private val mIUpdateChecker: IUpdateChecker by lazy { DefaultUpdateChecker() }
    /**
     * A custom prompter from the UI config takes precedence over the default. It is read once on
     * first use, so later config changes are not seen.
     */
    private val mIUpdatePrompter: IUpdatePrompter by lazy {
        InitDataHolder.customUIConfig.updatePrompter ?: DefaultUpdatePrompter()
    }

    private fun doUpdate() {
        // 检查网络
        onBeforeCheck()

        if (UpdateUtils.checkNetwork(mContext)) {
            checkVersion()
        } else {
            // Only the offline path calls onAfterCheck here; on the online path this class leaves
            // it to whoever calls onAfterCheck later.
            UpdateUtils.onUpdateError(2002)
            onAfterCheck(false)
        }
    }

    override fun update() {
        doUpdate()
    }

    override fun onBeforeCheck() {
        mIUpdateChecker.onBeforeCheck()
    }

    override fun checkVersion() {
        mIUpdateChecker.checkVersion(params, this)
    }

    override fun noNewVersion(message: String?, updateInfo: UpdateInfo?) {
        UpdateUtils.onUpdateError(2003, message, updateInfo)
    }

    /**
     * updateProxy is not used; the prompt always uses this manager's own context.
     */
    override fun findNewVersion(updateInfo: UpdateInfo, updateProxy: IUpdate) {
        // 准备工作都做完了，开始真正提示用户发现新版本
        mIUpdatePrompter.showPrompt(mContext, updateInfo)

    }

    override fun onAfterCheck(success: Boolean) {
        mIUpdateChecker.onAfterCheck(success)
    }

    override fun getContext(): Context = mContext

}
