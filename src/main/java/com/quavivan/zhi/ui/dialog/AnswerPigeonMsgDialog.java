/*
 * Dialog with a text field for writing a reply, which sends non-empty text to an AnswerEvent
 * listener. The views are looked up in onCreate, so they exist only once the dialog has been
 * created or shown. onCreate sets the layout, enables dismissal on outside touches, and wires the
 * close icon and the send button.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.ToastUtils;

public class AnswerPigeonMsgDialog extends Dialog {
    private AnswerEvent answerEvent;

    public AnswerPigeonMsgDialog(@NonNull Context context, int themeResId) {
        // themeResId is passed straight to Dialog, so the caller picks the style.
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ans_pigenon_msg_dialog);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }


    private void initView() {
        TextView tvSend = (TextView) findViewById(R.id.tv_send);
        EditText etContent = (EditText) findViewById(R.id.et_content);
        ImageView ivDis = (ImageView) findViewById(R.id.iv_dis);
        ivDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast. With no AnswerEvent set, non-empty text does
                // nothing and the dialog stays open, because dismiss sits inside the null check.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showMsg("请填写回复内容");
                    return;
                }
                if (answerEvent != null) {
                    answerEvent.answer(etContent.getText().toString());
                    dismiss();
                }

            }
        });
    }

    public interface AnswerEvent {
        void answer(String msg);
    }


    public AnswerEvent getAnswerEvent() {
        return answerEvent;
    }

    public void setAnswerEvent(AnswerEvent answerEvent) {
        this.answerEvent = answerEvent;
    }

    private void initData() {
    }

    private void initEvent() {
    }
}
