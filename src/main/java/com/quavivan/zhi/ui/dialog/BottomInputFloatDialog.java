/*
 * A bottom-anchored, full-width text input dialog. The constructor inflates the layout, binds the
 * edit field and submit button through ButterKnife, applies the hint and button text, and sizes
 * the window. Showing the dialog focuses the field and raises the soft keyboard after a short
 * delay. Tapping submit hands the trimmed, non-empty text to the listener and closes the dialog.
 * The nested Builder collects the hint, button text and listener and passes them to the
 * four-argument constructor.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.util.InputMethodUtils;
import com.quavivan.zhi.R;

public class BottomInputFloatDialog extends Dialog {

    @BindView(R.id.edit_content)
    EditText mEdtContent;

    @BindView(R.id.btn_submit_send)
    Button mSubmitButton;


    private OnSubmitListener mListener;

    private String mHint;

    private String mSubmitText;

    public BottomInputFloatDialog(Context context) {
        // Uses the same default hint and button text that the Builder starts with, and no
        // listener; one can be attached later through setOnSubmitListener.
        this(context, "请输入", "完成",null);
    }

    public BottomInputFloatDialog(Context context, String mHint, String mSubmitText,  OnSubmitListener listener) {
        super(context, R.style.MyDialogStyleBottom);
        this.mHint = mHint;
        this.mSubmitText = mSubmitText;
        this.mListener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_bottom_input_float, null);
        // Binding must come before the hint and text are applied, because mEdtContent and
        // mSubmitButton stay null until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        mEdtContent.setHint(mHint);
        mSubmitButton.setText(mSubmitText);
        setContentView(contentView);
        Window window = this.getWindow();
        // getWindow can return null, so the sizing is guarded. Full width, wrapped height and
        // bottom gravity turn the dialog into a strip across the foot of the screen.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }

        // The touch y is in the content view's own coordinates and is compared with the view's top
        // offset inside its parent. A lift above that offset dismisses the dialog. Returning true
        // consumes every touch the content view receives.
        contentView.setOnTouchListener((v, event) -> {
            int top = contentView.getTop();
            int dy = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && (dy < top)) {
                dismiss();
            }
            return true;
        });
    }

    @OnClick({R.id.btn_submit_send})
    public void onViewClick(View v) {
        // Whitespace-only input trims to empty, so nothing is submitted and the dialog stays open.
        // After a non-empty submit the dialog closes even when no listener is set.
        String content = mEdtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (mListener != null) {
                mListener.submit(this, content);
            }
            dismiss();
        }
    }


    @Override
    public void show() {
        super.show();
        mEdtContent.requestFocus();
        // The keyboard request is posted to run 200 ms after show rather than at once, after focus
        // has been requested on the field.
        mEdtContent.postDelayed(()-> InputMethodUtils.showInputMethod(mEdtContent),200);
    }

    public void setOnSubmitListener(BottomInputFloatDialog.OnSubmitListener onSubmitListener) {
        this.mListener = onSubmitListener;
    }

    /**
     * Starts from the same defaults as the one-argument constructor. Each setter returns this for
     * chaining, and build creates a new dialog on every call.
     */
    public static class Builder {

        private String mHint = "请输入";

        private String mSubmitText = "完成";

        private Context context;

        private OnSubmitListener onSubmitListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHint(String hint) {
            mHint = hint;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setOnSubmitListener(OnSubmitListener listener) {
            onSubmitListener = listener;
            return this;
        }

        public BottomInputFloatDialog build() {
            return new BottomInputFloatDialog(context, mHint, mSubmitText, onSubmitListener);
        }

    }

    public interface OnSubmitListener {

        /**
         * Receives the dialog itself along with the trimmed text, which onViewClick never passes
         * empty.
         */
        void submit(Dialog dialog, String content);
    }
}
