package com.base.lib.util;

import android.os.Build;

import java.util.UUID;

/**
 * Device values sent with each request.
 */
public class DeviceUtils {
    private static final String UUID_TEXT = UUID.randomUUID().toString();

    /**
     * One id for the life of the process.
     */
    public static String getUUID() {
        return UUID_TEXT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
