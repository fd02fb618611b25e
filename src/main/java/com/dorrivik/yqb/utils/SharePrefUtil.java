package com.dorrivik.yqb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivik.yqb.HcbApp;

/**
 * The app's saved settings and session values, in one SharedPreferences file.
 */
public class SharePrefUtil {
    private static final String NAME = "yqb_config";

    /**
     * A page the pager re-adds detached has no context; the application's serves it then.
     */
    private static SharedPreferences sp(Context context) {
        return (context == null ? HcbApp.instance : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    /**
     * A null value removes the key, so getString then answers its default.
     */
    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
