/*
 * Saves an about-me entry: cate and content are sent as given, and the image URLs are joined into
 * one comma-separated images value.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;
import com.quavivan.zhi.net.resp.BaseResponse;

import java.util.List;

public class AboutSaveReq extends BaseRequest {

    public AboutSaveReq(int cate, String content, List<String> images) {
        addParams("cate",cate);
        addParams("content",content);
        // 图片地址以逗号拼接
        StringBuilder builder = new StringBuilder();
        // A null list throws NullPointerException here, before any image is added.
        for (String imgs:images){
            builder.append(imgs).append(",");
        }
        // Trims the trailing comma: a list of a and b builds "a,b," and ends as "a,b"; an empty
        // list skips the trim and sends an empty string.
        if (builder.length() > 0){
            builder.delete(builder.length()-1,builder.length());
        }
        addParams("images",builder.toString());
    }

    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return API.USER.ABOUT_SAVE;
    }
}
