package com.cytavel.networking.crypto.exception

import java.io.IOException

/**
 * 如果接口出现该异常,标识该设备为异常指纹设备,不可以再接口调用以及返回解密
 */
class InvalidFingerprintByServerException(message: String) : IOException(message)
