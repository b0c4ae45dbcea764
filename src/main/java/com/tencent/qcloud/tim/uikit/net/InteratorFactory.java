/*
 * Builds interactor and request objects by reflection through their no-argument constructors,
 * logging and returning null when the class cannot be loaded or instantiated.
 */
package com.tencent.qcloud.tim.uikit.net;

import com.base.lib.util.LogUtils;

public class InteratorFactory {

    private static final String TAG = InteratorFactory.class.getSimpleName();

    public static <T> T create(Class<T> clazz) {
        // The simple name picks the Config constant, so UserInteractor.class yields a
        // UserInteractorImpl; an unmatched name throws IllegalArgumentException here, outside the
        // try.
        Config config = Config.valueOf(clazz.getSimpleName());
        try {
            return (T) Class.forName(config.getClassName()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
            return null;
        }
    }


    /**
     * 请求类-反射
     */
    public static <T> T createHttpReq(Class<T> clazz) {
        String className = clazz.getCanonicalName();
        try {
            // Instantiates the given class itself, so it must be concrete with an accessible
            // no-argument constructor.
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
            return null;
        }
    }

    private enum Config {
        UserInteractor(UserInteractorImpl.class.getCanonicalName());
        // 类名
        private String className;

        Config(String className) {
            this.className = className;
        }

        public String getClassName() {
            return className;
        }
    }
}
