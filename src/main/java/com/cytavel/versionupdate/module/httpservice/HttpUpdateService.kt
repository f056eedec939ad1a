/*
 * Builds the version-check request from app settings in InitDataHolder plus optional caller
 * params. It sends the request through AppUpdateNetService, created from the Retrofit instance
 * configured there. The result arrives asynchronously. onSuccess gets the UpdateInfo only when the
 * HTTP call succeeds, the body is non-null, the code is 0 and the data is non-null. Every other
 * outcome calls onError, which carries a Throwable only for transport failures.
 */
package com.cytavel.versionupdate.module.httpservice

import app.logger.LogManager
import com.google.gson.Gson
import com.cytavel.networking.http.core.HiResponse
import com.cytavel.versionupdate.entity.RequestModel
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import com.cytavel.versionupdate.record.GraynessRecord
import com.cytavel.versionupdate.utils.UpdateUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HttpUpdateService : IHttpUpdateService {
    override fun asyncPost(params: Map<String, Any>?, callBack: IHttpUpdateService.Callback) {
        val extendParams: MutableMap<String, Any> = mutableMapOf()
        // Of the caller's params, only "BusinessType" goes into tag; "userId" is read separately
        // below and every other key is ignored.
        params?.run {
            get("BusinessType")?.let {
                extendParams["BusinessType"] = it
            }
        }
        // Missing app-info fields default to empty strings, except systemCode, which defaults to
        // "0". If userId is present it must be a String, or the cast throws.
        val requestParams = RequestModel(
            systemCode = InitDataHolder.appConfig.appInfo?.systemCode ?: "0",
            appVersion = UpdateUtils.getAppVersionName(InitDataHolder.context) ?: "",
            sourceId = InitDataHolder.appConfig.appInfo?.sourceId ?: "",
            adCode = InitDataHolder.appConfig.appInfo?.adCode ?: "",
            cdCode = InitDataHolder.appConfig.appInfo?.cityCode ?: "",
            cityGuid = InitDataHolder.appConfig.appInfo?.cityGuid ?: "",
            tag = extendParams,
            userId = params?.get("userId") as String?,
            testId = GraynessRecord.fetchTestId(InitDataHolder.context),
        )
        LogManager.debug("HttpUpdateService,", Gson().toJson(requestParams))

        val iService =
            InitDataHolder.appConfig.retrofit?.create(
                AppUpdateNetService::class.java
            )
        // Without a configured Retrofit instance, the failure is reported synchronously, before
        // any request is made.
        if (iService == null) {
            callBack.onError(null)
            return
        }
        val call = iService.getVersionUpdateInfo(requestParams)
        call.enqueue(object : Callback<HiResponse<UpdateInfo>> {
            override fun onFailure(call: Call<HiResponse<UpdateInfo>>, t: Throwable) {
                // Only this path passes a real Throwable; all other errors below report null.
                callBack.onError(t)
            }

            override fun onResponse(
                call: Call<HiResponse<UpdateInfo>>,
                response: Response<HiResponse<UpdateInfo>>
            ) {
                if (!response.isSuccessful) {
                    callBack.onError(null)
                    return
                }
                val res: HiResponse<UpdateInfo>? = response.body()
                if (res == null) {
                    callBack.onError(null)
                    return
                }
                // A successful HTTP status is not enough: the service's own code must be 0 and the
                // payload must be present.
                if (res.getCode() != 0 || res.getData() == null) {
                    callBack.onError(null)
                    return
                }
                res.getData()?.run {
                    callBack.onSuccess(this)
                    return@onResponse
                }
                callBack.onError(null)
            }
        })
    }

    override fun asyncGet(params: Map<String, Any>?, callBack: IHttpUpdateService.Callback) {
    }

}
