/*
 * Creates interactor instances by reflection. create maps the simple name of the requested type to
 * the Config constant with the same name. It loads the implementation class stored there and calls
 * its no-argument constructor. createHttpReq instead instantiates the given class itself, and both
 * methods log reflection failures and return null.
 */
package com.quavivan.zhi.util;

import com.base.lib.util.LogUtils;
import com.quavivan.zhi.mvp.interactor.impl.ActivityInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.ChatInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.DiaryInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.MallInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.NearbyInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.PayInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.SlideInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.StartInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.TaskInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.TopicInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.UserInteractorImpl;
import com.quavivan.zhi.mvp.interactor.impl.YueInteractorImpl;

public class InteratorFactory {

    private static final String TAG = InteratorFactory.class.getSimpleName();

    /**
     * For example, UserInteractor.class gives "UserInteractor", which maps to
     * Config.UserInteractor and then to UserInteractorImpl. Config.valueOf runs outside the try,
     * so an unknown name throws IllegalArgumentException to the caller instead of returning null.
     */
    public static <T> T create(Class<T> clazz) {

        Config config = Config.valueOf(clazz.getSimpleName());
        try {
            Class<?> cls = Class.forName(config.getClassName());
            // The cast is unchecked, so an implementation that does not match T only fails where
            // the caller uses it.
            return (T)cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * clazz must be a concrete class with an accessible no-argument constructor. Class.forName
     * needs the binary name, which differs from the canonical name for nested classes.
     */
    public static <T> T createHttpReq(Class<T> clazz){
        String fullName = clazz.getCanonicalName();
        try {
            Class<?> cls = Class.forName(fullName);
            return (T)cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
        }

        return null;

    }

    /**
     * Each constant name must equal the simple name of the interface passed to create. A new
     * interactor needs a new constant here.
     */
    private static enum Config {
        /**
         * 用户模块
         */
        UserInteractor(UserInteractorImpl.class.getCanonicalName()),

        TopicInteractor(TopicInteractorImpl.class.getCanonicalName()),

        ChatInteractor(ChatInteractorImpl.class.getCanonicalName()),

        PayInteractor(PayInteractorImpl.class.getCanonicalName()),

        MallInteractor(MallInteractorImpl.class.getCanonicalName()),

        DiaryInteractor(DiaryInteractorImpl.class.getCanonicalName()),

        StartInteractor(StartInteractorImpl.class.getCanonicalName()),

        NearbyInteractor(NearbyInteractorImpl.class.getCanonicalName()),

        ActivityInteractor(ActivityInteractorImpl.class.getCanonicalName()),

        TaskInteractor(TaskInteractorImpl.class.getCanonicalName()),

        SlideInteractor(SlideInteractorImpl.class.getCanonicalName()),

        YueInteractor(YueInteractorImpl.class.getCanonicalName());// 约会模块

        private String className;

        Config(String className) {
            this.className = className;
        }

        public String getClassName() {
            return className;
        }
    }
}
