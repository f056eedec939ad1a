package com.cytavel.versionupdate.init.config

/**
 * The app and place the update check is made for.
 */
interface IAppInfo {
    val systemCode: String?
    val sourceId: String?
    val adCode: String?
    val cityCode: String?
    val cityGuid: String?
}
