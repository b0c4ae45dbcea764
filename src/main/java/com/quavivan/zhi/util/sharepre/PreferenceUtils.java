/*
 * Lazily created singleton over BasePreference that stores a user name, a first-install flag and a
 * visit count under fixed keys, and is always built with the App instance.
 */
package com.quavivan.zhi.util.sharepre;

import android.content.Context;

import com.quavivan.zhi.App;

public class PreferenceUtils extends BasePreference {
    private static PreferenceUtils preferenceUtils;
    private String USER_NAME = "user_name";
    private String KEY_FIRST_LAUNCH =  "first_install";
    private String KEY_VISIT_NUM = "visit_num";

    private PreferenceUtils(Context context) {
        super(context);
    }

    /**
     * synchronized keeps two threads from creating separate instances.
     */
    public static synchronized PreferenceUtils getInstance() {
        if (preferenceUtils == null) {
            preferenceUtils = new PreferenceUtils(App.getInstance());
        }
        return preferenceUtils;
    }

    public void setFirstInstall(boolean value) {
        setBoolean(KEY_FIRST_LAUNCH, value);
    }

    public void setVisitNum(int num) {
        setInt(KEY_VISIT_NUM, num);
    }

    public int getVisitNum() {
        return getVisitInt(KEY_VISIT_NUM);
    }

    public boolean getFirstInstall() {
        // Reading a true flag clears it, so true is returned once until setFirstInstall(true) is
        // called again.
        boolean isFirstLunch = getBoolean(KEY_FIRST_LAUNCH);
        if(isFirstLunch) {
            setFirstInstall(false);
        }
        return isFirstLunch;
    }
    public void setUserName(String string) {
        setString(USER_NAME, string);
    }
    public String getUserName() {
        return getString(USER_NAME);
    }


}
