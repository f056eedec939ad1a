package com.dravarix.game.yiju.net

import com.dravarix.game.yiju.utils.RequestInterceptor
import retrofit2.Retrofit

/**
 * The retrofit field is only read if init has run first.
 */
object AppGameNetClient {
    lateinit var retrofit: Retrofit
    /**
     * Services come from RequestInterceptor.RetrofitHolder, not from the retrofit field.
     */
    fun <T> getService(serviceClass: Class<T>): T =
        RequestInterceptor.RetrofitHolder.getService(serviceClass)

    fun init(retrofit: Retrofit) {
        this.retrofit = retrofit
    }
}
