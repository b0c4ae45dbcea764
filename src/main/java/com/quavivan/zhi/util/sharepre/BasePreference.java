package com.quavivan.zhi.util.sharepre;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared preferences file per instance.
 */
public class BasePreference {
    private final SharedPreferences sp;

    protected BasePreference(Context context) {
        sp = context.getSharedPreferences("zhi_preference", Context.MODE_PRIVATE);
    }

    protected void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    protected boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    protected void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 0 when nothing is stored.
     */
    protected int getVisitInt(String key) {
        return sp.getInt(key, 0);
    }

    protected void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    protected String getString(String key) {
        return sp.getString(key, "");
    }
}
