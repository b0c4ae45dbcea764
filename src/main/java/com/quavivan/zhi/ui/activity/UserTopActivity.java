/*
 * Shows a ranking board of users chosen by the "type" extra. The title and rules text follow that
 * type, the first three users fill fixed header slots, and the remaining users fill a
 * RecyclerView. initData requests the whole list once through UserInteractor. Its success callback
 * copies the list for the header, then strips the first three entries before handing the rest to
 * UserTopAdapter. Follow requests come from two places: the adapter's btn_follow child click,
 * which flips the row's if_gz flag, and the three header buttons, which only restyle themselves.
 * Header avatars open the tapped user's page by bianhao.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.entity.UserTopList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.UserTopAdapter;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;

import java.util.ArrayList;
import java.util.List;

public class UserTopActivity extends BaseActivity {

    private final static String TAG = "榜单页面";

    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rcv_page)
    RecyclerView mRecyclerView;

    @BindView(R.id.title_tv)
    TextView titleTV;

    @BindView(R.id.tv_top_rules)
    TextView tvRules;

    @BindView(R.id.top_user_layout1)
    LinearLayout layout1;
    @BindView(R.id.iv_user_avatar1)
    XImageView avatar1;
    @BindView(R.id.iv_auth_type1)
    ImageView authTypeIV1;
    @BindView(R.id.tv_user_name1)
    TextView nameTV1;
    @BindView(R.id.user_vip_level1)
    ImageView vipLevelIV1;
    @BindView(R.id.btn_follow1)
    Button followBtn1;

    @BindView(R.id.top_user_layout2)
    LinearLayout layout2;
    @BindView(R.id.iv_user_avatar2)
    XImageView avatar2;
    @BindView(R.id.iv_auth_type2)
    ImageView authTypeIV2;
    @BindView(R.id.tv_user_name2)
    TextView nameTV2;
    @BindView(R.id.user_vip_level2)
    ImageView vipLevelIV2;
    @BindView(R.id.btn_follow2)
    Button followBtn2;

    @BindView(R.id.top_user_layout3)
    LinearLayout layout3;
    @BindView(R.id.iv_user_avatar3)
    XImageView avatar3;
    @BindView(R.id.iv_auth_type3)
    ImageView authTypeIV3;
    @BindView(R.id.tv_user_name3)
    TextView nameTV3;
    @BindView(R.id.user_vip_level3)
    ImageView vipLevelIV3;
    @BindView(R.id.btn_follow3)
    Button followBtn3;

    private UserTopAdapter mAdapter;

    /**
     * Board kind from the intent, passed unchanged to the list request.
     */
    private String type;

    /**
     * @param context 上下文
     * @param type    类别：boy 男神榜、girl 女神榜，其他为精英榜
     */
    public static void start(Context context, String type) {
        // The "type" extra key must match the key initIntent reads.
        Intent starter = new Intent(context, UserTopActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Reads the board kind under the same key start writes.
        type = intent.getStringExtra("type");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_top;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: both requests go directly through InteratorFactory.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pull-to-refresh is turned off, so only the request in initData fills the board.
        mSwipeRefreshLayout.setEnabled(false);
        findViewById(R.id.back_iv).setOnClickListener(v -> onBackPressed());
        // Matches the exact strings "boy" and "girl"; any other value, e.g. "elite", gets the
        // elite title and rules.
        switch (type) {
            case "boy":
                titleTV.setText("男神榜");
                tvRules.setText(R.string.top_rules_male_female);
                break;
            case "girl":
                titleTV.setText("女神榜");
                tvRules.setText(R.string.top_rules_male_female);
                break;
            default:
                titleTV.setText("精英榜");
                tvRules.setText(R.string.top_rules_elite);
                break;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserTopAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's btn_follow child is handled; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.btn_follow) {
                    // isfollow is true when the row is already followed (if_gz "1"), so the
                    // request sends "qg"; otherwise it sends "gz". The listener casts mContext to
                    // IBaseView, so the context must implement that interface.
                    final boolean isfollow = mAdapter.getData().get(position).getIf_gz().equals("1");
                    final String bianhao = mAdapter.getData().get(position).getBianhao();
                    InteratorFactory.create(UserInteractor.class).follow(bianhao, isfollow, isfollow ? "qg" : "gz", new HttpResponseListener((IBaseView) mContext) {

                        @Override
                        public void onSuccess(Object obj) {
                            super.onSuccess(obj);
                            // Flips the stored flag, e.g. "1" becomes "0", and rebinds just that
                            // row so its button shows the new state. The position captured at
                            // click time is reused here.
                            mAdapter.getData().get(position).setIf_gz(isfollow ? "0" : "1");
                            mAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The board type goes to the server unchanged, including null.
        InteratorFactory.create(UserInteractor.class).getUserTop(type, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                final UserTopList body = (UserTopList) obj;
                // A null list leaves both the header and the adapter as they were.
                if (body.getList() != null) {
                    // The copy is taken before the removals below, so the header still sees the
                    // first three entries. For example, with 5 entries top3 holds all 5 and the
                    // adapter gets the last 2.
                    final List<UserTopBean> top3 = new ArrayList<>();
                    top3.addAll(body.getList());
                    initTop3(top3);

                    // Each remove(0) shifts the list left, so three calls drop the original
                    // indices 0, 1 and 2. With three or fewer entries nothing is removed and the
                    // adapter is given no data, since all of them already show in the header.
                    if (body.getList().size() > 3) {
                        body.getList().remove(0);
                        body.getList().remove(0);
                        body.getList().remove(0);
                        mAdapter.setNewData(body.getList());
                    }
                }
            }
        });
    }

    /**
     * Fills up to three header slots from indices 0 to 2. A slot is made visible only when data
     * reaches that size, so with 2 entries slot 3 keeps its layout visibility.
     */
    private void initTop3(List<UserTopBean> data) {
        if (data.size() >= 1) {
            layout1.setVisibility(View.VISIBLE);
            avatar1.setImageUrl(data.get(0).getNick_img());
            nameTV1.setText(data.get(0).getNick_name());
            ViewUtils.showAuthType(authTypeIV1, data.get(0).getCompany_certification(), data.get(0).getIf_hava_rz());
            ViewUtils.showVipCate(vipLevelIV1, data.get(0).getVip_cate());
            avatar1.setOnClickListener(v -> OtherUserPageNewActivity.start(mContext, data.get(0).getBianhao()));
            // "1".equals tolerates a null flag and treats it as not followed. The not-followed
            // branch sets colors only and leaves the button's current text.
            if ("1".equals(data.get(0).getIf_gz())) {
                followBtn1.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b0b0b0));
                followBtn1.setBackgroundResource(R.drawable.bg_gray_border);
                followBtn1.setText("已关注");
            } else {
                followBtn1.setTextColor(ContextCompat.getColor(mContext, R.color.red_F54057));
                followBtn1.setBackgroundResource(R.drawable.shape_round_corners_20_stroke_f54057);
            }
            // The click decides by the button's trimmed text at that moment: "关注" means follow
            // (isFollow true), and any other text, such as "已关注", means unfollow. followUser
            // rewrites the text on success, so the next click toggles back.
            followBtn1.setOnClickListener(v ->
                    followUser(data.get(0).getBianhao(), followBtn1, followBtn1.getText().toString().trim().equals("关注")));
        }

        // Slots 2 and 3 repeat slot 1 with indices 1 and 2 and their own views.
        if (data.size() >= 2) {
            layout2.setVisibility(View.VISIBLE);
            avatar2.setImageUrl(data.get(1).getNick_img());
            nameTV2.setText(data.get(1).getNick_name());
            ViewUtils.showAuthType(authTypeIV2, data.get(1).getCompany_certification(), data.get(1).getIf_hava_rz());
            ViewUtils.showVipCate(vipLevelIV2, data.get(1).getVip_cate());
            avatar2.setOnClickListener(v -> OtherUserPageNewActivity.start(mContext, data.get(1).getBianhao()));
            if ("1".equals(data.get(1).getIf_gz())) {
                followBtn2.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b0b0b0));
                followBtn2.setBackgroundResource(R.drawable.bg_gray_border);
                followBtn2.setText("已关注");
            } else {
                followBtn2.setTextColor(ContextCompat.getColor(mContext, R.color.red_F54057));
                followBtn2.setBackgroundResource(R.drawable.shape_round_corners_20_stroke_f54057);
            }
            followBtn2.setOnClickListener(v ->
                    followUser(data.get(1).getBianhao(), followBtn2, followBtn2.getText().toString().trim().equals("关注")));
        }

        if (data.size() >= 3) {
            layout3.setVisibility(View.VISIBLE);
            avatar3.setImageUrl(data.get(2).getNick_img());
            nameTV3.setText(data.get(2).getNick_name());
            ViewUtils.showAuthType(authTypeIV3, data.get(2).getCompany_certification(), data.get(2).getIf_hava_rz());
            ViewUtils.showVipCate(vipLevelIV3, data.get(2).getVip_cate());
            avatar3.setOnClickListener(v -> OtherUserPageNewActivity.start(mContext, data.get(2).getBianhao()));

            if ("1".equals(data.get(2).getIf_gz())) {
                followBtn3.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b0b0b0));
                followBtn3.setBackgroundResource(R.drawable.bg_gray_border);
                followBtn3.setText("已关注");
            } else {
                followBtn3.setTextColor(ContextCompat.getColor(mContext, R.color.red_F54057));
                followBtn3.setBackgroundResource(R.drawable.shape_round_corners_20_stroke_f54057);
            }
            followBtn3.setOnClickListener(v ->
                    followUser(data.get(2).getBianhao(), followBtn3, followBtn3.getText().toString().trim().equals("关注")));
        }
    }

    /**
     * When isFollow is true, success switches the button to the gray "已关注" style. Otherwise it
     * shows the red "关注" style. Only the button changes: the entry in data keeps its old flag.
     * Follows with "gz" and unfollows with "qg", as every other follow button does.
     */
    private void followUser(String bh, Button button, boolean isFollow) {
        // Only a successful response changes the button. Otherwise its text stays, and the next
        // click sends the same action again.
        InteratorFactory.create(UserInteractor.class).follow(bh, isFollow, isFollow ? "gz" : "qg", new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (isFollow) {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b0b0b0));
                    button.setBackgroundResource(R.drawable.bg_gray_border);
                    button.setText("已关注");
                } else {
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.red_F54057));
                    button.setBackgroundResource(R.drawable.shape_round_corners_20_stroke_f54057);
                    button.setText("关注");
                }
            }
        });
    }

    /**
     * These lifecycle overrides add nothing beyond the superclass calls.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
