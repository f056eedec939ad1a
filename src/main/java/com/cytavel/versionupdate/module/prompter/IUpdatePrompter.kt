/*
 * Contract for showing an update prompt for the given update info.
 */
package com.cytavel.versionupdate.module.prompter

import android.content.Context
import com.cytavel.versionupdate.entity.UpdateInfo

interface IUpdatePrompter {
    //弹出提示框
    fun showPrompt(context: Context, updateInfo: UpdateInfo)
}
