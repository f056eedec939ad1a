package com.cytavel.versionupdate.init.config

import com.cytavel.versionupdate.R
import com.cytavel.versionupdate.listener.IAppUpdateShowStatusListener
import com.cytavel.versionupdate.listener.IUILifecycleListener
import com.cytavel.versionupdate.listener.OnClickListener

/**
 * @desc   : Dialog相关样式配置
 */
class DefaultUpdateUIConfig internal constructor() {

    /** 立即更新点击事件相关*/
    var updateBtnListener: OnClickListener? = null

    /** 关闭点击事件相关*/
    var closeBtnListener: OnClickListener? = null

    /** 展示状态监听*/
    var showStatusListener: IAppUpdateShowStatusListener? = null

    /** 升级弹窗周期监听*/
    var updateDialogLifecycleListener: IUILifecycleListener? = null

    /** 下载进度弹窗周期监听*/
    var downloadProgressLifecycleListener: IUILifecycleListener? = null

    /** 版本更新"立即更新" -按钮上的文字*/
    var updateText: String? = null

    /** 版本更新"马上安装" -按钮上的文字*/
    var installUpdateText: String? = null

    /** 版本更新"发现新版本" -弹窗标题栏文字*/
    var updateTitleText: String? = null

    /** 版本更新"版本更新" -弹窗顶部图片*/
    var topImgResId = R.drawable.user_version_update

    /** 通知栏小图标*/
    var appSmallIconId: Int = -1

}
