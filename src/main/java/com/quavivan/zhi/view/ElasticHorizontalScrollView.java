/*
 * Horizontal scroll view that follows finger drags and, on release, snaps either to position 0 or
 * to the threshold offset, whichever half the current scroll lies in.
 */
package com.quavivan.zhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 带弹性效果的 水平ScrollView
 */
public class ElasticHorizontalScrollView extends HorizontalScrollView {

    //弹性系数阈值
    private int threshold = 0;

    //element touch down event x-axis
    private float x;
    private DisplayMetrics metrics = this.getResources().getDisplayMetrics();

    public ElasticHorizontalScrollView(Context context) {
        this(context,null);
    }

    public ElasticHorizontalScrollView(Context context,AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * 设置弹性系数
     * @param threshold
     */
    public void setThreshold(int threshold){
        // This value is the snap target, and half of it is the decision point; the default of 0
        // always snaps back to 0.
        this.threshold= threshold;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev == null){
            return super.onTouchEvent(ev);
        }

        return commOnTouchEvent(ev);

    }

    public void reset(){
        scrollTo(0,0);
    }

    /**
     * 公共事件触发
     * @param event
     * @return
     */
    private boolean commOnTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        int  threshold = this.threshold;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down is consumed here and not passed to the superclass; only its x is kept.
                x = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                return super.onTouchEvent(event);
			case MotionEvent.ACTION_UP:
				float disX = event.getX()-x;
				// Both drag directions apply the same rule. Example with threshold 200: a scrollX
				// of 120 exceeds 100 and snaps to 200, while a scrollX of 80 snaps to 0.
				if(disX > 0){
					if (this.getScrollX() > threshold / 2) {
						this.smoothScrollTo(threshold, 0);
					} else {
						this.smoothScrollTo(0, 0);
					}
				}else {
					if (this.getScrollX() > threshold / 2) {
						this.smoothScrollTo(threshold, 0);
					} else {
						this.smoothScrollTo(0, 0);
					}
				}

				return true;
        }
        // Other actions, such as cancel, are consumed without snapping.
        return true;
    }

}
