/*
 * Holds one row of a group list as three strings set by the constructor; the class has no setters,
 * so changing a row means building a new one.
 */
package com.quavivan.zhi.entity;

/**
 * One group row: its name, last message and time.
 */
public class GroupBean {
    private String groupName;
    private String des;
    private String time;

    public GroupBean(String groupName, String des, String time) {
        this.groupName = groupName;
        this.des = des;
        this.time = time;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }
}
