package com.cytavel.versionupdate.entity

/**
 * 灰度用户行为上报请求模型
 */
data class ReportUserBehaviorReq(
    val testId: String, val mark: Int, val action: String = "com.abtest.reportUserBehavior"
)
