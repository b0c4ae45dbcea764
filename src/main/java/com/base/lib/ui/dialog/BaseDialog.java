/*
 * Builds a dialog around a shared frame layout. onCreate inflates the frame and wires both buttons
 * to dismiss. It then asks the subclass for its content view, inserts it into the content
 * container, and lets the subclass fill it before the frame becomes the dialog's content. The
 * title and button setters write into views that are only found in onCreate, so they work from
 * initContentView onward; before onCreate those fields are still null.
 */
package com.base.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.lib.R;

/**
 * A dialog with a title, the subclass's content and two buttons that close it. The subclass gives
 * the content view and fills it in initContentView, where the title and button texts are set.
 */
public abstract class BaseDialog extends Dialog {
    protected String titleStr;
    protected String positiveButtonStr;
    protected String negativeButtonStr;
    private TextView mTvTitle;
    private TextView mBtnPositive;
    private TextView mBtnNegative;

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract View createContentView();

    protected abstract void initContentView(View contentView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(getContext(), R.layout.layout_base_dialog, null);
        mTvTitle = root.findViewById(R.id.tv_dialog_title);
        mBtnPositive = root.findViewById(R.id.btn_dialog_positive);
        mBtnNegative = root.findViewById(R.id.btn_dialog_negative);
        // Both buttons only close the dialog here, so any further button action has to be added by
        // a subclass.
        mBtnPositive.setOnClickListener(v -> dismiss());
        mBtnNegative.setOnClickListener(v -> dismiss());
        View content = createContentView();
        ((ViewGroup) root.findViewById(R.id.fl_dialog_content)).addView(content);
        // Runs after the content is attached and the three views are found, so the subclass may
        // call the setters here; setContentView comes last.
        initContentView(content);
        setContentView(root);
    }

    protected void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    protected void setPositiveButtonText(String text) {
        mBtnPositive.setText(text);
    }

    protected void setNegativeButtonText(String text) {
        mBtnNegative.setText(text);
    }
}
