/*
 * Holds the Retrofit set by init and creates service proxies from it. Calling getService before
 * init throws, because retrofit is lateinit.
 */
package com.dravarix.lib.dorbelix.net

import app.net.sign.NetCore
import retrofit2.Retrofit

object AppNetClient {
    lateinit var retrofit: Retrofit

    fun <T> getService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    fun init(retrofit: Retrofit) {
        this.retrofit = retrofit
    }

    /**
     * The first marker found anywhere in versionName wins: "dev-1.2" gives "dev", while "1.2"
     * matches none and gives "release".
     */
    fun getEvg(): String {
        val versionName = NetCore.instance.versionName
        return when {
            versionName.contains("fat-") -> "fat"
            versionName.contains("dev-") -> "dev"
            versionName.contains("uat-") -> "uat"
            else -> "release"
        }
    }

}
