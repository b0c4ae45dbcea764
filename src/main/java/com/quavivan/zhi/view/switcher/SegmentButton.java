/*
 * setData rebuilds one equal-width TextView child per title and stores the titles and the selected
 * index. A click goes through select, which updates mSelected, restyles every child through
 * refreshItems and the overridable styleItem, and then notifies the listener. refreshItems casts
 * each child to TextView and treats child index i as title position i, so the children must be
 * exactly the views setData added, in order. The XML constructor reads android:entries into
 * setData.
 */
package com.quavivan.zhi.view.switcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of mutually exclusive options, one of them selected. The options come from the layout's
 * android:entries or from setData; choosing another option tells the listener its title and index.
 */
public class SegmentButton extends LinearLayout {

    public interface OnSegmentItemClickListener {
        void onItemClick(String title, int position);
    }

    /**
     * Package-visible so the tab-style subclass reuses the same colours.
     */
    static final int COLOR_ACCENT = Color.parseColor("#FB946F");
    static final int COLOR_TEXT = Color.parseColor("#666666");

    private final List<String> mTitles = new ArrayList<>();
    /**
     * Index into mTitles; it stays 0 even when there are no titles.
     */
    private int mSelected;
    private OnSegmentItemClickListener mListener;

    public SegmentButton(Context context) {
        this(context, null);
    }

    public SegmentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            // Only the entries attribute is requested, so the array's only index is 0.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                List<String> titles = new ArrayList<>();
                for (CharSequence entry : entries) {
                    titles.add(String.valueOf(entry));
                }
                setData(titles, null);
            }
        }
    }

    /**
     * Shows the given options and selects the one titled selected (the first if none matches).
     */
    public void setData(List<String> titles, String selected) {
        mTitles.clear();
        mTitles.addAll(titles);
        // indexOf returns the first match, so ["A","B","B"] with "B" selects 1. A null or missing
        // title gives -1, which Math.max turns into 0.
        int index = selected == null ? -1 : mTitles.indexOf(selected);
        mSelected = Math.max(0, index);
        removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mTitles.get(i));
            item.setGravity(Gravity.CENTER);
            item.setSingleLine();
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = dp(12);
            item.setPadding(pad, dp(4), pad, dp(4));
            item.setOnClickListener(v -> select(position));
            // Width 0 with weight 1 gives every option an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshItems();
    }

    public void setOnSegmentItemClickListener(OnSegmentItemClickListener listener) {
        mListener = listener;
    }

    private void select(int position) {
        // Tapping the current option does nothing. The listener fires only on a real change, and
        // setData never fires it.
        if (position == mSelected) {
            return;
        }
        mSelected = position;
        refreshItems();
        if (mListener != null) {
            mListener.onItemClick(mTitles.get(position), position);
        }
    }

    int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 2.75 is 33.0 + 0.5, which becomes 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws each option as selected or not: filled accent pill with white text when selected,
     * grey text otherwise.
     */
    void styleItem(TextView item, boolean selected) {
        // A fresh drawable per call, so no two items share one background object.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setColor(selected ? COLOR_ACCENT : Color.TRANSPARENT);
        item.setBackground(bg);
        item.setTextColor(selected ? Color.WHITE : COLOR_TEXT);
    }

    private void refreshItems() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            // The selected flag is what SegmentStyleButton.dispatchDraw reads to place its
            // underline.
            item.setSelected(i == mSelected);
            styleItem(item, i == mSelected);
        }
    }

}
