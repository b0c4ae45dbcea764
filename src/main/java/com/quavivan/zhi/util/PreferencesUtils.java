/*
 * Stores the current user, the user signature and a push token through the BasePreferences helpers
 * using the App context. The user is saved as JSON and parsed back on read.
 */
package com.quavivan.zhi.util;

import android.content.Context;

import com.base.lib.util.BasePreferences;
import com.base.lib.util.JSONUtils;
import com.quavivan.zhi.App;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;

/**
 * @desc app 本地存储
 */
public class PreferencesUtils extends BasePreferences {
    /**
     * The context is read once when the class loads, so App.getInstance() must already be set
     * before first use.
     */
    private static Context context = App.getInstance();
    public static final String USER_ACCOUNT = "user_account";

    public static void putUserEntity(UserInfoEntity userData) {
        putString(context, "user", JSONUtils.getJsonString(userData));
    }

    public static void putUserSign(String sig) {
        putString(context, "userSign", sig);
    }

    public static void putTpnsToken(String token) {
        putString(context, "tpnsToken", token);
    }

    public static String getTpnsToken() {
        return getString(context, "tpnsToken", "");
    }

    public static String getUserSign() {
        return getString(context, "userSign", "");
    }

    /**
     * Stored text that is missing or does not parse yields a new entity holding an empty User, so
     * the caller never gets null.
     */
    public static UserInfoEntity getUserEntity() {
        String res = getString(context, "user", "");
        UserInfoEntity entity = JSONUtils.parseObject(res, UserInfoEntity.class);
        if (entity == null) {
            entity = new UserInfoEntity();
            if (entity.getUser()==null){
                entity.setUser(new User());
            }
        }
        return entity;
    }
}
