/*
 * Holds a server reply's integer code, message and typed data, plus two local flags, exception and
 * cache, that only their setters change. isSuccess and isTokenError compare the code with 0 and
 * -10003. A reply made with the no-argument constructor has code 0 and so counts as a success
 * until setCode changes it.
 */
package com.cytavel.networking.http.core;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The server's answer envelope {code, msg, data}; code 0 is success, the local -10003 is an
 * invalid or missing token.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HiResponse<T> {

    private int code;
    private String msg;
    private T data;
    private boolean exception;
    private boolean cache;

    public HiResponse() {
    }

    public HiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isException() {
        return exception;
    }

    public void setException(boolean exception) {
        this.exception = exception;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /**
     * Only 0 counts as success; every other code fails, positive codes included.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isTokenError() {
        return code == -10003;
    }
}
