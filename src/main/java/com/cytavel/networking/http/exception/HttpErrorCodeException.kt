package com.cytavel.networking.http.exception

import java.io.IOException

/**
 * 自定义http请求异常
 */
class HttpErrorCodeException(val code: Int, val body: String) :
    IOException("$code-$body")
