/*
 * Wraps SharedPreferences for typed values, Gson-encoded lists and maps, fastjson-encoded values
 * with a lifetime, and cached lists tagged with a version string. The static sp field is shared by
 * every static helper and is set by whichever constructor ran last. One getInstance call must
 * therefore come first, or sp is null. The two getInstance overloads keep separate singletons.
 * Only the one-argument form, which opens "config", also creates the editor that setString uses.
 * The list-cache helpers open their own file and ignore sp.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtil {
    public static SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private static SharedPreferencesUtil util;
    private static final String fileName = "config";

    static String TAG = "SharedPreferencesUtil";

    /**
     * Lifetimes are in seconds: TIME_DAY is 24 × 60 × 60 = 86400. isTimeOut divides elapsed
     * milliseconds by DURATION_UNIT so both sides use the same unit.
     */
    public static final int TIME_SECOND = 1;
    public static final int TIME_MINUTES = 60 * TIME_SECOND;
    public static final int TIME_HOUR = 60 * TIME_MINUTES;
    public static final int TIME_DAY = 24 * TIME_HOUR;

    public static final int TIME_MAX = Integer.MAX_VALUE;
    public static final int DURATION_UNIT = 1000;
    private static SharedPreferencesUtil INSTANCE;

    private SharedPreferencesUtil(Context context, String file) {
        sp = context.getSharedPreferences(file, context.MODE_PRIVATE);
    }

    /**
     * Only the first call takes effect, so a later file name is ignored. The one-argument
     * getInstance can still repoint sp.
     */
    public static void getInstance(Context context, String file) {
        if (util == null) {
            util = new SharedPreferencesUtil(context, file);
        }

    }

    /**
     * Picks the typed setter by the value's simple class name. Any other type is stored as its
     * toString; a Double 1.5, for example, becomes "1.5". A null value throws before the try. The
     * write is applied asynchronously, and the result is false only if the put threw.
     */
    public static boolean putData(String which, Object value) {
        boolean stored = false;
        SharedPreferences.Editor editor = sp.edit();
        String simpleName = value.getClass().getSimpleName();
        try {
            switch (simpleName) {
                case "Integer":
                    editor.putInt(which, (Integer) value);
                    stored = true;
                    break;
                case "Long":
                    editor.putLong(which, (Long) value);
                    stored = true;
                    break;
                case "Float":
                    editor.putFloat(which, (Float) value);
                    stored = true;
                    break;
                case "Boolean":
                    editor.putBoolean(which, (Boolean) value);
                    stored = true;
                    break;
                case "String":
                    editor.putString(which, (String) value);
                    stored = true;
                    break;
                default:
                    editor.putString(which, value.toString());
                    stored = true;
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        editor.apply();
        return stored;
    }

    /**
     * The default's type picks the getter, so it must match how the key was stored. For example,
     * an Integer default on a key stored as a String makes getInt throw; that is caught, and null
     * is returned. A null default throws before the try.
     */
    public static Object getData(String which, Object value) {
        Object result = null;
        String simpleName = value.getClass().getSimpleName();
        try {

            switch (simpleName) {
                case "Integer":
                    result = sp.getInt(which, (Integer) value);
                    break;
                case "Long":
                    result = sp.getLong(which, (Long) value);
                    break;
                case "Float":
                    result = sp.getFloat(which, (Float) value);
                    break;
                case "Boolean":
                    result =sp.getBoolean(which, (Boolean) value);
                    break;
                case "String":
                    result = sp.getString(which, (String) value);
                    break;
                default:
                    result = sp.getString(which, value.toString());
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取保存的数据
     *
     * @param key
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> getListData(String key, Class<T> cls) {
        List<T> datalist = new ArrayList<T>();
        String strJson = sp.getString(key, "");
        if (strJson.equals("") || strJson.length() <= 0) {
            return datalist;
        }
        Gson gson = new Gson();
        // The stored string must be a JSON array, with each element converted to cls separately.
        // An absent key gives an empty list.
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        for (final JsonElement elem : array) {
            datalist.add(gson.fromJson(elem, cls));
        }

        return datalist;
    }
    public static <K, V> boolean putHashMapData(String key, Map<K, V> map) {
        boolean flag = false;
        SharedPreferences.Editor editor = sp.edit();
        try {
            Gson gson = new Gson();
            // Gson writes map keys as JSON object keys in string form, which is why getHashMapData
            // reads them back as Strings.
            String strJson = gson.toJson(map);
            editor.putString(key, strJson);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return flag;
    }

    public static <V> HashMap<String, V> getHashMapData(String key, Class<V> clsV) {
        HashMap<String, V> datamap = new HashMap<String, V>();
        String strJson = sp.getString(key, "");
        if (TextUtils.isEmpty(strJson)) {
            return datamap;
        }
        Gson gson = new Gson();
        JsonObject obj = new JsonParser().parse(strJson).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // Each value is cast to JsonObject, so every stored value must be a JSON object. A
            // primitive or array value throws ClassCastException, which is not caught here.
            datamap.put(entry.getKey(), gson.fromJson((JsonObject) entry.getValue(), clsV));
        }
        Log.e("SharedPreferencesUtil", obj.toString());

        return datamap;

    }


    /**
     * 删除SP
     */
    public static void removeAll() {
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        // commit writes synchronously, unlike the apply used elsewhere, so the file is cleared
        // before this returns.
        edit.commit();
    }

    /**
     * 保存Sp
     *
     * @param key
     * @param value
     * @param maxTime
     * @param startTimeMillis
     */
    public void setString(String key, String value, int maxTime, long startTimeMillis) {
        // Uses the instance editor, which only the one-argument constructor creates. maxTime is in
        // seconds and startTimeMillis in milliseconds, matching what isTimeOut compares.
        SpSaveModel model = new SpSaveModel(maxTime, value, startTimeMillis);
        String saveValue = JSON.toJSONString(model);
        editor.putString(key, saveValue);
        editor.commit();
    }


    public String getString(String key, String defValue) {
        String json = sp.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return defValue;
        }
        SpSaveModel<String> model = JSON.parseObject(json, new TypeReference<SpSaveModel<String>>() {
        });
        long current = model.getCurrentTime();     //可在此处 或者在取出的时候判断时间是否过期
        int saveTime = model.getSaveTime();

        // A true result means the lifetime has not yet elapsed, so the stored value is returned;
        // otherwise the caller's default is.
        if (isTimeOut(current, saveTime)) {
            return model.getValue();

        } else {
            return defValue;
        }

    }

    /**
     * @param stime
     * @param duration
     * @return true 时间没有过期
     */
    public boolean isTimeOut(long stime, int duration) {
        long current = System.currentTimeMillis();

        // Returns true while the lifetime has not elapsed. Example: stime 90,000 ms ago gives ss =
        // 90. With duration 60 that is at least 60, so false; with TIME_MAX it stays true. Integer
        // division drops partial seconds.
        long ss = (current - stime) / DURATION_UNIT;
        if (ss >= duration) {
            return false;
        } else {
            return true;
        }
    }



    public static SharedPreferencesUtil getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SharedPreferencesUtil(context);
        }
        return INSTANCE;
    }

    private SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static <T> void saveRecommendListData(Context mContext, String fileName, String key, List<T> datalist, String currentTIme) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //用Gson直接转成Json的数据格式
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(key, strJson);
        // The stamp is one key per file. Saving another list into the same file replaces the stamp
        // checked for every list there.
        editor.putString("currentTime", currentTIme);
        editor.apply();

    }

    public static <T> List<T> getRecommendListData(Context mContext, String fileName, String key, String currentTime, Class<T> cls) {
        if (mContext == null || fileName == null || key == null || currentTime == null) {
            return null;
        }
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A file with no stamp yields the literal "null". The cache is used only when the caller's
        // currentTime equals the saved stamp, and any mismatch returns null. A matching stamp with
        // no stored list returns an empty list.
        String last_time = sp.getString("currentTime", "null");
        Log.e("getRecommendListData", last_time);
        if (!last_time.equals(currentTime)) {
            return null;
        }

        List<T> datalist = new ArrayList<>();
        String strJson = sp.getString(key, null);
        Log.e("getRecommendListData1", String.valueOf(strJson));
        if (strJson == null) {
            return datalist;
        }
        Gson gson = new Gson();
        //在转成List对象数据: the element class is passed in, as the erased T would give maps
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, cls).getType());
        return datalist;

    }

}
