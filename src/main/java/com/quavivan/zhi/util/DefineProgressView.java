package com.quavivan.zhi.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar for a level from 0 to 100 (how complete a profile is), with the level written
 * as a percentage at the filled end.
 */
public class DefineProgressView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mLevel;

    public DefineProgressView(Context context) {
        this(context, null);
    }

    public DefineProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mFgPaint.setColor(Color.parseColor("#FB946F"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(11 * density);
    }

    /**
     * Shows the given level, clamped to 0..100.
     */
    public void resetLevelProgress(int level) {
        mLevel = Math.max(0, Math.min(100, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) (mTextPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mLevel + "%";
        float textWidth = mTextPaint.measureText(text) + mTextPaint.getTextSize() / 2;
        float left = getPaddingLeft();
        float barWidth = Math.max(0, getWidth() - getPaddingRight() - left - textWidth);
        float barHeight = Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f);
        float top = (getHeight() - barHeight) / 2f;
        mRect.set(left, top, left + barWidth, top + barHeight);
        canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mBgPaint);
        mRect.right = left + barWidth * mLevel / 100f;
        canvas.drawRoundRect(mRect, barHeight / 2, barHeight / 2, mFgPaint);
        float baseline = getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        canvas.drawText(text, left + barWidth + mTextPaint.getTextSize() / 2, baseline, mTextPaint);
    }
}
