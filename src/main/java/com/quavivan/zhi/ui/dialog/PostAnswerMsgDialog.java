/*
 * Collects a typed reason and hands it to a PostMsgEvent callback. onCreate sets the layout,
 * allows dismissal by touching outside, and wires the post button. A blank entry shows a toast; a
 * non-blank one goes to the callback, and then the dialog closes.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.ToastUtils;

public class PostAnswerMsgDialog extends Dialog {

    public PostAnswerMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initView, because findViewById there searches this layout and
        // would return null if called earlier.
        setContentView(R.layout.hosue_rule_dialog);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        EditText etContent = findViewById(R.id.et_content);
        TextView tvPost = findViewById(R.id.tv_post);
        tvPost.setOnClickListener(v->{
            String content = etContent.getText().toString().trim();
            // The input is trimmed first, so "   " counts as empty and gets the prompt toast.
            if (TextUtils.isEmpty(content)){
                ToastUtils.showMsg("请输入拒绝理由");
            }else{
                // With no callback set, a non-empty post does nothing and the dialog stays open.
                if (postMsgEvent!=null){
                    postMsgEvent.postMsg(content);
                    dismiss();
                }
            }
        });
    }

    private void initData() {
    }

    private void initEvent() {
    }

    public interface PostMsgEvent {
        void postMsg(String msg);
    }


    private PostMsgEvent postMsgEvent;

    public PostMsgEvent getPostMsgEvent() {
        return postMsgEvent;
    }

    public void setPostMsgEvent(PostMsgEvent postMsgEvent) {
        this.postMsgEvent = postMsgEvent;
    }
}
