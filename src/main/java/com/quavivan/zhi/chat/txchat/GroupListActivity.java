/*
 * Shows the user's group conversations from the chat kit and opens a tapped one in TXChatActivity.
 * initData loads the conversations, keeps only the groups in mGroups and builds a GroupBean row
 * for each, in the same order. Pull-to-refresh reruns initData; success and error both stop the
 * spinner, and an error shows the kit's message.
 */
package com.quavivan.zhi.chat.txchat;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.lib.mvp.present.BasePresenter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GroupBean;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.GroupAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 群聊: the user's group conversations, each with its last message and time. A row opens the
 * group's chat.
 */
public class GroupListActivity extends BaseActivity {

    private GroupAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Group conversations in the adapter's row order; rebuilt on each successful load and indexed
     * by click position.
     */
    private final List<ConversationInfo> mGroups = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_page;
    }

    @Override
    protected void initTop() {
        setTitle("群聊");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout_page);
        RecyclerView recyclerView = findViewById(R.id.rcv_page);
        mAdapter = new GroupAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        // A pull reruns the whole load, replacing both lists.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Row positions index mGroups because both lists are filled in the same loop.
            ConversationInfo group = mGroups.get(position);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(2);
            chatInfo.setGroupType(group.getGroupType());
            chatInfo.setId(group.getId());
            chatInfo.setChatName(group.getTitle());
            Intent intent = new Intent(mContext, TXChatActivity.class);
            // TXChatActivity finishes at once without this extra and hands all extras to
            // ChatFragment.
            intent.putExtra("chatInfo", chatInfo);
            startActivity(intent);
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the data comes straight from the chat kit.
        return null;
    }

    @Override
    protected void initData() {
        ConversationManagerKit.getInstance().loadConversation(0, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Cleared inside the callback so each refresh replaces mGroups rather than
                // appending to it.
                mGroups.clear();
                List<GroupBean> rows = new ArrayList<>();
                // Hours and minutes only, with no date, in the device's time zone.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                for (ConversationInfo info : provider.getDataSource()) {
                    if (info.isGroup()) {
                        mGroups.add(info);
                        // Without a last message, the row gets empty text and time.
                        boolean hasLast = info.getLastMessage() != null;
                        // The message time is scaled by 1000 for Date's milliseconds, e.g. 3600
                        // becomes 3,600,000 ms, one hour past the epoch.
                        rows.add(new GroupBean(info.getTitle(), hasLast ? info.getLastMessage().getExtra() : "",
                                hasLast ? format.format(new Date(info.getLastMessage().getMsgTime() * 1000)) : ""));
                    }
                }
                mAdapter.setNewData(rows);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the previous rows stay shown.
                mSwipeRefreshLayout.setRefreshing(false);
                showMessage(errMsg);
            }
        });
    }
}
