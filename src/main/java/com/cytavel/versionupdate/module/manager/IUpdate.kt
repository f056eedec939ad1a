/*
 * Steps of an update check: a before hook, the version check, then noNewVersion or findNewVersion,
 * and an after hook, plus the Context they use.
 */
package com.cytavel.versionupdate.module.manager

import android.content.Context

import com.cytavel.versionupdate.entity.UpdateInfo

interface IUpdate {

    fun update()

    fun onBeforeCheck()

    fun checkVersion()

    fun noNewVersion(message: String?, updateInfo: UpdateInfo? = null)

    fun findNewVersion(updateInfo: UpdateInfo, updateProxy: IUpdate)

    fun onAfterCheck(success: Boolean)

    fun getContext(): Context
}
