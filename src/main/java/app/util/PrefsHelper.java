/*
 * Wraps one named, private SharedPreferences file with typed getters and chainable setters. Each
 * getter returns the default when prefs is null or the read throws, for example a
 * ClassCastException when the key holds another type, and it logs the exception. Setters do
 * nothing when prefs is null and write asynchronously through apply.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.logger.LogManager;

/**
 * sp帮助类
 *
 */
public class PrefsHelper {
    public SharedPreferences prefs;

    /**
     * Each call builds a new wrapper, while Android returns the same SharedPreferences instance
     * for the same file name.
     */
    public static PrefsHelper getDefault(Context context) {
        return open(context, "CytaVel");
    }

    public static PrefsHelper open(Context context, String name) {
        return new PrefsHelper(context, name);
    }

    public PrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defVal) {
        try {
            return prefs != null ? prefs.getInt(key, defVal) : defVal;
        } catch (Exception ex) {
            LogManager.errorDefaultTag(ex.toString());
            return defVal;
        }
    }

    public boolean getBoolean(String key, boolean defVal) {
        try {
            return prefs != null ? prefs.getBoolean(key, defVal) : defVal;
        } catch (Exception ex) {
            LogManager.errorDefaultTag(ex.toString());
            return defVal;
        }
    }

    public long getLong(String key, long defVal) {
        try {
            return prefs != null ? prefs.getLong(key, defVal) : defVal;
        } catch (Exception ex) {
            LogManager.errorDefaultTag(ex.toString());
            return defVal;
        }
    }

    public String getStringOrNull(String key) {
        return getString(key, null);
    }

    public String getString(String key, @Nullable String def) {
        try {
            return prefs != null ? prefs.getString(key, def) : def;
        } catch (Exception ex) {
            LogManager.errorDefaultTag(ex.toString());
            return def;
        }
    }

    /**
     * Returns null when the key is absent; otherwise parses the stored JSON into tClass through
     * JsonUtils2.
     */
    public <T> T getObject(String key, Class<T> tClass) {
        String json = getStringOrNull(key);
        if (json == null) return null;
        return JsonUtils2.fromJson(json, tClass);
    }

    /**
     * Each put opens and applies its own editor, so chained puts are written as separate edits
     * rather than as one batch.
     */
    public PrefsHelper putInt(String key, int val) {
        if (prefs != null) prefs.edit().putInt(key, val).apply();
        return this;
    }

    public PrefsHelper putBoolean(String key, boolean val) {
        if (prefs != null) prefs.edit().putBoolean(key, val).apply();
        return this;
    }

    public PrefsHelper putLong(String key, long val) {
        if (prefs != null) prefs.edit().putLong(key, val).apply();
        return this;
    }

    public PrefsHelper putString(String key, @Nullable String val) {
        if (prefs != null) prefs.edit().putString(key, val).apply();
        return this;
    }

    /**
     * Removes every key in this file.
     */
    public void clear() {
        if (prefs != null) prefs.edit().clear().apply();
    }
}
