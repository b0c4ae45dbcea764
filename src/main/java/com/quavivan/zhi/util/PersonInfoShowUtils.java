/*
 * Formats profile strings for display and returns 未知 for empty or unusable input. Most methods
 * turn spaces into hyphens, split on hyphens and then pick parts by position.
 */
package com.quavivan.zhi.util;

import android.text.TextUtils;

import java.util.Calendar;

public class PersonInfoShowUtils {

    /**
     * For example, "A B-C" becomes "A-B-C", splits into [A, B, C] and gives "A·C". Two or fewer
     * parts give only the first. Input made only of separators splits into an empty array, which
     * gives 未知.
     */
    public static String showSjd(String str){
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        str = str.replace(" ","-");
        String[] split = str.split("-");
        if (split==null||split.length==0){
            return  "未知";
        }
        if (split.length<=2){
            return split[0];
        }
        return split[0]+"·"+split[2];
    }

    /**
     * One part returns that part, and two or three parts return the second, so "P-C-D" gives "C".
     * More than three parts give 未知.
     */
    public static String showGxCity(String str){
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        str = str.replace(" ","-");
        String[] split = str.split("-");
        if (split==null||split.length==0){
            return  "未知";
        }
        if (split.length<=1){
            return split[0];
        }
        if (split.length<=3){
            return split[1];
        }
        return  "未知";
    }

    /**
     * Uses the same positional rule as showGxCity.
     */
    public static String showXjd(String str){
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        str = str.replace(" ","-");
        String[] split = str.split("-");
        if (split==null||split.length==0){
            return  "未知";
        }
        if (split.length<=1){
            return split[0];
        }
        if (split.length<=3){
            return split[1];
        }
        return  "未知";
    }

    //籍贯   取第一个
    public static String showGx(String nativePlace, String ext) {
        if (TextUtils.isEmpty(nativePlace)){
            return "未知";
        }
        nativePlace = nativePlace.replace(" ","-");
        String[] split = nativePlace.split("-");
        if (split==null||split.length==0){
            return  "未知";
        }
        return split[0];
    }

    //年龄
    public static String showAge(String str, String ext) {
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        Calendar instance = Calendar.getInstance();

        try {
            String[] split = str.split("-");
            int age = instance.get(Calendar.YEAR) - Integer.parseInt(split[0]);
            if (age<=0){
                return "未知";
            }
            return age + ext;
        } catch (Exception e) {
            e.printStackTrace();
            return  "未知";
        }
    }


    //出生年份
    public static String showBirth(String str, String ext) {
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        String[] split = str.split("-");
        if (split==null||split.length==0){
            return  "未知";
        }
        return split[0]+ext;
    }


    /**
     * Appends "cm" to any non-empty value without checking that it is numeric.
     */
    public static String showSg(String str) {
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        return str+"cm";
    }

    public static String showSl(String str) {
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        return  str;
    }

    public static String showZy(String str) {
        if (TextUtils.isEmpty(str)){
            return "未知";
        }
        return  str;
    }
}
