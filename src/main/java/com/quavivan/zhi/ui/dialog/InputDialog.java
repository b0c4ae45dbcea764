/*
 * Bottom input sheet that collects one line of text and hands it to an OnCommentListener. The
 * constructor inflates the layout, sizes the window to full width and content height at the
 * bottom, and sets the hint. show focuses the field and raises the keyboard; the send button
 * passes on the trimmed text and then dismisses the dialog.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.util.InputMethodUtils;
import com.quavivan.zhi.R;

public class InputDialog extends Dialog {

    @BindView(R.id.edit_input)
    EditText mEdtComment;

    private OnCommentListener mListener;

    public InputDialog(@NonNull Context context, String hint) {
        super(context, R.style.MyDialogStyleBottom);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }

        mEdtComment.setHint(hint);

        // Closes the dialog when a touch is released with a y above the root view's top offset;
        // every touch on the root is consumed.
        view.setOnTouchListener((v, event) -> {
            int top = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
    }

    @OnClick(R.id.tv_send)
    public void onViewClick(View view) {
        // The text is trimmed, so "  hi " is sent as "hi" and spaces alone count as empty; empty
        // input returns early and leaves the dialog open.
        String content = mEdtComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mListener != null) {
            // The listener receives this dialog and the text, and the dialog is dismissed
            // afterwards whether or not a listener is set.
            mListener.onComment(this, content);
        }
        dismiss();
    }

    /**
     * Takes an android.text.InputType value for the field, for example one that restricts it to
     * numbers.
     */
    public void setInputType(int type) {
        mEdtComment.setInputType(type);
    }

    @Override
    public void show() {
        super.show();
        mEdtComment.requestFocus();
        // The keyboard is requested 200 ms after the dialog is shown and the field is focused,
        // rather than at once.
        mEdtComment.postDelayed(() -> {
            InputMethodUtils.showInputMethod(mEdtComment);
        }, 200);
    }

    public void setOnCommentListener(OnCommentListener listener) {
        mListener = listener;
    }

    public interface OnCommentListener {
        void onComment(InputDialog dialog, String comment);
    }
}
