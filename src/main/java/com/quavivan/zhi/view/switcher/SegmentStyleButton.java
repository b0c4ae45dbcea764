/*
 * Keeps SegmentButton's data, selection and click handling and replaces only the look. styleItem
 * sets each option's text style and asks for a redraw, and dispatchDraw then paints the underline
 * beneath whichever child refreshItems marked selected.
 */
package com.quavivan.zhi.view.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Tab-style variant of SegmentButton: the selected option is bold in the accent colour with a
 * short line under it.
 */
public class SegmentStyleButton extends SegmentButton {

    public interface OnSegmentStyleItemClickListener {
        void onItemClick(String title, int position);
    }

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentStyleButton(Context context) {
        this(context, null);
    }

    public SegmentStyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(COLOR_ACCENT);
    }

    public void setOnSegmentStyleItemClickListener(OnSegmentStyleItemClickListener listener) {
        // The separate listener type is adapted to the base listener by method reference; passing
        // null clears the listener.
        setOnSegmentItemClickListener(listener == null ? null : listener::onItemClick);
    }

    @Override
    void styleItem(TextView item, boolean selected) {
        item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        item.setTextColor(selected ? COLOR_ACCENT : COLOR_TEXT);
        item.setBackgroundColor(Color.TRANSPARENT);
        // The underline is drawn by this parent rather than by the child, so the parent must
        // redraw when the selection moves.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                // The line is dp(20) wide and dp(3) tall, centred under the child and ending at
                // its bottom. A child spanning 100 to 300 puts it at 200 ± dp(10).
                float cx = (child.getLeft() + child.getRight()) / 2f;
                float half = dp(10);
                canvas.drawRect(cx - half, child.getBottom() - dp(3), cx + half, child.getBottom(), mLinePaint);
            }
        }
    }
}
