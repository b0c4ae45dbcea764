/*
 * Holds a name, a selected flag that starts false and an integer id that starts at 0. Each setter
 * returns this so calls chain, as in new HighSelBean().setName(n).setSel(true).setLabId(2).
 */
package com.quavivan.zhi.entity;

public class HighSelBean {
    private String name;
    private boolean isSel;
    private int labId;

    public String getName() {
        return name;
    }

    public HighSelBean setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSel() {
        return isSel;
    }

    public HighSelBean setSel(boolean sel) {
        isSel = sel;
        return this;
    }

    public int getLabId() {
        return labId;
    }

    public HighSelBean setLabId(int labId) {
        this.labId = labId;
        return this;
    }
}
