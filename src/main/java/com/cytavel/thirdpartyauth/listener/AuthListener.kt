/*
 * Callback for an auth outcome: onFailed gets a code and message, and onSuccess gets typed data.
 */
package com.cytavel.thirdpartyauth.listener

interface AuthListener<T> {
    /**
     * 授权失败
     */
    fun onFailed(code: String, msg: String)

    /**
     * 授权成功
     */
    fun onSuccess(data: T)
}
