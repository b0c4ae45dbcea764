/*
 * Shows the check-in reward screen: a total count passed in by the launching code, and a
 * three-column grid of reward items loaded from the server. Tapping a child view in a grid item
 * either says the prize is still locked or asks the server to grant it. A successful grant reloads
 * the whole list, so every item's state matches the server again. The back button just runs
 * onBackPressed.
 */
package com.quavivan.zhi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.SigninDataBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.resp.BaseResponse;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.SigninDetailAdapter;
import com.quavivan.zhi.ui.dialog.CommonTipsDialog;
import com.quavivan.zhi.util.InteratorFactory;

public class SignActivity extends BaseActivity {

    @BindView(R.id.tv_signin_count)
    TextView tvCount;
    @BindView(R.id.rv_sign_in)
    RecyclerView rvSignin;

    /**
     * Intent extra key shared by start() and initData().
     */
    private static final String TOTAL_COUNT = "total_count";

    private SigninDetailAdapter detailAdapter;

    /**
     * Launches the screen with the count to display; start is the only code here that puts this
     * extra.
     */
    public static void start(Context context, int totalCount) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra(TOTAL_COUNT, totalCount);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }


    @OnClick({R.id.back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the extra, the count view keeps whatever text the layout gives it rather than
        // showing the default 0.
        if (intent.hasExtra(TOTAL_COUNT)) {
            int totalCount = intent.getIntExtra(TOTAL_COUNT, 0);
            tvCount.setText(String.valueOf(totalCount));
        }

        getSignDetail();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        detailAdapter = new SigninDetailAdapter(mContext);
        rvSignin.setAdapter(detailAdapter);
        // Three columns, so for example seven items fill two full rows plus one item on a third
        // row.
        rvSignin.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSignin.setItemAnimator(new DefaultItemAnimator());

        detailAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the adapter's current data, which setNewData
                        // replaces on each reload.
                        SigninDataBean.ListBean data = (SigninDataBean.ListBean) adapter.getData().get(position);
                        // An is_receive of 0 shows the locked message and 1 requests the prize;
                        // any other value makes the tap do nothing.
                        if (data.getIs_receive() == 0) {
                            showDialog(getString(R.string.prize_not_unlock));
                        }else if (data.getIs_receive() == 1){
                            getSignPrize(data.getRec_id());
                        }
                    }
                });
    }

    private void showDialog(String content){
        new CommonTipsDialog(mContext, content).show();
    }

    @Override
    protected void initListeners() {
    }

    private void getSignDetail() {
        // The list is set only when the response is a SigninDataBean; any other response object
        // leaves the grid unchanged.
        InteratorFactory.create(UserInteractor.class).signList(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response instanceof SigninDataBean) {
                    SigninDataBean data = (SigninDataBean) response;
                    detailAdapter.setNewData(data.getList());
                }
            }
        });
    }

    /**
     * Takes the tapped item's rec_id as the prize id.
     */
    private void getSignPrize(int id){
        InteratorFactory.create(UserInteractor.class).getSignPrize(id, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response instanceof BaseResponse){
                    BaseResponse resp = (BaseResponse) response;
                    // On success the list is fetched again so the claimed item shows its new
                    // state. On failure the server's error message is shown in the same dialog
                    // used for locked prizes.
                    if (resp.isSuccess()){
                        ToastUtil.show(mContext, R.string.collection_success);
                        getSignDetail();
                    }else {
                        showDialog(resp.getError_msg());
                    }
                }
            }
        });
    }
}
