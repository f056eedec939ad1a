package com.dravarix.game.yiju.net

import retrofit2.Retrofit

/**
 * The retrofit field is only read if init has run first.
 */
object AppGameNetClient {
    lateinit var retrofit: Retrofit
    fun <T> getService(serviceClass: Class<T>): T =
        retrofit.create(serviceClass)

    fun init(retrofit: Retrofit) {
        this.retrofit = retrofit
    }
}
