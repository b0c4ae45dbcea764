/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api.JVerifyUIConfig), a sign-in
 * service that cannot be had here. Written from the app's callers: the look of the one-key login
 * page, built with Builder and handed to JVerificationInterface.setCustomUIWithConfig. The stand-in
 * never shows that page, so the settings are only kept.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder setAuthBGImgPath(String value) { return put("authBGImgPath", value); }
        public Builder setNavColor(int value) { return put("navColor", value); }
        public Builder setNavText(String value) { return put("navText", value); }
        public Builder setNavTextColor(int value) { return put("navTextColor", value); }
        public Builder setPrivacyNavReturnBtnPath(String value) { return put("privacyNavReturnBtnPath", value); }
        public Builder setNeedCloseAnim(boolean value) { return put("needCloseAnim", value); }
        public Builder setNeedStartAnim(boolean value) { return put("needStartAnim", value); }
        public Builder setLogoWidth(int value) { return put("logoWidth", value); }
        public Builder setLogoHeight(int value) { return put("logoHeight", value); }
        public Builder setLogoHidden(boolean value) { return put("logoHidden", value); }
        public Builder setNumberColor(int value) { return put("numberColor", value); }
        public Builder setNumberTextBold(boolean value) { return put("numberTextBold", value); }
        public Builder setLogBtnText(String value) { return put("logBtnText", value); }
        public Builder setLogBtnHeight(int value) { return put("logBtnHeight", value); }
        public Builder setLogBtnTextColor(int value) { return put("logBtnTextColor", value); }
        public Builder setLogBtnImgPath(String value) { return put("logBtnImgPath", value); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) { return put("privacyNameAndUrlBeanList", value); }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return put("privacyWithBookTitleMark", value); }
        public Builder setPrivacyUnderlineText(boolean value) { return put("privacyUnderlineText", value); }
        public Builder setPrivacyTextSize(int value) { return put("privacyTextSize", value); }
        public Builder setUncheckedImgPath(String value) { return put("uncheckedImgPath", value); }
        public Builder setCheckedImgPath(String value) { return put("checkedImgPath", value); }
        public Builder setPrivacyCheckboxSize(int value) { return put("privacyCheckboxSize", value); }
        public Builder setSloganTextColor(int value) { return put("sloganTextColor", value); }
        public Builder setLogoOffsetY(int value) { return put("logoOffsetY", value); }
        public Builder setLogoImgPath(String value) { return put("logoImgPath", value); }
        public Builder setNumFieldOffsetY(int value) { return put("numFieldOffsetY", value); }
        public Builder setSloganOffsetY(int value) { return put("sloganOffsetY", value); }
        public Builder setSloganTextSize(int value) { return put("sloganTextSize", value); }
        public Builder setLogBtnOffsetY(int value) { return put("logBtnOffsetY", value); }
        public Builder setNumberSize(int value) { return put("numberSize", value); }
        public Builder setIsPrivacyViewDarkMode(boolean value) { return put("isPrivacyViewDarkMode", value); }
        public Builder setPrivacyStatusBarTransparent(boolean value) { return put("privacyStatusBarTransparent", value); }
        public Builder setPrivacyNavColor(int value) { return put("privacyNavColor", value); }
        public Builder setPrivacyNavTitleTextColor(int value) { return put("privacyNavTitleTextColor", value); }
        public Builder setPrivacyStatusBarDarkMode(boolean value) { return put("privacyStatusBarDarkMode", value); }
        public Builder setPrivacyState(boolean value) { return put("privacyState", value); }
        public Builder setNavTransparent(boolean value) { return put("navTransparent", value); }
        public Builder setStatusBarHidden(boolean value) { return put("statusBarHidden", value); }
        public Builder setNavHidden(boolean value) { return put("navHidden", value); }
        public Builder setVirtualButtonHidden(boolean value) { return put("virtualButtonHidden", value); }
        public Builder setStatusBarTransparent(boolean value) { return put("statusBarTransparent", value); }
        public Builder setPrivacyCheckDialogWidth(int value) { return put("privacyCheckDialogWidth", value); }
        public Builder setprivacyCheckDialogGravity(int value) { return put("privacyCheckDialogGravity", value); }
        public Builder setVirtualButtonTransparent(boolean value) { return put("virtualButtonTransparent", value); }
        public Builder setPrivacyVirtualButtonTransparent(boolean value) { return put("privacyVirtualButtonTransparent", value); }
        public Builder setStatusBarDarkMode(boolean value) { return put("statusBarDarkMode", value); }
        public Builder setStatusBarColorWithNav(boolean value) { return put("statusBarColorWithNav", value); }
        public Builder setNavBarDarkMode(boolean value) { return put("navBarDarkMode", value); }
        public Builder enablePrivacyCheckDialog(boolean value) { return put("enablePrivacyCheckDialog", value); }
        public Builder setPrivacyCheckDialogTitleText(String value) { return put("privacyCheckDialogTitleText", value); }
        public Builder setPrivacyCheckDialogTitleTextSize(int value) { return put("privacyCheckDialogTitleTextSize", value); }
        public Builder setPrivacyCheckDialogTitleTextColor(int value) { return put("privacyCheckDialogTitleTextColor", value); }
        public Builder setPrivacyCheckDialogContentTextGravity(int value) { return put("privacyCheckDialogContentTextGravity", value); }
        public Builder setPrivacyCheckDialogContentTextSize(int value) { return put("privacyCheckDialogContentTextSize", value); }
        public Builder setPrivacyCheckDialogHeight(int value) { return put("privacyCheckDialogHeight", value); }
        public Builder setPrivacyCheckDialogLogBtnText(String value) { return put("privacyCheckDialogLogBtnText", value); }
        public Builder setPrivacyCheckDialogLogBtnImgPath(String value) { return put("privacyCheckDialogLogBtnImgPath", value); }
        public Builder setPrivacyCheckDialoglogBtnTextColor(int value) { return put("privacyCheckDialoglogBtnTextColor", value); }
        public Builder setPrivacyCheckDialogLogBtnWidth(int value) { return put("privacyCheckDialogLogBtnWidth", value); }
        public Builder setPrivacyCheckDialogLogBtnMarginT(int value) { return put("privacyCheckDialogLogBtnMarginT", value); }
        public Builder setPrivacyCheckDialogLogBtnMarginB(int value) { return put("privacyCheckDialogLogBtnMarginB", value); }
        public Builder setPrivacyCheckDialogLogBtnMarginL(int value) { return put("privacyCheckDialogLogBtnMarginL", value); }
        public Builder setPrivacyCheckDialogLogBtnMarginR(int value) { return put("privacyCheckDialogLogBtnMarginR", value); }
        public Builder setPrivacyCheckDialogLogBtnHeight(int value) { return put("privacyCheckDialogLogBtnHeight", value); }
        public Builder setSmsClickActionListener(SmsClickActionListener value) { return put("smsClickActionListener", value); }
        public Builder setPrivacyCheckboxInCenter(boolean value) { return put("privacyCheckboxInCenter", value); }
        public Builder setPrivacyMarginL(int value) { return put("privacyMarginL", value); }
        public Builder setPrivacyMarginR(int value) { return put("privacyMarginR", value); }
        public Builder setPrivacyMarginT(int value) { return put("privacyMarginT", value); }
        public Builder setPrivacyCheckboxHidden(boolean value) { return put("privacyCheckboxHidden", value); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }

        public Builder setPrivacyText(String before, String after) {
            put("privacyTextBefore", before);
            return put("privacyTextAfter", after);
        }

        public Builder setSmsGetVerifyCodeDialog(boolean enabled, Toast toast) {
            put("smsGetVerifyCodeDialog", enabled);
            return put("smsGetVerifyCodeToast", toast);
        }

        public Builder enableHintToast(boolean enabled, Toast toast) {
            put("hintToast", enabled);
            return put("hintToastView", toast);
        }

        /** A view of the app's own on the login page; callback is told of taps on it. */
        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            // In this stub, finishOnClick and callback are dropped and the view is only kept; in
            // the JiGuang SDK the view is drawn on the login page, callback is told when it is
            // tapped, and finishOnClick closes the page after the tap.
            customViews.add(view);
            return this;
        }

        public Builder addCustomViewToCheckDialog(View view, JVerifyUIClickCallback callback) {
            // In this stub the callback is dropped and the view is only kept, unlike the SDK,
            // which shows the view in its privacy-check dialog and reports taps on it.
            customViews.add(view);
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            // In this stub the callback is dropped and the view is only kept, unlike the SDK,
            // which puts the view in the login page's navigation bar and reports taps on it.
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
