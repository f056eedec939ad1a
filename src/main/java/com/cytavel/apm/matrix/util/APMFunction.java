/*
 * Static helpers for an Android app: persisted identifiers and preference reads, device and
 * package details, tolerant JSON getters, date formatting, reflection of an object's fields into
 * strings, screen size, and detection of the current process. The JSON getters swallow missing
 * keys and type errors and return a fixed default, which getDate(JSONObject) relies on.
 * getCurProcessName keeps its answer in sCurProcessName, so later calls, including those from
 * isMainProcess, skip the lookup.
 */
package com.cytavel.apm.matrix.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class APMFunction {

    public static final String TAG = "APMFunction";
    public static final String PREFERENCE_NAME = "CytaVel";
    public static final String APM_PREFERENCES_NAME = "CytaVel.apm";
    public static String sCurProcessName;

    /**
     * Creates a random UUID on first use and saves it with a synchronous commit, so later calls
     * and later app starts get the same string. Returns null only if no preferences object is
     * returned.
     */
    public static String getAPMSsidString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(APM_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String s = null;
        if (preferences != null) {
            s = preferences.getString(key, null);
            if (TextUtils.isEmpty(s)) {
                s = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, s);
                editor.commit();
            }
        }
        return s;
    }

    /**
     * Reads PREFERENCE_NAME rather than APM_PREFERENCES_NAME and never writes; a missing key gives
     * null.
     */
    public static String getSPString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getString(key, null);
        }
        return null;
    }



    /**
     * Any exception, such as a missing permission or an absent telephony service, is swallowed and
     * the empty string is returned.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    public static String getAppVersion(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The empty-string prefix turns a null versionName into the text null; only a failed
        // lookup gives unknown.
        return packageInfo != null ? "" + packageInfo.versionName : "unknown";
    }

    public static boolean isWifi(Context context) {
        return NetworkUtil.getNetWorkType(context) == NetworkUtil.NETWORKTYPE_WIFI;
    }

    /**
     * Returns -1 for a null object, an absent key or a value that cannot be read as an int, so a
     * stored -1 cannot be told apart from these cases. The sibling getters below follow the same
     * rule with -1, the empty string or false.
     */
    public static int getIntegerFromJSON(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                return jsonObject.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static double getDoubleFromJSON(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                return jsonObject.getDouble(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getStringFromJSON(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                return jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean getBooleanFromJSON(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                return jsonObject.getBoolean(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getLongFromJSON(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                return jsonObject.getLong(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * A missing time goes through as -1, which formats as one millisecond before the epoch rather
     * than giving null.
     */
    public static String getDate(JSONObject jsonObject) {
        if (jsonObject != null) {
            return APMFunction.getDate(getLongFromJSON(jsonObject, "time"));
        }
        return null;
    }

    public static String getDate(Long time) {
        if (time != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            String timeStr = dateFormat.format(new Date(time.longValue()));
            return timeStr;
        }
        return null;
    }



    /**
     * Covers only fields declared by the runtime class itself, not inherited ones, and includes
     * static fields. Null values are left out, each value is stored through toString, and a field
     * that cannot be read is skipped; accessibility is restored after each read.
     */
    public static Map<String, String> obj2Map(Object obj) {
        Map<String, String> result = new HashMap<>();
        Field[] fields = obj.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            String fieldName = fields[i].getName();
            try {
                boolean acc = fields[i].isAccessible();
                fields[i].setAccessible(true);
                Object value = fields[i].get(obj);
                if (value != null) {
                    result.put(fieldName, value.toString());
                }
                fields[i].setAccessible(acc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getDeviceHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Android names secondary processes packagename:suffix, so a colon means not main. Otherwise
     * the name must equal the package name, and an unknown name counts as not main.
     */
    public static boolean isMainProcess(Context context) {
        String procName = APMFunction.getCurProcessName(context);
        if (procName != null && procName.contains(":"))
            return false;
        else if (procName != null && procName.equals(context.getPackageName()))
            return true;
        else
            return false;
    }

    /**
     * Tries the ActivityManager list of running processes first, matching on the own pid, and
     * falls back to reading /proc when no entry matches or the lookup throws. A null fallback
     * leaves the cache empty, so the next call tries again.
     */
    public static String getCurProcessName(Context context) {
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    sCurProcessName = appProcess.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    /**
     * The loop stops at the first NUL byte, for which read returns 0, or at end of file (-1).
     * ISO-8859-1 maps each byte to one char, and any failure returns null.
     */
    public static String getCurProcessNameFromProc() {
        String cmdLine = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            cmdLine = processName.toString();
        } catch (Throwable throwable) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return cmdLine;
    }

    /**
     * Requires the manifest label to be a string resource: with a plain-text label labelRes is 0
     * and getString throws.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return context.getString(stringId);
    }
}
