/*
 * Checked exception that carries an integer error code with an optional message and cause. Every
 * constructor requires the code. Both printStackTrace overloads write an "ErrorCode = <code>" line
 * before the usual trace.
 */
package com.netease.NetSecKit;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * 安全加密异常描述类
 */
public class SecException extends Exception {
    /**
     * 默认错误码 -100
     */
    public static final int DEFAULT_ERROR_CODE = -100;

    /**
     * 错误码
     */
    public int errorCode;

    public SecException(int code) {
        super();
        errorCode = code;
    }

    public SecException(String msg, int code) {
        super(msg);
        errorCode = code;
    }

    public SecException(String msg, Throwable t, int code) {
        super(msg, t);
        errorCode = code;
    }

    public SecException(Throwable t, int code) {
        super(t);
        errorCode = code;
    }

    /**
     * 外部获取错误码
     *
     * @return 返回错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void printStackTrace(PrintStream err) {
        // Printed before the super call so the code appears above the trace in the same stream.
        err.println("ErrorCode = " + getErrorCode());
        super.printStackTrace(err);
    }

    @Override
    public void printStackTrace(PrintWriter err) {
        err.println("ErrorCode = " + getErrorCode());
        super.printStackTrace(err);
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
