/*
 * Shows a block of text clipped to three lines with an ellipsis, plus a label under it that
 * toggles between the clipped text and the full text. The views come from the inflated layout and
 * are bound in onFinishInflate, which also installs the toggle handler. setText fills the content
 * and, after layout, shows the toggle only if the text wraps past two lines. The isSelect flag
 * holds the collapsed state that the toggle reads and flips.
 */
package com.quavivan.zhi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivan.zhi.R;

public class ExpandTabTextView extends LinearLayout implements View.OnClickListener {

    private TextView tvExpand;
    private TextView tvContent;
    private int line_number = 3;
    private boolean isSelect = true;
    private Context context;

    public ExpandTabTextView(Context context) {
        this(context, null);
        // The one-argument constructor calls onFinishInflate itself, so the views are bound and
        // the toggle works when the view is built in code.
        onFinishInflate();
    }

    public ExpandTabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_text_expand, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvExpand = (TextView) findViewById(R.id.tv_expand);
        tvExpand.setText("全文");
        tvExpand.setOnClickListener(this);

        //内容
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setMaxLines(line_number);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);


        tvExpand.setOnClickListener(v -> {
            // While collapsed, a tap lifts the line limit and shows the collapse label; otherwise
            // it restores the three-line limit with the ellipsis and the expand label.
            if (isSelect) {
                isSelect = false;
                tvContent.setEllipsize(null);
                // isSelect is already false here, so this turns single-line mode off, which also
                // lifts the line limit.
                tvContent.setSingleLine(isSelect);
                tvExpand.setText("收起");
            } else {
                isSelect = true;
                tvContent.setEllipsize(TextUtils.TruncateAt.END);
                tvContent.setMaxLines(line_number);
                tvExpand.setText("全文");
            }
        });
    }

    public void setText(String text) {
        tvContent.setText(text);
        // getLineCount reports wrapped lines only after layout, so the check is posted to run
        // after the new text is laid out.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() > 2) {
                    tvExpand.setVisibility(VISIBLE);
                } else {
                    tvExpand.setVisibility(GONE);
                }
            }
        });

    }

    public void setText(int res) {
        setText(context.getResources().getString(res));
    }


    @Override
    public void onClick(View v) {
    }
}
