// Stand-in for OkGo 3's HttpParams (see com.lzy.okgo.OkGo): form fields in insertion order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void putAll(HttpParams other) {
        params.putAll(other.params);
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
