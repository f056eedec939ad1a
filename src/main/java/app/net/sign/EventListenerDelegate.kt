/*
 * Forwards every OkHttp call event to a replaceable listener. Each override first runs the base
 * EventListener method, which does nothing, then passes the same arguments to delegate when one is
 * set, so events are dropped while it is null. An OkHttpClient fixes its event listener when it is
 * built, so NetCore registers this one instance on its clients and swaps delegate afterwards
 * through addEventListener. That lets the real listener change without rebuilding any client.
 */
package app.net.sign

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

class EventListenerDelegate : EventListener() {

    /**
     * Holds a single listener: setting it replaces the previous one rather than adding another,
     * and null turns forwarding off.
     */
    var delegate: EventListener? = null

    /**
     * callEnd and callFailed are the last events of a call and OkHttp reports one of them, so a
     * delegate that tracks state per call should clean up in both.
     */
    override fun callEnd(call: Call) {
        super.callEnd(call)
        delegate?.callEnd(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)

        delegate?.callFailed(call, ioe)
    }

    override fun callStart(call: Call) {
        super.callStart(call)

        delegate?.callStart(call)
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)

        delegate?.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    /**
     * A failed attempt can be followed by another connectStart for the next route, so one call may
     * report several pairs of connect start and failure.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)

        delegate?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)

        delegate?.connectStart(call, inetSocketAddress, proxy)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)

        delegate?.connectionAcquired(call, connection)
    }

    /**
     * Pairs with connectionAcquired. A pooled connection may be acquired and released by many
     * calls over its life.
     */
    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)

        delegate?.connectionReleased(call, connection)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)

        delegate?.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)

        delegate?.dnsStart(call, domainName)
    }

    /**
     * byteCount is the total number of body bytes written for the request.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        delegate?.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        delegate?.requestBodyStart(call)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        delegate?.requestHeadersEnd(call, request)
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        delegate?.requestHeadersStart(call)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        delegate?.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        delegate?.responseBodyStart(call)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        delegate?.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        delegate?.responseHeadersStart(call)
    }

    /**
     * handshake is nullable and is forwarded unchanged, so the delegate has to accept null.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        delegate?.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        delegate?.secureConnectStart(call)
    }
}
