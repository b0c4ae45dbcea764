/*
 * Copies the three entries of Alipay's result map into fields at construction; with no setters,
 * they are read-only afterwards.
 */
package com.quavivan.zhi.entity;

import java.util.Map;

/**
 * The result map of an Alipay payment. resultStatus "9000" is paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A key absent from rawResult gives null, so a map holding only resultStatus "9000" yields
     * null result and memo; a null map throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
