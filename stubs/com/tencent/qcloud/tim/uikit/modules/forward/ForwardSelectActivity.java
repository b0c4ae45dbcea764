// Stand-in for the customised Tencent TUIKit's ForwardSelectActivity
// (com.tencent.qcloud.tim.uikit.modules.forward), built in code: the user's conversations (im/conversations)
// as check boxes and an OK button. OK answers result code 101 with the picked chats as a
// ConversationBean list under "forward_select_conversation_key" (what ChatFragment reads).
package com.tencent.qcloud.tim.uikit.modules.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;

public class ForwardSelectActivity extends Activity {
    public static final int RESULT_FORWARD = 101;
    public static final String KEY_SELECTED = "forward_select_conversation_key";

    private LinearLayout listView;
    private final ArrayList<ConversationBean> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        listView = new LinearLayout(this);
        listView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(KEY_SELECTED, new ArrayList<>(selected));
            setResult(RESULT_FORWARD, data);
            finish();
        });
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        ConversationManagerKit.getInstance().loadConversation(0, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq) {
                for (ConversationInfo info : provider.getDataSource()) {
                    ConversationBean bean = new ConversationBean(info.getId(), info.isGroup() ? 1 : 0, info.getTitle());
                    CheckBox box = new CheckBox(ForwardSelectActivity.this);
                    box.setText(info.getTitle());
                    box.setOnCheckedChangeListener((b, checked) -> {
                        if (checked) {
                            selected.add(bean);
                        } else {
                            selected.remove(bean);
                        }
                    });
                    listView.addView(box);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }
}
