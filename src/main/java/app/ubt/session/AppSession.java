/*
 * Tracks two one-time conditions in a private shared preferences file: whether the app was
 * activated before, and whether a start was already recorded today. Each method returns true only
 * on the first call for its condition and stores the flag as it does, so a caller can report an
 * install once and a start once per calendar day.
 */
package app.ubt.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * responsible to record app events:
 * 1. install
 * 2. app start ( first time , daily)
 */
public class AppSession {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    public static boolean activateApp(Context context) {
         SharedPreferences sharedPreferences = context.getSharedPreferences("sp_hiubt", Context.MODE_PRIVATE);
         if (sharedPreferences.getBoolean("app_activated", false)) {
             return false;
         } else {
             // apply writes to disk asynchronously, but the in-memory preferences change at once,
             // so a second call in the same process already returns false.
             sharedPreferences.edit().putBoolean("app_activated", true).apply();
             return true;
         }
    }

    public static boolean recordDailyStart(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_hiubt", Context.MODE_PRIVATE);
        final String previousDate = sharedPreferences.getString("today_start", null);
        // Days are compared as yyyy-MM-dd strings in the device's default time zone.
        final String today = dateFormat.format(new Date());
        // A missing previous date reads as null, which never equals today, so the very first call
        // returns true.
        if (today.equals(previousDate)) {
            return false;
        } else {
            sharedPreferences.edit().putString("today_start", today).apply();
            return true;
        }
    }
}
