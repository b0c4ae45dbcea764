/*
 * Keeps two thumb positions as floats from 0 to 100, maps them to x coordinates on a horizontal
 * track inset by the padding and one thumb radius, and draws the track, the span between the
 * thumbs, both thumbs and a label the callback supplies. A touch down picks one thumb, every later
 * move event sets that thumb through move, and lifting or cancelling applies the last position
 * once more before reporting both values. move clamps each thumb against the other, so the left
 * value never exceeds the right.
 */
package com.quavivan.zhi.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar with two thumbs on one track. Both positions run from 0 to 100; the text the callback
 * makes from them is drawn above the track, and the callback hears the final positions when the
 * finger is lifted.
 */
public class DoubleHeadedDragonBar extends View {

    /**
     * Callbacks of the range bar; progress and percentages run from 0 to 100.
     */
    public interface DhdBarCallBack {
        /**
         * Receives the unrounded float positions, read straight from the fields once the drag
         * ends.
         */
        void onEndTouch(float leftPercentage, float rightPercentage);

        /**
         * Called on every draw with both positions rounded to ints; returning null draws no label.
         */
        String getMinMaxString(int leftProgress, int rightProgress);
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * Ten dp in pixels; it is also the inset at each track end, so a thumb at 0 or 100 stays
     * inside the padding.
     */
    private final float mThumbRadius;
    private DhdBarCallBack mCallBack;
    /**
     * The two fields start at the full range; move keeps mLeft <= mRight from then on.
     */
    private float mLeft = 0;
    private float mRight = 100;
    /** 0 = none, 1 = left thumb, 2 = right thumb. */
    private int mDragging;

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * mDensity;
        mTrackPaint.setColor(Color.parseColor("#E3E3E3"));
        mTrackPaint.setStrokeWidth(3 * mDensity);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mRangePaint.setColor(Color.parseColor("#FB946F"));
        mRangePaint.setStrokeWidth(3 * mDensity);
        mRangePaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setShadowLayer(2 * mDensity, 0, mDensity, Color.parseColor("#33000000"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallBack(DhdBarCallBack callBack) {
        mCallBack = callBack;
        // Redraws so the label from the new callback shows at once.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb diameter, twice the text size for the label row, and vertical padding; at density
        // 2 that is 40 + 48 = 88 px before padding. resolveSize lets an exact or at-most spec
        // override it.
        int desired = (int) (mThumbRadius * 2 + mTextPaint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        // Never below 1, so the division in onTouchEvent cannot be by zero or a negative width
        // when the view is narrower than its padding plus two radii.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    private float xOf(float progress) {
        // With paddingLeft 0, radius 20 and a width of 240, trackWidth is 200, so progress 25
        // lands at 20 + 50 = 70.
        return trackStart() + trackWidth() * progress / 100f;
    }

    private float trackY() {
        // Places the thumb's bottom one dp above the bottom padding, the shadow's downward offset.
        return getHeight() - getPaddingBottom() - mThumbRadius - mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        // Drawn in layers: grey track, then the coloured span over it, then thumbs on top.
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, mTrackPaint);
        float lx = xOf(mLeft);
        float rx = xOf(mRight);
        canvas.drawLine(lx, y, rx, y, mRangePaint);
        canvas.drawCircle(lx, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(rx, y, mThumbRadius, mThumbPaint);
        if (mCallBack != null) {
            String text = mCallBack.getMinMaxString(Math.round(mLeft), Math.round(mRight));
            if (text != null) {
                // Centred between the thumbs, baseline raised so the text's descent clears the
                // thumb tops by 4 dp.
                canvas.drawText(text, (lx + rx) / 2, y - mThumbRadius - mTextPaint.descent() - 4 * mDensity, mTextPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts x to progress clamped to 0..100; with trackStart 20 and width 200, x = 170
        // gives 75, and a touch past either end pins to that end.
        float progress = Math.max(0, Math.min(100, (event.getX() - trackStart()) * 100f / trackWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one that can move that way.
                float dl = Math.abs(progress - mLeft);
                float dr = Math.abs(progress - mRight);
                // On a tie the thumb that can move toward the touch wins: both at 40 and a touch
                // at 20 takes the left, a touch at 60 the right; both at 100 takes the left, since
                // the right cannot go further.
                mDragging = dl < dr || (dl == dr && (progress < mLeft || mLeft >= 100)) ? 1 : 2;
                // Keeps parent views from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                move(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag that began with a down here is finished and reported; cancel reports
                // just as lift does.
                if (mDragging != 0) {
                    move(progress);
                    mDragging = 0;
                    if (mCallBack != null) {
                        mCallBack.onEndTouch(mLeft, mRight);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float progress) {
        if (mDragging == 1) {
            // Clamped so the thumbs may meet but never cross.
            mLeft = Math.min(progress, mRight);
        } else if (mDragging == 2) {
            mRight = Math.max(progress, mLeft);
        }
        invalidate();
    }
}
