package com.quavivan.zhi;

import android.app.Application;
import android.text.TextUtils;

import com.base.lib.util.ScreenManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.manager.ImageManager;
import com.quavivan.zhi.util.PreferencesUtils;
import com.quavivan.zhi.util.sharepre.PreferenceUtils;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/**
 * The Application: holds the signed-in user (token, user entity, IM sign; kept in preferences so
 * they outlive the process) and the last known location.
 */
public class App extends Application {
    private static App instance;
    public static PreferenceUtils spUtils;
    private UserInfoEntity userEntity;
    private Map<String, Object> locationMap = new HashMap<>();
    private String city = "";
    private String district = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        spUtils = PreferenceUtils.getInstance();
        registerActivityLifecycleCallbacks(ScreenManager.getInstance());
    }

    /**
     * Starts the libraries the screens need once the user has accepted the privacy terms.
     */
    public void initServer() {
        x.Ext.init(this);
        ImageManager.getInstance().init(this);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public String getToken() {
        return PreferencesUtils.getString(this, "token", "");
    }

    public void putToken(String token) {
        PreferencesUtils.putString(this, "token", token);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Never null; signed out it is an entity with an empty User.
     */
    public UserInfoEntity getUserEntity() {
        if (userEntity == null) {
            userEntity = PreferencesUtils.getUserEntity();
        }
        return userEntity;
    }

    public void saveUserEntity(UserInfoEntity entity) {
        userEntity = entity;
        PreferencesUtils.putUserEntity(entity);
    }

    public String getBianHao() {
        User user = getUserEntity().getUser();
        return user == null ? "" : user.getBianhao();
    }

    public boolean isVip() {
        User user = getUserEntity().getUser();
        return user != null && user.getVip_cate() != 0;
    }

    /**
     * Signed in today (if_hava_sign "1").
     */
    public boolean hadSigned() {
        return "1".equals(getUserEntity().getIf_hava_sign());
    }

    /**
     * True while any of the profile fields the chat asks for is still empty.
     */
    public boolean isUserInfoEmpty() {
        User u = getUserEntity().getUser();
        if (u == null) {
            return true;
        }
        for (String s : new String[]{u.getWxh(), u.getChusheng(), u.getZy(), u.getXz(), u.getHyzt(), u.getSg(),
                u.getTz(), u.getXjd(), u.getXl(), u.getIf_cf(), u.getJg(), u.getYx()}) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public String getUserSign() {
        return PreferencesUtils.getUserSign();
    }

    public void saveUserSign(String sign) {
        PreferencesUtils.putUserSign(sign);
    }

    public String getTpnsToken() {
        return PreferencesUtils.getTpnsToken();
    }

    /**
     * Forgets the token, the user and the IM sign.
     */
    public void logout() {
        putToken("");
        PreferencesUtils.putString(this, "user", "");
        saveUserSign("");
        userEntity = null;
    }

    public Map<String, Object> getLocationMap() {
        return locationMap;
    }

    public void setLocationMap(Map<String, Object> locationMap) {
        this.locationMap = locationMap;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
