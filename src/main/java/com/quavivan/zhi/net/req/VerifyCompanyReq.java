/*
 * Submits a cate, an organization and one or more image references to user/identification_save.
 * The images are joined into a single comma-separated string.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class VerifyCompanyReq extends BaseRequest {
    public VerifyCompanyReq(String cate, final String image, String organization) {
        // Wraps the single image in a one-element list and delegates to the list constructor.
        // image is final so the anonymous list subclass can capture it.
        this(cate, new ArrayList<String>() {
            {
                add(image);
            }
        }, organization);
    }

    public VerifyCompanyReq(String cate, List<String> imageList, String organization) {
        addParams("cate", cate);
        StringBuilder imageBuilder = new StringBuilder();
        for (String image : imageList) {
            imageBuilder.append(image).append(",");
        }
        // Drops the trailing comma, so ["a","b"] builds "a,b," and becomes "a,b". An empty list
        // leaves an empty string.
        if (imageBuilder.length() > 0) {
            imageBuilder.delete(imageBuilder.length() - 1, imageBuilder.length());
        }
        addParams("images", imageBuilder.toString());
        addParams("organization", organization);
    }

    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return "user/identification_save";
    }
}
