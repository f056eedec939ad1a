package com.cytavel.versionupdate.init.config

import com.cytavel.versionupdate.module.prompter.IUpdatePrompter
import com.cytavel.versionupdate.view.base.BaseDialogFragment
import com.cytavel.versionupdate.view.base.BaseDownloadProgressFragment

/**
 * @desc   : 自定义样式配置
 */
class CustomUIConfig {

    /** 版本更新对话框*/
    var updateDialogFragment: BaseDialogFragment? = null

    /** 下载进度弹窗*/
    var downloadProgressFragment: BaseDownloadProgressFragment? = null

    /** 更新提示器*/
    var updatePrompter: IUpdatePrompter? = null
}
