/*
 * Request body that carries the request's token, clientId, ticket, systemCode, action and flag
 * next to its JSON text, and hands all wire behavior to an inner JSON body.
 */
package app.net.sign

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException

class SignedRequestBody(
        val provider: RequestProvider,
        val token: String?,
        val clientId: String?,
        val ticket: String?,
        val systemCode: String?,
        val value: String,
        val action: String?,
        val cacheable: Boolean) : RequestBody() {
    private val body: RequestBody

    init {

        // Built once, so contentLength and writeTo always agree on the same UTF-8 bytes of value.
        body = RequestBody.create(JsonMediaType.MEDIA_TYPE, value)
    }

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        body.writeTo(sink)
    }
}
