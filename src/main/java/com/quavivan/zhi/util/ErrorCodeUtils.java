/*
 * Turns an encoded response string back into a numeric status code and, for some codes, opens a
 * screen. goNext asks genCode for the expected string of each known code, built from the same
 * token and two ids, and compares them in a fixed order. It returns the first code that matches.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.base.lib.util.MD5Util;
import com.quavivan.zhi.App;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.VerifiedActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;

public class ErrorCodeUtils {
    static String TAG="ErrorCodeUtils";
    /**
     * Tries 200, 50001, 500 and 60001 to 60006 in that order. resp_data must be non-null, or
     * equals throws. A match on 50001, 60003, 60004 or 60005 also starts an activity before the
     * code is returned.
     */
    public static int goNext(Context context,String token,String bh,String df_bh,String resp_data){
        Log.e(TAG,"bh "+bh);
        Log.e(TAG,"df_bh "+df_bh);
        Log.e(TAG,"respData "+resp_data);
        // Logs the expected string for every code before any matching is done.
        Log.e(TAG,"200 "+genCode(token,bh,df_bh,200));
        Log.e(TAG,"50001 "+genCode(token,bh,df_bh,50001));
        Log.e(TAG,"500  "+genCode(token,bh,df_bh,500));
        Log.e(TAG,"60001 "+genCode(token,bh,df_bh,60001));
        Log.e(TAG,"60002 "+genCode(token,bh,df_bh,60002));
        Log.e(TAG,"60003 "+genCode(token,bh,df_bh,60003));
        Log.e(TAG,"60004 "+genCode(token,bh,df_bh,60004));
        Log.e(TAG,"60005 "+genCode(token,bh,df_bh,60005));
        Log.e(TAG,"60006 "+genCode(token,bh,df_bh,60006));
        if(resp_data.equals(genCode(token,bh,df_bh,200))){
            return 200;
        }else if(resp_data.equals(genCode(token,bh,df_bh,50001))){
            //跳登录页面
            LoginActivity.start(context);
            return 50001;
        }else if(resp_data.equals(genCode(token,bh,df_bh,500))){
            return 500;
        }else if(resp_data.equals(genCode(token,bh,df_bh,60001))){
            return 60001;
        }else if(resp_data.equals(genCode(token,bh,df_bh,60002))){
            return 60002;
        }else if(resp_data.equals(genCode(token,bh,df_bh,60003))){
            LovingBeanActivity.start(context);
            return 60003;
        }else if(resp_data.equals(genCode(token,bh,df_bh,60004))){
            OtherUserPageNewActivity.start(context, App.getInstance().getBianHao());
            return 60004;
        }else if(resp_data.equals(genCode(token,bh,df_bh,60005))){
            VerifiedActivity.start(context);
            return 60005;
        }else if(resp_data.equals(genCode(token,bh,df_bh,60006))){
            return 60006;
        }
        // If nothing matches, the result falls back to 200 and no screen is opened.
        return 200;
    }


    /**
     * Joins bh, df_bh and the decimal digits of ok_no, for example "a" + "b" + 200 gives "ab200",
     * then puts token in front. The MD5Util digest of that text is Base64-encoded, and the method
     * returns "" on any exception.
     */
    private static String genCode(String token,String bh,String df_bh,int ok_no){
        String s;
        try {
            s = bh + df_bh + ok_no;
            s = MD5Util.md5(token + s);
            byte[] b = Base64.encode(s.getBytes("UTF-8"), Base64.DEFAULT);
            s = new String(b, "UTF-8");
            // Base64.DEFAULT inserts line breaks, so they are stripped to keep the equality check
            // in goNext exact.
            s = s.replace("\n","");
        } catch (Exception e) {
            return "";
        }
        return s;
    }
}
