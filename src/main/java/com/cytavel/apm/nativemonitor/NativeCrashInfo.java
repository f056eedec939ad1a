/*
 * Serializable data holder handed to crash callbacks. It carries the native stack text, the Java
 * stack of the crashing thread, captured logcat text and the signal number and code, all filled
 * through its setters by the native crash callback.
 */
package com.cytavel.apm.nativemonitor;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 *   用于java使用获取crash信息
 */
@Keep
public class NativeCrashInfo implements Serializable {

    public String javaStackTrace; //java堆栈
    public String nativeStackTrace;//native 堆栈
    public String log; //日志
    /**
     * Taken from the "signo" JSON key; it is 0 when the key is missing, because optInt falls back
     * to 0.
     */
    public int signo;//信号
    public int sigCode;//信号详细值




    public String getJavaStackTrace() {
        return javaStackTrace;
    }

    public String getLog() {
        return log;
    }

    public String getNativeStackTrace() {
        return nativeStackTrace;
    }

    public int getSigCode() {
        return sigCode;
    }

    public int getSigno() {
        return signo;
    }

    public void setJavaStackTrace(String javaStackTrace) {
        this.javaStackTrace = javaStackTrace;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setNativeStackTrace(String nativeStackTrace) {
        this.nativeStackTrace = nativeStackTrace;
    }

    public void setSigCode(int sigCode) {
        this.sigCode = sigCode;
    }

    public void setSigno(int signo) {
        this.signo = signo;
    }
}
