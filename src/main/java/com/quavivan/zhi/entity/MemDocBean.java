/*
 * Holds two int image values and three strings, with setters that return this so an instance can
 * be built in one chained expression. Nothing is defaulted, so ints read as 0 and strings as null
 * until set.
 */
package com.quavivan.zhi.entity;

public class MemDocBean {
    private int resPic;
    /**
     * Declares two String fields in one statement, and both start as null.
     */
    private String userName,subTitleStr;
    private int memLevImg;
    private String memLevStr;

    public int getResPic() {
        return resPic;
    }

    public MemDocBean setResPic(int resPic) {
        this.resPic = resPic;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public MemDocBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getSubTitleStr() {
        return subTitleStr;
    }

    public MemDocBean setSubTitleStr(String subTitleStr) {
        this.subTitleStr = subTitleStr;
        return this;
    }

    public int getMemLevImg() {
        return memLevImg;
    }

    public MemDocBean setMemLevImg(int memLevImg) {
        this.memLevImg = memLevImg;
        return this;
    }

    public String getMemLevStr() {
        return memLevStr;
    }

    public MemDocBean setMemLevStr(String memLevStr) {
        this.memLevStr = memLevStr;
        return this;
    }
}
