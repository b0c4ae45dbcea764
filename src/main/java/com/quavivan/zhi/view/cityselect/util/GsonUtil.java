package com.quavivan.zhi.view.cityselect.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON to objects with Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * For generic types such as List&lt;String&gt;: new TypeToken&lt;List&lt;String&gt;&gt;(){}.
     */
    public static <T> T getBeanList(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
