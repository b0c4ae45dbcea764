/*
 * Holds one day of the week view with two flags; both flags start false, and day is null until it
 * is set.
 */
package com.quavivan.zhi.entity;

/**
 * One day ("MM.dd") of the sign-in week.
 */
public class WeekDayBean {
    private String day;
    private boolean sign;
    /**
     * sunday only marks the day; nothing here derives it from the day string.
     */
    private boolean sunday;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }
}
