/*
 * Contract for a version checker: checkVersion takes optional request parameters and the IUpdate
 * to report results to, and two hooks run around the check.
 */
package com.cytavel.versionupdate.module.checker

import com.cytavel.versionupdate.module.manager.IUpdate

/**
 * @Description Describe: 检查更新接口
 */
interface IUpdateChecker {
    fun checkVersion(map: Map<String, Any>?, updateChecker: IUpdate)

    /**
     * 检查更新前
     */
    fun onBeforeCheck()

    /**
     * 检查更新后
     */
    fun onAfterCheck(isGetResults:Boolean)
}
