/*
 * Default checker that posts the check parameters through HttpUpdateService and routes the reply.
 * On success it reports a finished check, stores the test id taken from the result, then hands the
 * info to the IUpdate proxy as either a new version or no new version. On failure it reports an
 * unfinished check and raises update error 2000 with the throwable's message. The before and after
 * hooks only forward to the check listener in InitDataHolder.appConfig, and do nothing when none
 * is set.
 */
package com.cytavel.versionupdate.module.checker

import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.module.httpservice.HttpUpdateService
import com.cytavel.versionupdate.module.httpservice.IHttpUpdateService
import com.cytavel.versionupdate.module.manager.IUpdate
import com.cytavel.versionupdate.record.GraynessRecord
import com.cytavel.versionupdate.utils.UpdateUtils

/**
 * @Description Describe: 默认的版本检查器
 */
class DefaultUpdateChecker : IUpdateChecker {

    /**
     * Created on first use, so a checker that never checks builds no service.
     */
    private val httpUpdateService: HttpUpdateService by lazy { HttpUpdateService() }

    override fun checkVersion(map: Map<String, Any>?, updateProxy: IUpdate) {
        httpUpdateService.asyncPost(map, object : IHttpUpdateService.Callback {
            override fun onSuccess(updateInfo: UpdateInfo) {
                onAfterCheck(true)

                GraynessRecord.saveTestId(InitDataHolder.context, updateInfo)

                if (updateInfo.isHasUpdate) {
                    updateProxy.findNewVersion(updateInfo, updateProxy)
                } else {
                    updateProxy.noNewVersion(null, updateInfo)
                }
            }

            override fun onError(e: Throwable?) {
                onAfterCheck(false)

                UpdateUtils.onUpdateError(2000, e?.message)
            }
        })
    }

    override fun onBeforeCheck() {
        InitDataHolder.appConfig.onCheckUpdateListener?.onBeforeCheck()
    }

    override fun onAfterCheck(isGetResults: Boolean) {
        InitDataHolder.appConfig.onCheckUpdateListener?.onAfterCheck(isGetResults)
    }

}
