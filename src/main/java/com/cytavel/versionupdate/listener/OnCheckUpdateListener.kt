package com.cytavel.versionupdate.listener

/**
 * Describe: 检查更新监听器
 */
interface OnCheckUpdateListener {
    /**
     * 检查更新前
     */
    fun onBeforeCheck()

    /**
     * 检查更新后
     */
    fun onAfterCheck(isGetResults:Boolean)
}
