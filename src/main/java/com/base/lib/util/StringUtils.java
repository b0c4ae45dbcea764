package com.base.lib.util;

/**
 * Null-safe text helpers.
 */
public class StringUtils {

    /**
     * null becomes "", anything else its toString text.
     */
    public static String nullStrToEmpty(Object str) {
        return str == null ? "" : str.toString();
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
