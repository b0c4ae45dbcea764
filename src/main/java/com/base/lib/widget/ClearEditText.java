/*
 * Keeps a clear icon in the end compound-drawable slot only while the field is focused and
 * non-empty. A text watcher and focus changes both call updateClearButton, which adds or removes
 * the icon and keeps the other three drawables. A touch that ends over the end area empties the
 * text and consumes the event. The icon is the end drawable set in the layout, or a platform
 * cancel icon when none is set, sized to 20 dp.
 */
package com.base.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its end, shown while it has focus and text; tapping the button
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 of the relative drawables is the end slot, which is the right side in
        // left-to-right layouts.
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they are set
        // here; 20 dp is 60 px at density 3.
        mClearDrawable.setBounds(0, 0, size, size);
        // Runs at once, so an unfocused or empty field starts without the icon even if the layout
        // put one there.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are passed through unchanged, so only the end slot
        // changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the end drawable actually shown, so while the icon is hidden a tap there gets
        // normal handling.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // Hit width adds up the icon, the drawable padding and the end padding. A 60 px icon,
            // 8 px padding and 24 px padding give 92, so in a 500 px left-to-right field a touch
            // with x above 408 clears.
            int width = mClearDrawable.getBounds().width() + getCompoundDrawablePadding() + (rtl ? getPaddingLeft() : getPaddingRight());
            // In right-to-left layouts the end slot is on the left, so the test becomes x below
            // the hit width.
            boolean onButton = rtl ? event.getX() < width : event.getX() > getWidth() - width;
            if (onButton) {
                setText("");
                // Returning true skips the super handling for this touch.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
