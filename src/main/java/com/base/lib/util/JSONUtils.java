package com.base.lib.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson. A parse that fails gives null; objects parsed as Object come back as JSONObject (a Map)
 * or JSONArray (a List).
 */
public class JSONUtils {

    public static String getJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        try {
            return JSON.parseArray(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
