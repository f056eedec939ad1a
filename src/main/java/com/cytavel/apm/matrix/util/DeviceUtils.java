/*
 * Reads the current process's /proc status file and turns selected memory and thread lines into a
 * JSON object. deviceInfo loads the whole file through getStringFromFile and convertStreamToString
 * and splits it into lines. For each line starting with one of the KEY_ names, it stores the first
 * run of digits from parse under that name.
 */
package com.cytavel.apm.matrix.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DeviceUtils {

    public static String KEY_TGID = "Tgid";
    public static String KEY_PID = "Pid";
    public static String KEY_VMPEAK = "VmPeak";
    public static String KEY_VMSIZE = "VmSize";
    public static String KEY_VMLCK = "VmLck";
    public static String KEY_VMPIN = "VmPin";
    public static String KEY_VMHWM = "VmHWM";
    public static String KEY_VMRSS = "VmRSS";
    public static String KEY_VMDATA = "VmData";
    public static String KEY_VMSTK = "VmStk";
    public static String KEY_VMEXE = "VmExe";
    public static String KEY_VMLIB = "VmLib";
    public static String KEY_VMPTE = "VmPTE";
    public static String KEY_VMPMD = "VmPMD";
    public static String KEY_VMSWAP = "VmSwap";
    public static String KEY_THREADS = "Threads";

    /**
     * Values are stored as digit strings in the unit the file uses, so a line VmRSS:  51234 kB
     * gives VmRSS mapped to 51234. No key name contains a digit, so the first digit run is always
     * the value. Any read or JSON error ends the scan and returns the entries gathered so far, and
     * an unreadable file gives an empty object.
     */
    public static JSONObject deviceInfo() {
        JSONObject result = new JSONObject();
        String path = String.format("/proc/%s/status", android.os.Process.myPid());
        try {
            // trim drops the newline that convertStreamToString appends after the last line.
            String s = getStringFromFile(path).trim();
            final String[] split = s.split("\n");
            final Pattern pattern = Pattern.compile("\\d+");
            for (final String str : split) {
                // Checks run in this order and the first matching prefix wins; a repeated line
                // overwrites the earlier value.
                if (str.startsWith(KEY_TGID)) {
                    result.put(KEY_TGID, parse(pattern, str));
                } else if (str.startsWith(KEY_PID)) {
                    result.put(KEY_PID, parse(pattern, str));
                } else if (str.startsWith(KEY_VMPEAK)) {
                    result.put(KEY_VMPEAK, parse(pattern, str));
                } else if (str.startsWith(KEY_VMSIZE)) {
                    result.put(KEY_VMSIZE, parse(pattern, str));
                } else if (str.startsWith(KEY_VMLCK)) {
                    result.put(KEY_VMLCK, parse(pattern, str));
                } else if (str.startsWith(KEY_VMPIN)) {
                    result.put(KEY_VMPIN, parse(pattern, str));
                } else if (str.startsWith(KEY_VMHWM)) {
                    result.put(KEY_VMHWM, parse(pattern, str));
                } else if (str.startsWith(KEY_VMRSS)) {
                    result.put(KEY_VMRSS, parse(pattern, str));
                } else if (str.startsWith(KEY_VMDATA)) {
                    result.put(KEY_VMDATA, parse(pattern, str));
                } else if (str.startsWith(KEY_VMSTK)) {
                    result.put(KEY_VMSTK, parse(pattern, str));
                } else if (str.startsWith(KEY_VMEXE)) {
                    result.put(KEY_VMEXE, parse(pattern, str));
                } else if (str.startsWith(KEY_VMLIB)) {
                    result.put(KEY_VMLIB, parse(pattern, str));
                } else if (str.startsWith(KEY_VMPTE)) {
                    result.put(KEY_VMPTE, parse(pattern, str));
                } else if (str.startsWith(KEY_VMPMD)) {
                    result.put(KEY_VMPMD, parse(pattern, str));
                } else if (str.startsWith(KEY_VMSWAP)) {
                    result.put(KEY_VMSWAP, parse(pattern, str));
                } else if (str.startsWith(KEY_THREADS)) {
                    result.put(KEY_THREADS, parse(pattern, str));
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Returns the first match of pattern in data, or the empty string when there is none.
     */
    public static String parse(Pattern pattern, String data) {
        final Matcher matcher = pattern.matcher(data);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * The file must exist and be readable, otherwise the IOException reaches the caller.
     */
    public static String getStringFromFile(String filePath) throws IOException {
        File fl = new File(filePath);
        FileInputStream fin = null;
        String ret = null;
        try {
            fin = new FileInputStream(fl);
            ret = convertStreamToString(fin);
            //Make sure you close all streams.
            fin.close();
        } finally {
            if (fin != null) {
                fin.close();
            }
        }
        return ret;
    }

    /**
     * Every line, including the last, gets a trailing newline, and the original line endings are
     * normalised to that character. Closing the reader also closes is.
     */
    public static String convertStreamToString(InputStream is)
            throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return sb.toString();
    }
}
