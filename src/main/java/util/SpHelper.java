/*
 * put and get share one private preference file, named by FILE, and choose the typed
 * SharedPreferences call from the runtime class of the value or default. Callers cast get's Object
 * back to the default's type.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. Values are stored by their type and read back by the type of
 * the default.
 */
public class SpHelper {
    private static final String FILE = "norvaren";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and all other types fall through to toString(), so a Double 1.5 is stored as
            // the string "1.5"; a null value stores a null string, which SharedPreferences treats
            // as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        // The default's type must match the stored type; SharedPreferences throws
        // ClassCastException when, for example, a string is read with an Integer default.
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
