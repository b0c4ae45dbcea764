/*
 * Shows the details of one activity, fetched by the id in the "activity_id" intent extra. The
 * details are a cover image, title, address, time, price, content, and a five-column grid of the
 * users who joined. The optional "status" extra decides whether the bottom bar with the enter
 * button is shown. That button opens JoinInPlayActivity with the ActivityBean taken from the
 * loaded detail.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.entity.ActivityDetailEntity;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.ActiveAdapter;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * 活动详情
 */
public class PlayDetailActivity extends BaseActivity {

    private static final String TAG = "活动详情";
    /**
     * Read from the "activity_id" extra in initIntent and used as the only argument of the detail
     * request.
     */
    private String activityId;

    @BindView(R.id.iv_bg_image) RoundImageView ivBgImage;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_current_price) TextView tvCurrentPrice;
    @BindView(R.id.tv_end_time) TextView tvEndTime;
    @BindView(R.id.tv_details) TextView tvDetails;
    private ActiveAdapter activeAdapter;
    @BindView(R.id.bottom_layout) RelativeLayout bottomLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private int status;  //  0查看详情   1用户参加
    private ActivityDetailEntity activityDetailEntity;
    /**
     * Set only when the detail request succeeds; it stays null until then.
     */
    private ActivityBean activityBean;


    @OnClick(R.id.tv_enter)
    public void btnClick(View view){
        if (view.getId() == R.id.tv_enter){
            // Passes the bean loaded by initData; before that request succeeds, the value passed
            // is null.
            JoinInPlayActivity.start(mContext,activityBean);
        }
    }


    /**
     * 进入详情页
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PlayDetailActivity.class);
        // No status extra is added, so initIntent reads the default 0 and the bottom bar stays
        // hidden.
        intent.putExtra("activity_id", id);
        context.startActivity(intent);
    }

    /**
     * @param status 0查看详情   1用户参加
     */
    public static void start(Context context, String id,int status) {
        Intent intent = new Intent(context, PlayDetailActivity.class);
        intent.putExtra("activity_id", id);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }


    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        activityId = intent.getStringExtra("activity_id");
        // Falls back to 0 when the extra is absent.
        status = intent.getIntExtra("status",0);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_detail1;
    }

    @Override
    protected void initTop() {
        setTitle(TAG);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activeAdapter = new ActiveAdapter(mContext);
        // Five joined users per row; for example, 7 users fill one full row and a second row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,5));
        recyclerView.setAdapter(activeAdapter);

        // Depends on status having been read in initIntent before this runs.
        if (status == 1){
            bottomLayout.setVisibility(View.VISIBLE);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        InteratorFactory.create(ActivityInteractor.class)
                .getActivityDetail(activityId,new BaseHttpResponseListener(this){

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // Any other result type leaves the views as they are.
                        if (result instanceof ActivityDetailEntity){
                            ActivityDetailEntity entity = (ActivityDetailEntity) result;
                            activityBean = entity.getActivity();
                            String bgImage = "";
                            // Uses the first photo when the photo list is present and not empty;
                            // otherwise the fallback path set above is passed to Glide.
                            if (entity.getActivity().getPhotos() != null && entity.getActivity().getPhotos().size() !=0){
                                 bgImage = entity.getActivity().getPhotos().get(0);
                            }
                            GlideUtils.loadImg(mContext,bgImage,ivBgImage);
                            tvTitle.setText(entity.getActivity().getTitle());
                            tvAddress.setText(entity.getActivity().getAddress());
                            tvTime.setText("时间："+entity.getActivity().getStart_time());
                            // Appending "" passes the price as text. TextView.setText with an int
                            // would treat the number as a string resource id.
                            tvCurrentPrice.setText(entity.getActivity().getPrice()+"");
                            tvEndTime.setText("时间："+entity.getActivity().getStart_time());
                            tvDetails.setText(entity.getActivity().getContent());
                            // Replaces the grid's data with the joined users from this response.
                            activeAdapter.setNewData(entity.getJoin_user());
                        }
                    }
                });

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
