/*
 * Holds a set of long values, one per stage named in its fields (call, DNS, connect, secure
 * connect, connection acquired, request and response headers and bodies, connection release), plus
 * an invalid time, a call failure value and a failure flag. Each value has a public field with a
 * getter and a setter, and every setter returns the same instance, so several stages can be
 * recorded in one chained expression. The KEY_ string constants give text keys for the stages.
 * toString renders every field into one brace-delimited line.
 */
package com.cytavel.apm.matrix.bean;

import androidx.annotation.NonNull;

public class ProbeEventEntity {
    /**
     * This class never reads these keys itself, so any code that matches stages by key text
     * depends on these exact strings; renaming one changes that contract for callers.
     */
    public final static String KEY_CALL_END = "key_call_end";
    public final static String KEY_CALL_START = "key_call_start";
    public final static String KEY_DNS_DURATION = "key_dns_duration";
    public final static String KEY_DNS_START = "key_dns_start";
    public final static String KEY_DNS_END = "key_dns_end";
    public final static String KEY_CONNECT_DURATION = "key_connect_duration";
    public final static String KEY_CONNECT_START = "key_connect_start";
    public final static String KEY_CONNECT_END = "key_connect_end";
    public final static String KEY_CONNECT_FAILED = "key_connect_failed";
    public final static String KEY_SECURE_CONNECT_START = "key_secure_connect_start";
    public final static String KEY_SECURE_CONNECT_END = "key_secure_connect_end";
    public final static String KEY_CONNECT_ACQUIRED = "key_connect_acquired";
    public final static String KEY_REQUEST_HEADERS_START = "key_request_headers_start";
    public final static String KEY_REQUEST_HEADERS_END = "key_request_headers_end";
    public final static String KEY_REQUEST_BODY_START = "key_request_body_start";
    public final static String KEY_REQUEST_BODY_END = "key_request_body_end";
    public final static String KEY_RESPONSE_HEADERS_START = "key_response_headers_start";
    public final static String KEY_RESPONSE_HEADERS_END = "key_response_headers_end";
    public final static String KEY_RESPONSE_BODY_START = "key_response_body_start";
    public final static String KEY_RESPONSE_BODY_END = "key_response_body_end";
    public final static String KEY_CONNECTION_RELEASED = "";
    public final static String KEY_INVALID_TIME = "key_invalid_time";


    /**
     * Each stage value is a plain public long that stays 0 until a setter or direct assignment
     * writes it. A 0 therefore cannot be told apart from a stage that was never recorded, and
     * callers can bypass the setters entirely.
     */
    public long callStart;
    public long callEnd;
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    /**
     * Stored next to connectStart and connectEnd, but nothing here links them; a call may set
     * connectFailed with or without connectEnd.
     */
    public long connectFailed;
    public long secureConnectStart;
    public long secureConnectEnd;
    public long connectAcquired;
    public long requestHeadersStart;
    public long requestHeadersEnd;
    public long requestBodyStart;
    public long requestBodyEnd;
    public long responseHeadersStart;
    public long responseHeadersEnd;
    public long responseBodyStart;
    public long responseBodyEnd;
    public long connectionReleased;
    public long invalidTime;
    /**
     * callFailed is a long value and isFailed below is a separate boolean; neither setter touches
     * the other, so keeping the two consistent is up to the caller.
     */
    public long callFailed;
    public boolean isFailed;

    public long getCallStart() {
        return callStart;
    }

    /**
     * Like every setter here, it stores the value unchecked (negative values and any order
     * relative to callEnd are accepted) and returns this. For example, new
     * ProbeEventEntity().setCallStart(100).setCallEnd(350) leaves both fields set on one instance,
     * and callEnd - callStart gives 250.
     */
    public ProbeEventEntity setCallStart(long callStart) {
        this.callStart = callStart;
        return this;
    }

    public long getCallEnd() {
        return callEnd;
    }

    public ProbeEventEntity setCallEnd(long callEnd) {
        this.callEnd = callEnd;
        return this;
    }

    public long getDnsStart() {
        return dnsStart;
    }

    public ProbeEventEntity setDnsStart(long dnsStart) {
        this.dnsStart = dnsStart;
        return this;
    }

    public long getDnsEnd() {
        return dnsEnd;
    }

    /**
     * Nothing enforces dnsEnd >= dnsStart. If only dnsStart was set to 120, a duration taken as
     * dnsEnd - dnsStart gives 0 - 120 = -120, so readers must check that both ends were recorded.
     */
    public ProbeEventEntity setDnsEnd(long dnsEnd) {
        this.dnsEnd = dnsEnd;
        return this;
    }

    public long getConnectStart() {
        return connectStart;
    }

    public ProbeEventEntity setConnectStart(long connectStart) {
        this.connectStart = connectStart;
        return this;
    }

    public long getConnectEnd() {
        return connectEnd;
    }

    public ProbeEventEntity setConnectEnd(long connectEnd) {
        this.connectEnd = connectEnd;
        return this;
    }

    public long getConnectFailed() {
        return connectFailed;
    }

    public ProbeEventEntity setConnectFailed(long connectFailed) {
        this.connectFailed = connectFailed;
        return this;
    }

    public long getSecureConnectStart() {
        return secureConnectStart;
    }

    public ProbeEventEntity setSecureConnectStart(long secureConnectStart) {
        this.secureConnectStart = secureConnectStart;
        return this;
    }

    public long getSecureConnectEnd() {
        return secureConnectEnd;
    }

    /**
     * Secure-connect times are separate from connectStart and connectEnd. A call that never sets
     * them leaves both at 0.
     */
    public ProbeEventEntity setSecureConnectEnd(long secureConnectEnd) {
        this.secureConnectEnd = secureConnectEnd;
        return this;
    }

    public long getConnectAcquired() {
        return connectAcquired;
    }

    public ProbeEventEntity setConnectAcquired(long connectAcquired) {
        this.connectAcquired = connectAcquired;
        return this;
    }

    public long getRequestHeadersStart() {
        return requestHeadersStart;
    }

    public ProbeEventEntity setRequestHeadersStart(long requestHeadersStart) {
        this.requestHeadersStart = requestHeadersStart;
        return this;
    }

    public long getRequestHeadersEnd() {
        return requestHeadersEnd;
    }

    public ProbeEventEntity setRequestHeadersEnd(long requestHeadersEnd) {
        this.requestHeadersEnd = requestHeadersEnd;
        return this;
    }

    public long getRequestBodyStart() {
        return requestBodyStart;
    }

    public ProbeEventEntity setRequestBodyStart(long requestBodyStart) {
        this.requestBodyStart = requestBodyStart;
        return this;
    }

    public long getRequestBodyEnd() {
        return requestBodyEnd;
    }

    public ProbeEventEntity setRequestBodyEnd(long requestBodyEnd) {
        this.requestBodyEnd = requestBodyEnd;
        return this;
    }

    public long getResponseHeadersStart() {
        return responseHeadersStart;
    }

    public ProbeEventEntity setResponseHeadersStart(long responseHeadersStart) {
        this.responseHeadersStart = responseHeadersStart;
        return this;
    }

    public long getResponseHeadersEnd() {
        return responseHeadersEnd;
    }

    public ProbeEventEntity setResponseHeadersEnd(long responseHeadersEnd) {
        this.responseHeadersEnd = responseHeadersEnd;
        return this;
    }

    public long getResponseBodyStart() {
        return responseBodyStart;
    }

    public ProbeEventEntity setResponseBodyStart(long responseBodyStart) {
        this.responseBodyStart = responseBodyStart;
        return this;
    }

    public long getResponseBodyEnd() {
        return responseBodyEnd;
    }

    public ProbeEventEntity setResponseBodyEnd(long responseBodyEnd) {
        this.responseBodyEnd = responseBodyEnd;
        return this;
    }

    public long getConnectionReleased() {
        return connectionReleased;
    }

    /**
     * Writes only this field. No call here derives it from the other stage values or checks it
     * against them.
     */
    public ProbeEventEntity setConnectionReleased(long connectionReleased) {
        this.connectionReleased = connectionReleased;
        return this;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public ProbeEventEntity setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
        return this;
    }

    public long getCallFailed() {
        return callFailed;
    }

    public ProbeEventEntity setCallFailed(long callFailed) {
        this.callFailed = callFailed;
        return this;
    }

    /**
     * The method and the boolean field share the name isFailed, which Java allows because fields
     * and methods live in separate namespaces.
     */
    public boolean isFailed() {
        return isFailed;
    }

    /**
     * The parameter is named failed, so the assignment targets the field isFailed without needing
     * this.
     */
    public ProbeEventEntity setFailed(boolean failed) {
        isFailed = failed;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // For a fresh instance after setCallStart(100), this yields "{callStart: 100, callEnd: 0,
        // ..., isFailed: false}", with every unset long shown as 0.
        return "{" +
                "callStart: " + callStart +
                ", callEnd: " + callEnd +
                ", dnsStart: " + dnsStart +
                ", dnsEnd: " + dnsEnd +
                ", connectStart: " + connectStart +
                ", connectEnd: " + connectEnd +
                ", connectFailed: " + connectFailed +
                ", secureConnectStart: " + secureConnectStart +
                ", secureConnectEnd: " + secureConnectEnd +
                ", connectAcquired: " + connectAcquired +
                ", requestHeadersStart: " + requestHeadersStart +
                ", requestHeadersEnd: " + requestHeadersEnd +
                ", requestBodyStart: " + requestBodyStart +
                ", requestBodyEnd: " + requestBodyEnd +
                ", responseHeadersStart: " + responseHeadersStart +
                ", responseHeadersEnd: " + responseHeadersEnd +
                ", responseBodyStart: " + responseBodyStart +
                ", responseBodyEnd: " + responseBodyEnd +
                ", connectionReleased: " + connectionReleased +
                ", invalidTime: " + invalidTime +
                ", callFailed: " + callFailed +
                ", isFailed: " + isFailed +
                '}';
    }
}
