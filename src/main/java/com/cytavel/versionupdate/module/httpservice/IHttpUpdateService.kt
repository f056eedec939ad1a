/*
 * Asynchronous update-check request that takes optional params and reports through Callback, whose
 * error Throwable may be null.
 */
package com.cytavel.versionupdate.module.httpservice

import com.cytavel.versionupdate.entity.UpdateInfo

interface IHttpUpdateService {
    fun asyncGet(params: Map<String, Any>?, callBack: Callback)
    fun asyncPost(params: Map<String, Any>?, callBack: Callback)

    interface Callback {
        fun onSuccess(updateInfo: UpdateInfo)
        fun onError(e: Throwable?)
    }
}
