/*
 * Shows a countdown to the next 22:00 local time as two-digit hours, minutes and seconds. A
 * single-thread scheduled executor runs a task about once a second. Each task computes the time
 * left using a shared Calendar, posts the three texts to a Handler, and then schedules the next
 * task. Ticking starts in the constructor, stops on detach and restarts when the view is attached
 * again.
 */
package com.quavivan.zhi.widget;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavivan.zhi.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时 View，每秒刷新距离每天 22:00 的剩余时分秒
 */

public class RecommendRemindView extends FrameLayout {

    private TextView mTvHour;
    private TextView mTvMinute;
    private TextView mTvSecond;
    /**
     * Reused by every tick, and touched only on the executor's single thread; ticks never overlap
     * because each one schedules the next.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the view, which is
     * where the TextViews may be updated.
     */
    private Handler mHandler = new Handler();
    /**
     * Replaced in onAttachedToWindow once shut down, so it is not final.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);

    public RecommendRemindView(Context context) {
        this(context, null);
    }

    public RecommendRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_recommend_remind, this, true);
        mTvHour = rootView.findViewById(R.id.tv_hour);
        mTvMinute = rootView.findViewById(R.id.tv_minute);
        mTvSecond = rootView.findViewById(R.id.tv_second);
        // The first numbers appear about a second later; until then the TextViews keep their
        // layout text.
        refreshTimer();
    }

    private void refreshTimer() {
        mScheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                long hour;
                long minute;
                long second;
                // The current time is read before the fields are overwritten, so timeMillis is now
                // and calendarMillis becomes today's 22:00.
                mCalendar.setTime(new Date());
                long timeMillis = mCalendar.getTimeInMillis();
                // 当天 22:00:00.000
                mCalendar.set(Calendar.HOUR_OF_DAY, 22);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
                long calendarMillis = mCalendar.getTimeInMillis();
                if (timeMillis < calendarMillis) {
                    //当前时间小于这个时间，取差距的毫秒值
                    long millis = calendarMillis - timeMillis;
                    // 换算成时分秒
                    hour = millis / (DateUtils.HOUR_IN_MILLIS);
                    // At 21:30:15.500 the gap is 1,784,500 ms. That gives hour 0, minute 1,784,500
                    // / 60,000 = 29, and the remaining 44,500 ms give second 44. Integer division
                    // drops the leftover fraction of a second.
                    minute = (millis - hour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
                    second = (millis - hour * DateUtils.HOUR_IN_MILLIS - minute * DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
                } else {
                    //当前时间大于或等于这个时间，倒计时到次日 22:00
                    long millis = DateUtils.DAY_IN_MILLIS - (timeMillis - calendarMillis);
                    // 换算成时分秒
                    hour = millis / (DateUtils.HOUR_IN_MILLIS);
                    // At 23:15:00.000, millis = 86,400,000 − 4,500,000 = 81,900,000, which gives
                    // 22 h 45 min 0 s.
                    minute = (millis - hour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
                    second = (millis - hour * DateUtils.HOUR_IN_MILLIS - minute * DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;
                }
                // The texts are set through the Handler because this code runs on the executor
                // thread, not the view's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 补充0
                        mTvHour.setText(withTwoDigits(hour));
                        mTvMinute.setText(withTwoDigits(minute));
                        mTvSecond.setText(withTwoDigits(second));
                    }
                });
                // The next tick starts 1000 ms after this point, so each interval is a second plus
                // the time this run took.
                refreshTimer();

            }
        }, 1000, TimeUnit.MILLISECONDS);

    }

    /**
     * Pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    private String withTwoDigits(long digit) {
        return digit > 9L ? String.valueOf(digit) : "0" + digit;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the executor from construction is still running, so no second chain
        // of ticks is started.
        if (mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService = Executors.newScheduledThreadPool(1);
            refreshTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending tick so no further updates are posted after detach; a tick already
        // handed to the Handler still runs.
        mScheduledExecutorService.shutdownNow();
    }
}
