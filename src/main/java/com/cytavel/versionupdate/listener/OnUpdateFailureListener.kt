package com.cytavel.versionupdate.listener

import com.cytavel.versionupdate.entity.UpdateError

/**
 * @Description Describe: 更新失败监听
 */
interface OnUpdateFailureListener {
    /**
     * 更新失败
     * @param error 失败信息
     */
    fun onFailure(error: UpdateError?)

}
