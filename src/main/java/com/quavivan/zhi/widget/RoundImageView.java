package com.quavivan.zhi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.blur.BlurTransformation;

/**
 * ImageView clipped to a circle, or to a rounded rectangle once a corner radius is set (layout
 * attribute roundImageCornerRadius, or setCornerRadius).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /** Corner radius in pixels; negative means a circle. */
    private float mCornerRadius = -1;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            mCornerRadius = a.getDimension(R.styleable.RoundImageView_roundImageCornerRadius, -1);
            a.recycle();
        }
    }

    /**
     * Rounds the corners with the given radius in dp instead of clipping to a circle.
     */
    public void setCornerRadius(int radiusDp) {
        mCornerRadius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Glide options that blur the loaded image.
     */
    public RequestOptions setGaussBlur() {
        return RequestOptions.bitmapTransform(new BlurTransformation(getContext(), 25, 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mCornerRadius < 0) {
            float radius = Math.min(mRect.width(), mRect.height()) / 2f;
            mClipPath.addCircle(mRect.centerX(), mRect.centerY(), radius, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
