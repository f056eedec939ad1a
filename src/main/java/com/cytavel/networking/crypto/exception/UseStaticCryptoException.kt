package com.cytavel.networking.crypto.exception

import java.io.IOException

/**
 * 出现该异常时切换至静态加解密算法
 */
class UseStaticCryptoException(message: String) : IOException(message)
