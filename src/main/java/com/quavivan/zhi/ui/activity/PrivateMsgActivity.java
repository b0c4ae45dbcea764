/*
 * Lists the user's IM conversations in a RecyclerView. initView sets up the adapter and disables
 * the pull-to-refresh gesture. initData then asks the IM UI kit's ConversationManagerKit for
 * conversations starting at sequence 0. On success, the provider's data source replaces the
 * adapter's data; on error, a toast is shown. The empty-state layout is attached as the adapter's
 * empty view when the held list is empty just after the request is made. The presenter is a
 * FriendReqPresenter, and the activity opts into the event bus.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.conversation.Conversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.adapter.ConversationAdapter;
import com.quavivan.zhi.mvp.contract.FriendReqContract;
import com.quavivan.zhi.mvp.presenter.FriendReqPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgActivity extends BaseActivity<FriendReqPresenter> implements FriendReqContract.View {
    private final static String TAG = "私信页面";
    private List<Conversation> conversationList = new ArrayList<>();
    /**
     * Starts as an empty list and is replaced by the provider's data source on each successful
     * load.
     */
    private List<ConversationInfo> conversationInfos = new ArrayList<>();
    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;
    /**
     * Created in initView. loadConversation calls it without a null check, so initView must run
     * before initData.
     */
    ConversationAdapter mAdapter;

    /**
     * Starts the screen with no extras, since everything is loaded from the conversation manager.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivateMsgActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTop() {
        setTitle("私信");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns off the swipe gesture, so the list changes only through loadConversation.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConversationAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    protected BasePresenter initPresenter() {
        return new FriendReqPresenter(this);
    }

    @Override
    protected void initData() {
        // 0L asks for conversations from the first sequence.
        loadConversation(0L);
    }

    /**
     * Loads from nextSeq. The callback's isFinished and nextSeq are ignored, so no further pages
     * are requested here.
     */
    public void loadConversation(long nextSeq) {
        ConversationManagerKit.getInstance().loadConversation(nextSeq, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq) {
                if (mAdapter != null) {
                    // setNewData replaces the whole adapter list rather than appending, and the
                    // field keeps the same list.
                    conversationInfos = provider.getDataSource();
                    mAdapter.setNewData(conversationInfos);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure only a toast is shown. The adapter keeps whatever data it already
                // had.
                ToastUtil.toastLongMessage(getContext().getString(R.string.load_msg_error));
                ConversationAdapter mAdapter = PrivateMsgActivity.this.mAdapter;
            }
        });
        // This check runs right after the load request is made, so it sees the list as it is at
        // that moment.
        if (conversationInfos == null || conversationInfos.size() == 0) {
            showEmptyView();
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 没有聊天消息的View
     */
    @Override
    public void showEmptyView() {
        // Inflates layout_empty with no parent, fills in the no-message picture and title, and
        // blanks the hint. The adapter shows this view only while its data is empty.
        View noMessageView = View.inflate(mContext, R.layout.layout_empty, null);
        ImageView noImg = (ImageView) noMessageView.findViewById(R.id.img_hint);
        TextView titlte_hint = (TextView) noMessageView.findViewById(R.id.hint_title);
        TextView hint = (TextView) noMessageView.findViewById(R.id.tv_hint);
        noImg.setImageResource(R.drawable.pic_no_message);
        titlte_hint.setText("暂无私信");
        hint.setText("");
        mAdapter.setEmptyView(noMessageView);
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into the base activity's event-bus handling.
        return true;
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
