/*
 * Extends the app-compat edit text only to forward size changes: onSizeChanged runs the platform
 * handling first and then passes the same four values to the listener, if one is set.
 */
package com.quavivan.zhi.chat.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Message input of the emoticon keyboard; tells a listener when its size changes (more lines of
 * text).
 */
public class EmoticonsEditText extends AppCompatEditText {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener mOnSizeChangedListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only one listener is kept; setting another replaces it, and setting null stops the
        // callbacks.
        if (mOnSizeChangedListener != null) {
            mOnSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
