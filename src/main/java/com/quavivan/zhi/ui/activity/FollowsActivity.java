/*
 * Lists users of the "focus" type page by page, in one of two modes chosen by the launching
 * intent. start(Context) opens it for browsing, where tapping a row opens that user's page.
 * start(Activity, int) sets the FOR_RESULT extra; a tap then returns that User under EXTRA_ENTITY
 * with RESULT_OK and closes the screen. The caller reads the user back with onActivityForResult.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.FansAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 我的关注界面，也可用于选择关注的用户并返回结果
 */
public class FollowsActivity extends BasePageActivity<User> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FollowsActivity.class));
    }

    private static final String FOR_RESULT = "for_result";
    private static final String EXTRA_ENTITY = "extra_entity";

    /**
     * requestCode comes back in the caller's onActivityResult, whose Intent can then be passed to
     * onActivityForResult.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, FollowsActivity.class);
        intent.putExtra(FOR_RESULT, true);
        context.startActivityForResult(intent, requestCode);
    }

    public static User onActivityForResult(Intent intent) {
        // Returns null when the result intent is missing or carries no user, as happens when the
        // screen is closed with back.
        if (intent != null && intent.hasExtra(EXTRA_ENTITY)) {
            return ((User) intent.getSerializableExtra(EXTRA_ENTITY));
        }
        return null;
    }


    private static final String TAG = "我的关注";

    private boolean isForResult;

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Defaults to false, so a plain start opens browse mode.
        isForResult = intent.getBooleanExtra(FOR_RESULT, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tuo_dan_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("我的关注");
    }

    @Override
    protected void initData() {
        InteratorFactory.create(UserInteractor.class).getFocus("focus",mPageIndex,new PageHttpResponseListener(this));
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new FansAdapter(mContext);
    }

    @Override
    public List<User> getPageEntities(Object entity) {
        List<User> list = new ArrayList<>();
        // Any reply that is not a List gives an empty list instead of null.
        if (entity instanceof List) {
            list = (List<User>) entity;
        }
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        User user = mAdapter.getData().get(position);

        // In pick mode the tapped user goes back to the caller instead of opening their page.
        if (isForResult) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ENTITY, user);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            OtherUserPageNewActivity.start(mContext,user.getBianhao());
        }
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
