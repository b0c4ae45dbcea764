/*
 * Takes typed text and delivers it to a PostMsgEvent callback. onCreate applies the layout, lets
 * an outside touch cancel the dialog, and then sets up the post button. Text that is empty after
 * trimming triggers a toast; otherwise the callback gets the text and the dialog dismisses itself.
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

public class PostPigeonMsgDialog extends Dialog {

    public PostPigeonMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initView runs, because the findViewById calls there
        // would otherwise return null.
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
            // Whitespace is stripped before the check, so input such as "  \n" is treated as
            // empty.
            if (TextUtils.isEmpty(content)){
                ToastUtils.showMsg("内容为空哦，请写点东西吧");
            }else{
                // Dismissal happens only after a callback has received the text; without one the
                // dialog ignores the tap.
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
