/*
 * Checks nickname text and attaches an input-limiting watcher to an EditText.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomStringUtils {

    /**
     * 限制输入
     */
    public static void lengthFilter(final Context context, final EditText editText){
        //限制输入
        editText.addTextChangedListener(new LimitInputTextWatcher(editText));
    }

    /**
     * Null or empty input is rejected first, which also keeps null away from the regex helpers.
     * Text containing 会员, any digit 0-9 or any ASCII letter then fails, e.g. 小明 passes while 小明2
     * and Tom fail.
     */
    public static boolean isValid(String nick_name) {
        if (TextUtils.isEmpty(nick_name)){
            return false;
        }
        if (nick_name.contains("会员")){
            return false;
        }
        if (hasDigit(nick_name)){
            return false;
        }
        if (hasLetter(nick_name)){
            return false;
        }
        return true;
    }

    public static boolean hasDigit(String content) {

        boolean flag = false;

        // matches() needs the whole string to fit, hence the .* on both sides; because . skips
        // line breaks, text with a newline does not match.
        Pattern p = Pattern.compile(".*\\d+.*");

        Matcher m = p.matcher(content);

        if (m.matches()){

            flag = true;

        }

        return flag;

    }

    public static boolean hasLetter(String content) {

        boolean flag = false;

        Pattern p = Pattern.compile(".*[a-zA-Z]+.*");

        Matcher m = p.matcher(content);

        if (m.matches()){

            flag = true;

        }

        return flag;

    }
}
