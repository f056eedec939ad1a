/*
 * Opens HelloVersionUpdateActivity with the update info. It uses the context held by
 * InitDataHolder instead of the context passed in.
 */
package com.cytavel.versionupdate.module.prompter

import android.content.Context
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.view.activity.HelloVersionUpdateActivity

class DefaultUpdatePrompter : BaseUpdatePrompter() {
    override fun showPromptActivity(context: Context, updateInfo: UpdateInfo) {
        HelloVersionUpdateActivity.openActivity(InitDataHolder.context!!, updateInfo)
    }
}
