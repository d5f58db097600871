/*
 * Wraps one private SharedPreferences file named "spUtils", cached in instances under that name,
 * and exposes string reads plus string and boolean writes. Writes use commit(), so each call
 * blocks until the data is stored.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

@SuppressLint("ApplySharedPref")
public final class SpUtils {

    public static SimpleArrayMap<String, SpUtils> instances = new SimpleArrayMap<>();

    public SharedPreferences preferences;

    public SpUtils(String name) {
        // ActivityTracker.application must be set first, because getApplication throws while it is
        // null.
        preferences = ActivityTracker.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        SpUtils utils = instances.get("spUtils");
        if (utils == null) {
            utils = new SpUtils("spUtils");
            instances.put("spUtils", utils);
        }
        return utils;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
