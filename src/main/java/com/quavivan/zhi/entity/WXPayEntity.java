/*
 * Holds the order fields as strings read from JSON by name. package is a Java keyword, so its
 * value lands in packageStr through the annotation.
 */
package com.quavivan.zhi.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The WeChat Pay order the app hands to the WeChat SDK.
 */
public class WXPayEntity {
    private String app_id;
    private String partner_id;
    private String prepay_id;
    /**
     * package cannot name a Java field, so this annotation maps the JSON key package onto
     * packageStr for both reading and writing.
     */
    @JSONField(name = "package")
    private String packageStr;
    private String nonce_str;
    /**
     * timestamp stays a string, so it is passed on exactly as sent, without conversion.
     */
    private String timestamp;
    /**
     * sign is taken as sent; nothing here computes or checks it.
     */
    private String sign;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
