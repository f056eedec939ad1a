/*
 * Runs a native test against a host and port and returns its text output. The static block loads
 * the native library when the class is first used; testHost passes a cache-file path as the tag,
 * then reads that file after the native call returns. Lines are trimmed and joined with no
 * separator, and the file is deleted afterwards; a missing or unreadable file yields an empty or
 * partial string.
 */
package com.cytavel.nettoolkit.tool;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Iperf3 {
    static {
        System.loadLibrary("iperf_android");
    }

    public static native void nativeTestHost(String host, int port, String tag);

    public static String testHost(Context context, String host, int port) {

        // The millisecond timestamp keeps names distinct between calls; a file that already has
        // the name is deleted first.
        File tmpResultFile = new File(context.getCacheDir(), "iperf_tmp_" + System.currentTimeMillis());
        if (tmpResultFile.exists()) {
            tmpResultFile.delete();
        }

        nativeTestHost(host, port, tmpResultFile.getAbsolutePath());
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(tmpResultFile));
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                sb.append(s.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (tmpResultFile.exists()) {
            tmpResultFile.delete();
        }
        return sb.toString();
    }
}
