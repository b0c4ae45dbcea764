/*
 * Time-of-day and date helpers: a static check for whether the current clock time lies in a daily
 * window that may wrap past midnight, and two formatters that give a timestamp as year-month-day
 * in the default time zone, or an empty string if formatting throws.
 */
package com.quavivan.zhi.util;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /** 校验当前时间是否在开始时间和结束时间之间
    *   例如：当前时间 02:00，开始时间 01:00，结束时间 03:00，返回true
    *        当前时间 02:00，开始时间 23:00，结束时间 03:00，返回true
    *        当前时间 02:00，开始时间 01:00，结束时间 02:00，返回true
    * @param beginHour 开始时间的hour
    * @param beginMin 开始时间的minute
    * @param endHour 结束时间的hour
    * @param endMin 结束时间的minute
    * @return true 在开始和结束时间之间 false 不在开始和结束时间之间
    */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        // Start and end keep today's date and the current second, and only the hour and minute
        // change, so an end of 02:00 still covers a now of 02:00:30.
        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = beginHour;
        startTime.minute = beginMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // A start not before the end means the window wraps midnight, and equal times also land
        // here, so the whole day matches. Example for 23:00–03:00 at 02:00: start becomes
        // yesterday 23:00, now is not after 03:00, so the result is true.
        if (!startTime.before(endTime)) {
//            跨天：起始时间取前一天
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime); // 不比起始时间早，不比结束时间晚
//            再取今天的起始时间
            endTime.set(startTime.toMillis(true) + aDayInMillis);
            // Today's start replaces the end here, so a now at or after it, such as 23:30, also
            // matches.
            result = result || (!now.before(endTime)); // 不比今天的起始时间早
        } else {
            result = !now.before(startTime) && !now.after(endTime); // 不比起始时间早，不比结束时间晚
        }
        return result;
    }

    public static String getTimeFromTimestamp() {
        String date = "";
        long timeLong = System.currentTimeMillis();
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(new Date(timeLong));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getTimeDayFromTimestamp(long timestamp) {
        String date = "";
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;

    }
}
