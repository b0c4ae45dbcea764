package com.quavivan.zhi.entity;

public class UserSignEntity {

    /**
     * Package-private, so code in com.quavivan.zhi.entity can read or write sig directly without the
     * accessors.
     */
    String sig;

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
