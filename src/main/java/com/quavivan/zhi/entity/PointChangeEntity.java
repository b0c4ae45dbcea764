/*
 * Keeps both point figures as the strings the JSON sent, so any arithmetic on them needs parsing
 * first.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * Points and this week's sign-in days ("MM.dd") (user/point_to_aqd).
 */
public class PointChangeEntity {
    private String point;
    private String today_point;
    /**
     * sign is null, not an empty list, when the reply lacks the key.
     */
    private List<String> sign;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getToday_point() {
        return today_point;
    }

    public void setToday_point(String today_point) {
        this.today_point = today_point;
    }

    public List<String> getSign() {
        return sign;
    }

    public void setSign(List<String> sign) {
        this.sign = sign;
    }
}
