/*
 * Captures one crash as plain strings. The constructor renders the throwable's stack trace, takes
 * its class name, formats the given timestamp as a date, draws a random UUID and stores the
 * caller's device-info text.
 */
package com.cytavel.apm.matrix.crash;

import com.cytavel.apm.matrix.util.APMFunction;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public class APMException {

    public String stackTrace;
    public String crashType;
    public String date;
    public String identification;
    public String deviceInfo;

    public APMException(Throwable e, long timestamp, String deviceinfo) {
        // Printing into a StringWriter turns the whole trace, including any cause chain, into a
        // single string.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        stackTrace = writer.toString();
        // crashType is the exception's class name, e.g. "java.lang.IllegalStateException".
        crashType = e.getClass().getName();
        date = APMFunction.getDate(timestamp);
        // Drawn fresh for each instance, so two records of the same crash still get different
        // identifications.
        identification = UUID.randomUUID().toString();
        deviceInfo = deviceinfo;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getCrashType() {
        return crashType;
    }

    public String getDate() {
        return date;
    }

    public String getIdentification() {
        return identification;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public String toString() {
        return "{\n" + "stackTrace: " + stackTrace + ", crashType: "
                + crashType + ", date: " + date + ", identification: "
                + identification + ", deviceInfo: " + deviceInfo + "\n" + "}";
    }
}
