// Stand-in for the customised Tencent TUIKit's StartGroupMemberSelectActivity
// (com.tencent.qcloud.tim.uikit.modules.group.info), built in code: picks a group member to @. The backend
// keeps no member lists, so the members are the other senders of the group's messages (im/messages),
// named from im/profile. A tap answers result code 3 with "user_id_select" (IM id) and
// "user_namecard_select" (nick name), as ChatFragment reads them.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StartGroupMemberSelectActivity extends Activity {
    public static final int RESULT_MEMBER = 3;

    private LinearLayout listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        listView = new LinearLayout(this);
        listView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listView);
        setContentView(scroll);

        GroupInfo group = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        if (group == null) {
            return;
        }
        setTitle(group.getChatName());
        ImService.getMessages(group.getId(), V2TIMConversation.V2TIM_GROUP, 100, 0,
                new ImService.Result<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> value) {
                        Set<String> senders = new LinkedHashSet<>();
                        for (V2TIMMessage m : value) {
                            if (!m.isSelf()) {
                                senders.add(m.getSender());
                            }
                        }
                        if (!senders.isEmpty()) {
                            showMembers(senders);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage(desc);
                    }
                });
    }

    private void showMembers(Set<String> ids) {
        ImService.getUsersInfo(ids, new ImService.Result<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> value) {
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                for (V2TIMUserFullInfo user : value) {
                    TextView row = new TextView(StartGroupMemberSelectActivity.this);
                    row.setPadding(pad, pad, pad, pad);
                    String name = user.getNickName() == null || user.getNickName().isEmpty()
                            ? user.getUserID() : user.getNickName();
                    row.setText(name);
                    row.setOnClickListener(v -> {
                        Intent data = new Intent();
                        data.putExtra("user_id_select", user.getUserID());
                        data.putExtra("user_namecard_select", name);
                        setResult(RESULT_MEMBER, data);
                        finish();
                    });
                    listView.addView(row);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        });
    }
}
