/*
 * Horizontal tab bar that takes its tabs from its inflated children, or, when it has none, builds
 * equal-width text tabs from android:entries. After inflation, each child gets a click listener
 * that routes to setItemSelected. That method stores the index, redraws the selected state and
 * tells the listener. Only self-built tabs get their text coloured; children from the layout get
 * the selected flag only. No tab is selected until setItemSelected runs.
 */
package com.base.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar. Its tabs are its children, or, without children, one text tab per item of the
 * layout's android:entries. Tapping a tab or calling setItemSelected selects it and tells the
 * listener.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnBottomItemSelectedListener {
        void onItemSelected(View item, int position);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#FB946F");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * Null when the layout gives no entries or the view is built in code.
     */
    private CharSequence[] mEntries;
    /**
     * True only when this class built the tabs, which makes every child a TextView for the cast in
     * refreshTabs.
     */
    private boolean mOwnTabs;
    /**
     * -1 means none selected, since no child index matches it in refreshTabs.
     */
    private int mSelected = -1;
    private OnBottomItemSelectedListener mListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            // getTextArray returns null when the attribute is absent, and onFinishInflate treats
            // that as no entries.
            mEntries = a.getTextArray(0);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0 && mEntries != null) {
            mOwnTabs = true;
            // 8 dp vertical padding in pixels, for example 24 at density 3.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            for (CharSequence entry : mEntries) {
                TextView tab = new TextView(getContext());
                tab.setText(entry);
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab.setPadding(0, pad, 0, pad);
                // Width 0 with weight 1 splits the bar evenly, so four entries each take a
                // quarter.
                addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // Covers layout children and built tabs alike. position is copied into a final local so
        // each lambda keeps its own index.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> setItemSelected(position));
        }
        refreshTabs();
    }

    public void setOnBottomItemSelectedListener(OnBottomItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Texts of the tabs in order: a TextView's text, or that of the first TextView inside a tab.
     */
    public String[] getTextArr() {
        String[] texts = new String[getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            TextView text = findText(getChildAt(i));
            // A tab without any TextView gives "", so the array length always equals the child
            // count.
            texts[i] = text == null ? "" : text.getText().toString();
        }
        return texts;
    }

    /**
     * Selects the tab at position and tells the listener.
     */
    public void setItemSelected(int position) {
        // Out-of-range positions are ignored and the listener is not called.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        mSelected = position;
        refreshTabs();
        // Fires even when the tab was already selected, so a repeat tap notifies again.
        if (mListener != null) {
            mListener.onItemSelected(getChildAt(position), position);
        }
    }

    private void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == mSelected);
            if (mOwnTabs) {
                ((TextView) tab).setTextColor(i == mSelected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    /**
     * Depth-first, and the first match wins: for a tab holding an ImageView and then a
     * LinearLayout with a TextView, it returns that TextView.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
