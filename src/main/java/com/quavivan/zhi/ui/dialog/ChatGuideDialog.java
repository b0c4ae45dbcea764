/*
 * A full-screen, non-cancelable guide dialog with a single acknowledge button. The static show
 * builds and shows an instance with no listener. Callers who want a callback construct the dialog,
 * call setListener and show it themselves.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;

public class ChatGuideDialog extends Dialog {

    public OnKnowListener listener;

    private Context mContext;

    /**
     * Builds and shows the dialog without a listener and returns no reference, so know() never
     * fires for dialogs opened this way.
     */
    public static void show(Context context){
        ChatGuideDialog alreadyFollow = new ChatGuideDialog(context);
        alreadyFollow.show();
    }

    public void setListener(OnKnowListener listener) {
        this.listener = listener;
    }

    public ChatGuideDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_dialog_chat_guide, null);
        ButterKnife.bind(this, contentView);

        //固定写法（适用于大部分情况）
        setContentView(contentView);
        // Back presses and outside taps are ignored, leaving the button and the touch rule below
        // as the only ways to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }

        // A lift whose y, in the content view's coordinates, is less than the view's top offset in
        // its parent dismisses the dialog. The listener consumes every touch.
        contentView.setOnTouchListener((v, event) -> {
            int top = contentView.getTop();
            int dy = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && (dy < top)) {
                dismiss();
            }
            return true;
        });


    }

    @OnClick({R.id.know_btn})
    public void viewClick(View v) {
        if(v.getId() == R.id.know_btn){
            // Dismisses before calling the listener, so the callback runs while the dialog is
            // already closing.
            dismiss();
            if (listener != null) {
                listener.know();
            }
        }
    }

    public interface OnKnowListener{
        void know();
    }
}
