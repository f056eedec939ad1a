/*
 * Holds the one shared JSON media type, UTF-8 charset, that SignedRequestBody uses for its
 * content.
 */
package app.net.sign

import okhttp3.MediaType

object JsonMediaType {

    val MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")
}
