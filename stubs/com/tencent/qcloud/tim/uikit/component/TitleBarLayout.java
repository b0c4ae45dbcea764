// Stand-in for the customised Tencent TUIKit's TitleBarLayout (com.tencent.qcloud.tim.uikit.component): a
// row with a back button on the left and the chat's title, built in code.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView leftView;
    private final TextView titleView;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        leftView = new TextView(context);
        leftView.setText("<");
        leftView.setTextSize(18);
        leftView.setPadding(0, 0, pad, 0);
        addView(leftView);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * Takes only the title, which shows in the middle; TUIKit's setTitle also takes a position
     * (left, middle or right) for the text.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
