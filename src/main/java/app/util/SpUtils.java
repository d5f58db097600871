package app.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

@SuppressLint("ApplySharedPref")
public final class SpUtils {

    public static SimpleArrayMap<String, SpUtils> instances = new SimpleArrayMap<>();

    public SharedPreferences preferences;

    public SpUtils(String name) {
        preferences = ActivityTracker.getApplication().getSharedPreferences(name, 0);
    }

    public static SpUtils getInstance() {
        SpUtils utils = instances.get("spUtils");
        if (utils == null) {
            utils = new SpUtils("spUtils");
            instances.put("spUtils", utils);
        }
        return utils;
    }
}
