/*
 * Three matrices drive the display: mBaseMatrix fits the drawable into the padded view,
 * mSuppMatrix collects every pinch, drag and double-tap change, and mDrawMatrix holds their
 * product, which the ImageView draws. Touch events go from onTouch to the scale detector and then
 * to the gesture detector. Each handler post-multiplies mSuppMatrix and calls applyMatrix, which
 * measures the result through getDisplayRect, shifts it back into bounds and hands the product to
 * the view. update is the only place the base matrix is computed, and it also clears the zoom, so
 * it has to run once the view has a size and again whenever the drawable changes.
 */
package com.quavivan.zhi.view.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to zoom between 1x and 3x, drag a zoomed image, double tap to
 * switch between 1x and 2x. A single tap is reported with its place on the photo (0..1 of its
 * width and height), or as a tap outside it.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * Taps on a zoomable image.
     */
    public interface OnPhotoTapListener {
        /**
         * @param x tap position as a fraction of the displayed photo's width
         * @param y tap position as a fraction of the displayed photo's height
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    /**
     * These bounds are checked against mSuppMatrix alone, so 1 means the size mBaseMatrix fitted
     * the drawable to, not the drawable's intrinsic size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    /**
     * Fit-to-view transform, written only by update.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after the base matrix.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch product of base and supp, rebuilt by each getDisplayRect call; it is also the matrix
     * given to the view.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * getDisplayRect returns this same object every time, so a caller's rectangle changes on the
     * next call.
     */
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // ImageView ignores setImageMatrix unless the scale type is MATRIX.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // This replaces any touch listener the view already had.
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        float scale = getScale();
                        // The resulting scale is clamped, not the factor. At scale 2.8 with factor
                        // 1.2 the raw 3.36 becomes 3, so applied = 3 / 2.8 ≈ 1.071 and the pinch
                        // stops exactly at MAX_SCALE. Scaling about the focus point keeps that
                        // point fixed under the fingers.
                        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                        float applied = target / scale;
                        mSuppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true here lets GestureDetector go on to report scrolls, double
                        // taps and confirmed single taps for this gesture.
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        // During a pinch, finger movement is already handled by onScale; skipping
                        // it here keeps the image from being moved twice.
                        if (mScaleDetector.isInProgress()) {
                            return false;
                        }
                        // dx and dy are how far the finger moved since the last call, measured as
                        // the old position minus the new one, so the image moves by their
                        // negatives to follow the finger. At scale 1 the fitted image is no larger
                        // than the view on either axis, so applyMatrix centres it again and a drag
                        // has no visible effect.
                        mSuppMatrix.postTranslate(-dx, -dy);
                        applyMatrix();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // The 0.01 tolerance absorbs float error. Any scale below about 1.99 zooms
                        // to 2; anything above that, including a pinch to 3, returns to 1. From
                        // 1.5 the target is 2 and applied = 2 / 1.5 ≈ 1.333, scaled about the tap
                        // point.
                        float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                        float applied = target / getScale();
                        mSuppMatrix.postScale(applied, applied, e.getX(), e.getY());
                        applyMatrix();
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // With no listener the tap is left unconsumed.
                        if (mPhotoTapListener == null) {
                            return false;
                        }
                        RectF rect = getDisplayRect();
                        // The tap becomes fractions of the drawn rectangle. A rect with left 100
                        // and width 400, tapped at x 300, reports x = 0.5.
                        if (rect != null && rect.contains(e.getX(), e.getY())) {
                            mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                                    (e.getY() - rect.top) / rect.height());
                        } else {
                            mPhotoTapListener.onOutsidePhotoTap();
                        }
                        return true;
                    }
                });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Fits a new drawable or a new view size into the view and resets the zoom.
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        // This is the space inside the padding that the drawable is fitted into.
        int viewW = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewH = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Before layout, or while the drawable reports no positive intrinsic size, the base matrix
        // stays identity.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio and centres the image. A 1000×500 drawable in a
            // 400×400 area scales by 0.4 to 400×200, placed 100 from the top.
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a drawable the touch is not consumed, so normal view handling applies.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        if (parent != null) {
            // A zoomed image keeps the drag, so a pager around it does not turn the page.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE + 0.01f
                    && event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        // The scale detector sees each event first, so isInProgress is current when onScroll
        // checks it. The results are ORed, so either detector can consume the event.
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        return handled;
    }

    /**
     * The image is only ever scaled equally on both axes and translated, so the x scale alone is
     * the zoom level.
     */
    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's own bounds through the base matrix and then the supp matrix. It returns
     * null only when there is no drawable.
     */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * Keeps the image inside the view: centred while smaller than it, edges no further in than
     * the view's edges while larger.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewW = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            int viewH = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Each axis is handled the same way. With viewW 400, a 300-wide rect at left 20 gets
            // dx = 50 - 20 = 30 and is centred. An 800-wide rect at left 50 gets dx = -50. One at
            // left -450 (right 350) gets dx = 50.
            if (rect.width() <= viewW) {
                dx = (viewW - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewW) {
                dx = viewW - rect.right;
            }
            if (rect.height() <= viewH) {
                dy = (viewH - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewH) {
                dy = viewH - rect.bottom;
            }
            mSuppMatrix.postTranslate(dx, dy);
            // This rebuilds mDrawMatrix, and the shared rect with it, to include the correction
            // just posted; otherwise the view would draw the matrix from before the correction.
            getDisplayRect();
        }
        // With no drawable the bare base matrix is handed to the view.
        mImageView.setImageMatrix(rect == null ? mBaseMatrix : mDrawMatrix);
    }
}
