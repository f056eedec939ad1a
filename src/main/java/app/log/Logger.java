/*
 * Sends error messages to LogManager with the throwable's stack trace appended after a newline,
 * under the default tag or a given one.
 */
package app.log;

import android.util.Log;

import app.logger.LogManager;

/**
 * Error lines with their stack trace, through LogManager.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable t) {
        errorWithTag(LogManager.defaultTag(), message, t);
    }

    public static void errorWithTag(String tag, String message, Throwable t) {
        LogManager.error(tag, message + "\n" + Log.getStackTraceString(t));
    }
}
