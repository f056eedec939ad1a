/*
 * Retrofit endpoints for the update service, each POSTing its body and returning a HiResponse
 * envelope.
 */
package com.cytavel.versionupdate.module.httpservice

import com.cytavel.networking.http.core.HiResponse
import com.cytavel.versionupdate.entity.ReportUserBehaviorReq
import com.cytavel.versionupdate.entity.RequestModel
import com.cytavel.versionupdate.entity.UpdateInfo

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AppUpdateNetService {

    /**
     * With a leading slash, Retrofit resolves the path from the host root and drops any path in
     * the base URL.
     */
    @POST("/")
    fun getVersionUpdateInfo(@Body updateRequestParamsEntity: RequestModel): Call<HiResponse<UpdateInfo>>

    @POST("/")
    fun reportUserBehavior(@Body rbReq: ReportUserBehaviorReq): Call<HiResponse<Any>>


}
