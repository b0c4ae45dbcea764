/*
 * Shows a paged two-column grid of users from getZhiYou. Tapping an avatar opens that user's page,
 * and tapping the message button opens a one-to-one chat. BasePageActivity drives the paging:
 * initData fetches the page at mPageIndex, and getPageEntities turns each response into rows for
 * ZhiYouAdapter.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.ZhiYouList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.YouZhiEntity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.ZhiYouAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

public class ZhiYouActivity extends BasePageActivity<YouZhiEntity> {


    @Override
    protected void initData() {
        UserInteractor mInteractor = InteratorFactory.create(UserInteractor.class);
        // A new interactor is created on each call; the response goes to the page listener, which
        // hands it back through getPageEntities.
        mInteractor.getZhiYou(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new ZhiYouAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    public List<YouZhiEntity> getPageEntities(Object data) {
        // A null response yields an empty list rather than a failure.
        ZhiYouList zhiYouList = (ZhiYouList) data;
        List<YouZhiEntity> zhiYouEntities = new ArrayList<>();
        if (data != null) {
            zhiYouEntities = zhiYouList.getList();
        }
        return zhiYouEntities;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhiyou;
    }

    @Override
    protected void initTop() {
        setTitle("枝友");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Both buttons look up the row in the adapter's current data by the clicked position.
        switch (view.getId()) {
            case R.id.item_zhiyou_avatar:
                // The user number is passed as text, e.g. 1024 becomes "1024".
                OtherUserPageNewActivity.start(ZhiYouActivity.this, "" + mAdapter.getData().get(position).getBianhao());
                break;
            case R.id.item_zhiyou_sixin:
                receiveChatMessage(mAdapter.getData().get(position).getNick_name(), mAdapter.getData().get(position).getBianhao());
                break;
        }
    }

    private void receiveChatMessage(String mName, int mBianhao) {
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setChatName(mName);
        // The chat id is the user number with a prefix, e.g. 1024 becomes "youzhi_1024"; the
        // nickname only sets the displayed chat title.
        info.setId("youzhi_" + mBianhao);
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
