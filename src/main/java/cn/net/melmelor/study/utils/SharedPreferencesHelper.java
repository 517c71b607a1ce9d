/*
 * Wraps one private SharedPreferences file: put stores a Long as a long and any other value as
 * text, and getString reads text back with a default.
 */
package cn.net.melmelor.study.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps simple values in one named SharedPreferences file.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sp;

    public SharedPreferencesHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything but a Long, including Integer, Boolean and null, is stored as text; null
            // becomes "null", so getString returns that, not the default.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while reads see the new value at once.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
