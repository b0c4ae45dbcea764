/*
 * Prompt dialog built on BaseDialog: it inflates a content layout with one text view, and while
 * setting up that view it substitutes default title and button texts for empty ones before showing
 * the stored message.
 */
package com.base.lib.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.lib.R;

/**
 * 公共的提示弹框
 */
public class CommonDialog extends BaseDialog {
    private TextView tvContent;
    private String contentText;

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the text; it reaches the view when initContentView runs, so call this before
     * then.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog_content, null);
    }

    @Override
    protected void initContentView(View contentView) {
        // Null or empty title and button strings fall back to notice, confirm and cancel;
        // non-empty values are kept.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = "提示";
        }
        if (TextUtils.isEmpty(positiveButtonStr)) {
            positiveButtonStr = "确认";
        }
        if (TextUtils.isEmpty(negativeButtonStr)) {
            negativeButtonStr = "取消";
        }
        setTitleText(titleStr);
        setPositiveButtonText(positiveButtonStr);
        setNegativeButtonText(negativeButtonStr);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(contentText);
    }
}
