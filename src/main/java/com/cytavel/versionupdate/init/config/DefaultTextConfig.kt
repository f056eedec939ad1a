package com.cytavel.versionupdate.init.config

import com.cytavel.versionupdate.R

/**
 * DialogFragment相关文字配置
 */
class DefaultTextConfig internal constructor() {

    /** 版本更新"立即更新"-按钮上的文字*/
    var updateText: String? = null

    /** 版本更新"马上安装" - 按钮上的文字*/
    var installUpdateText: String? = null

    /** 版本更新"发现新版本"-弹窗标题栏文字*/
    var updateTitleText: String? = null

    /** WiFi提示"WLAN正在使用中" - 弹窗文字*/
    var wifiTipsContentText: String? = null

    /** WiFi提示"暂停更新" - 弹窗左边按钮文字*/
    var wifiTipsCancelBtnText: String? = null

    /** WiFi提示"继续更新" - 弹窗右边按钮文字*/
    var wifiTipsConfirmBtnText: String? = null

    /** WiFi提示"版本更新" - 弹窗标题栏文字*/
    var wifiTipsTitleText: String? = null

    /** 版本更新"版本更新" -弹窗顶部图片*/
    var topImgResId = R.drawable.user_version_update
}
