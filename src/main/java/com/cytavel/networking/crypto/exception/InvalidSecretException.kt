/*
 * An IOException that DynamicCryptoInterceptor turns into buildSecretErrorResponse's response.
 */
package com.cytavel.networking.crypto.exception

import java.io.IOException

class InvalidSecretException(message: String) : IOException(message)
