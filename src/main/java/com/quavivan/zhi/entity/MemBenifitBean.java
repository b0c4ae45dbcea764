/*
 * Holds an int picture value plus title and subtitle strings, and each setter returns this. One
 * expression can build an instance, as in new
 * MemBenifitBean().setResPic(r).setTitleStr(a).setSubTitleStr(b). Unset fields read as 0 or null.
 */
package com.quavivan.zhi.entity;

public class MemBenifitBean {
    private int resPic;
    private String titleStr,subTitleStr;

    public int getResPic() {
        return resPic;
    }

    public MemBenifitBean setResPic(int resPic) {
        this.resPic = resPic;
        return this;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public MemBenifitBean setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public String getSubTitleStr() {
        return subTitleStr;
    }

    public MemBenifitBean setSubTitleStr(String subTitleStr) {
        this.subTitleStr = subTitleStr;
        return this;
    }
}
