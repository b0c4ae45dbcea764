/*
 * Shows a paged, two-column grid of users in one of two modes chosen by the string argument: 喜欢的人
 * or any other value. The mode picks the server list type (focus or nolike), the tag stamped on
 * each user, and whether the dismissible wugan banner stays visible. Tapping an avatar opens that
 * user's profile. Tapping the like icon sends a superlike follow request; on success it opens a
 * chat with that user, while failure code 60003 opens a recharge dialog that leads to
 * LovingBeanActivity.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.LikeNoAdapter;
import com.quavivan.zhi.ui.dialog.RechargeDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢的人 / 无感的人 列表
 */
public class LikeAndNoFragment extends BasePageFragment<User, BasePresenter> {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Mode string read from the arguments in initView; initData and getPageEntities both read it,
     * so they rely on initView having run first.
     */
    private String mParam1;
    /**
     * 1 for 喜欢的人 and 2 otherwise, recomputed for each loaded page.
     */
    private int tag;
    /**
     * Created once in initView and reused for every 60003 failure.
     */
    private RechargeDialog rechargeDialog;

    @BindView(R.id.wugan_layout)
    RelativeLayout wuGanLayout;

    /**
     * Passing 喜欢的人 selects the like list; any other string gives the nolike list.
     */
    public static LikeAndNoFragment newInstance(String param1) {
        LikeAndNoFragment fragment = new LikeAndNoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_delete)
    public void clickView(View view) {
        if (view.getId() == R.id.iv_delete) {
            // Only the banner's visibility changes; no preference is written.
            wuGanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new LikeNoAdapter(mContext);
    }

    @Override
    public List<User> getPageEntities(Object data) {
        List<User> allList = new ArrayList<>();
        // A list response is used as is, a single User is wrapped in a one-item list, and anything
        // else yields an empty page.
        if (data instanceof List) {
            allList = (List) data;
        } else if (data instanceof User) {
            allList.add((User) data);
        }
        tag = mParam1.equals("喜欢的人") ? 1 : 2;
        // Every user on the page gets the mode tag; for example, with mParam1 equal to 喜欢的人, each
        // entry gets tag 1.
        for (User user : allList) {
            user.setTag(tag);
        }

        return allList;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackground(mContext.getDrawable(R.color.white));
        mParam1 = getArguments().getString(ARG_PARAM1);
        rechargeDialog = new RechargeDialog(mContext);
        // Like mode hides the banner from the start; nolike mode keeps it until iv_delete is
        // tapped.
        if (mParam1.equals("喜欢的人")) {
            wuGanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wugan;
    }

    @Override
    protected void initData() {
        String type = mParam1.equals("喜欢的人") ? "focus" : "nolike";
        // Requests page mPageIndex of the list type chosen by the mode.
        InteratorFactory.create(UserInteractor.class).getLikeNoList(type, mPageIndex,
                new PageHttpResponseListener(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.iv_like) { // 超级喜欢后打开会话
            // The clicked item's number and nickname are captured now for the request callback and
            // the chat that follows.
            String bianHao = mAdapter.getData().get(position).getBianhao();
            String name = mAdapter.getData().get(position).getNick_name();
            // Sends a follow with isFollow true and type superlike.
            doFollowRequest(bianHao, name, true, "superlike", position);
        } else if (view.getId() == R.id.rv_head) {

            OtherUserPageNewActivity.start(mContext, mAdapter.getData().get(position).getBianhao());

        }

    }

    /**
     * 关注 取消关注 请求
     */
    private void doFollowRequest(final String bianHao, final String name, boolean isFollow, String type, int position) {

        // On success, shows a confirmation and then opens the chat with the captured number and
        // name.
        InteratorFactory.create(UserInteractor.class).follow(bianHao, isFollow, type, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showMessage("操作成功");
                toSuperChat(bianHao, name);
            }

            @Override
            public void onFail(String code, String msg) {
                // Code 60003 shows the recharge dialog in place of the default failure handling,
                // and its button opens LovingBeanActivity; every other code goes to the base
                // onFail.
                switch (code) {
                    case "60003":
                        rechargeDialog.show();
                        rechargeDialog.setClickListener(new RechargeDialog.ClickListener() {
                            @Override
                            public void click() {
                                LovingBeanActivity.start(mContext);
                            }
                        });
                        break;

                    default:
                        super.onFail(code, msg);
                        break;
                }

            }
        });
    }

    /**
     * 会话
     */
    private void toSuperChat(String bianHao, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setChatName(name);
        // The chat id is the user number behind a fixed string prefix.
        chatInfo.setId("youzhi_" + bianHao);
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The chat screen receives the ChatInfo under the key chatInfo and the value superLike
        // under the key type.
        intent.putExtra("type", "superLike");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


}
