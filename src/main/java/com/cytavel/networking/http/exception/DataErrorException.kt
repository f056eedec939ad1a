/*
 * An IOException whose message, which may be null, is passed straight through.
 */
package com.cytavel.networking.http.exception

import java.io.IOException

class DataErrorException(message: String?) : IOException(message)
