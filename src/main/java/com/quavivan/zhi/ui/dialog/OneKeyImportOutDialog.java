/*
 * Shows a centered, full-width dialog with a styled hint and a button that copies a fixed text to
 * the clipboard. The constructor first runs initView, which inflates view_dialog_one_key_imort,
 * binds tv_hint_text and sizes the window. It then runs initData, which writes the hint into that
 * bound view; swapping the two calls would leave tv_hint_text null. A tap on tv_click copies the
 * text, shows a toast and dismisses.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.SpannerTvUtils;
import com.quavivan.zhi.util.ToastUtils;

public class OneKeyImportOutDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.tv_hint_text)
    TextView tv_hint_text;
    /**
     * Builds a new dialog with the given context and shows it at once, returning nothing, so
     * callers keep no handle to dismiss it.
     */
    public static void show(Context context) {
        OneKeyImportOutDialog dialog = new OneKeyImportOutDialog(context);
        dialog.show();
    }

    public OneKeyImportOutDialog(Context context) {
        super(context);
        mContext=context;
        initView();
        initData();
    }

    private void initData(){
        // The middle, colored segment is the same text that viewClick copies, so the two literals
        // must change together.
        SpannerTvUtils.create()
                .addSsb("请添加有枝小管家微信：")
                .addSsbColor("demo_helper", 0xFF0091FF)
                .addSsb("获取一键导出信息")
                .showIn(tv_hint_text);
    }
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.view_dialog_one_key_imort, null);
        ButterKnife.bind(this, parent);
        setContentView(parent);
        setCancelable(true);
        // Touches outside the window cancel it; touches on the content go to the listener below.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);

        }

        // Returning true consumes every touch on the content; only a release whose y lies above
        // the root's top dismisses.
        parent.setOnTouchListener(( v,  event) -> {
            int top = parent.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
    }

    @OnClick({R.id.tv_click })
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_click:
                copy("demo_helper");
                  dismiss();
                break;
        }
    }
    private void copy(String data) {
        //获取ClipboardManager对象
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText(null, data);
        //添加ClipData对象到ClipboardManager中
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showMsg("微信号已复制！");
    }
}
