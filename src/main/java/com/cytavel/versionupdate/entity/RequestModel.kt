package com.cytavel.versionupdate.entity

/**
 * 检查更新的请求
 * @property systemCode 系统Code
 * @property appVersion app版本号
 * @property sourceId 来源id
 * @property adCode 区号
 * @property cdCode 城市Code
 * @property tag 自定义参数
 * @property userId 用户id
 * @property testId 测试id
 */
data class RequestModel(
    val systemCode: String, val appVersion: String, val sourceId: String,
    val adCode: String, val cdCode: String, val cityGuid: String,
    val tag: MutableMap<String, Any>?, val userId: String? = null,
    val testId: String? = null, val action: String = "user.mobileconfig.checkAppUpdate"
)
