/*
 * An IOException that DynamicCryptoInterceptor answers by switching to static crypto.
 */
package com.cytavel.networking.crypto.exception

import java.io.IOException

class InvalidFingerprintException(message: String) : IOException(message)
