/*
 * Creates an order at pay/create_order from a caller-built map and chooses the response class from
 * the map's channel entry.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.WXPayBean;
import com.quavivan.zhi.entity.ZFBPayBean;

import java.util.Map;

public class YZPayReq extends BaseRequest {

    String way;

    public YZPayReq(Map<String, Object> param) {
        addParams(param);
        // The channel entry must be a String, or the cast throws ClassCastException.
        way = (String) param.get("channel");
    }

    @Override
    public Class getResponseClazz() {
        // "zfb" maps to ZFBPayBean, "wx" maps to WXPayBean, and any other channel gives null.
        if (way.equals("zfb")) {
            return ZFBPayBean.class;
        } else if (way.equals("wx")) {
            return WXPayBean.class;
        }
        return null;
    }

    @Override
    public String getApi() {
        return "pay/create_order";
    }
}
