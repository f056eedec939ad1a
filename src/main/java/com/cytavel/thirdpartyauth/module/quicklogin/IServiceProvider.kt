/*
 * Provider contract that takes a context in init and delivers a login token or phone info through
 * an AuthListener.
 */
package com.cytavel.thirdpartyauth.module.quicklogin

import android.content.Context

import com.cytavel.thirdpartyauth.listener.AuthListener

interface IServiceProvider<T> {

    fun init(context: Context)

    fun getLoginToken(authListener: AuthListener<T>)

    fun getPhoneInfo(authListener: AuthListener<T>)
}
