/*
 * Receives a click together with the possibly null update info it concerns.
 */
package com.cytavel.versionupdate.listener

import com.cytavel.versionupdate.entity.UpdateInfo

interface OnClickListener {
    /**
     * 监听点击
     */
    fun onClick(updateInfo: UpdateInfo?)
}
