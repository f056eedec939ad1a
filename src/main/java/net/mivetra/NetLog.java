/*
 * A static logging front end around one shared LegacyLogger. On first use of the class, the static
 * block enables the logger, turns on writing errors to a file, and points it at log.txt inside a
 * CKNetworking folder on external storage. The three logging methods only forward the tag, message
 * and throwable to that logger.
 */
package net.mivetra;

import android.os.Environment;

import app.logger.LegacyLogger;

import java.io.File;

public final class NetLog {

    public static LegacyLogger logger = new LegacyLogger();

    static {
        logger.setEnabled(true);
        logger.setWriteErrorsToFile(true);
        logger.setLogDir(new File(getLogDirectory(), "log.txt").getAbsolutePath());
    }

    public static String getLogDirectory() {
        File storageDir = Environment.getExternalStorageDirectory();
        File file = new File(storageDir, "CKNetworking");
        return file.getPath();
    }


    public static void logDebug(String tag, String messages) {
        logger.d(tag, messages);
    }

    public static void logError(String tag, String messages) {
        logger.e(tag, messages);
    }

    public static void logException(String tag, String messages, Throwable throwable) {
        logger.logError(tag, messages, throwable);
    }

}
