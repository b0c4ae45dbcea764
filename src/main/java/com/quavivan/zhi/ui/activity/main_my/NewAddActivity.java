/*
 * Lists recently joined users page by page through BasePageActivity, loading each page from
 * UserInteractor.getUserNewList with a fixed limit of 10. Responses are unwrapped into
 * NewAddEntity.ListBean rows for NewAddAdapter. The title bar's center icon opens a tip dialog
 * with this screen's own text, and tapping a row opens that user's profile.
 */
package com.quavivan.zhi.ui.activity.main_my;

import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.NewAddEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.NewAddAdapter;
import com.quavivan.zhi.ui.dialog.MyTipDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAddActivity extends BasePageActivity<NewAddEntity.ListBean> {
    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new NewAddAdapter();
    }

    @Override
    public List<NewAddEntity.ListBean> getPageEntities(Object response) {
        // A response of any other type is replaced by a freshly constructed NewAddEntity, so an
        // unexpected type never causes a cast failure here.
        NewAddEntity newAddEntity = response instanceof  NewAddEntity ? (NewAddEntity) response : new NewAddEntity();
        return newAddEntity.getList();
    }

    @Override
    protected void initTop() {
        setTitle("最新加入的用户");
        // mIVCenter is reused as an info button, and its tip dialog replaces the default content
        // text before being shown.
        mIVCenter.setVisibility(View.VISIBLE);
        mIVCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTipDialog myTipDialog=new MyTipDialog(mContext);
                myTipDialog.getTvContent().setText("为当前最新登录或最新加入的用户");
                myTipDialog.show();
            }
        });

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
    protected void initData() {
        Map<String, Object> data = new HashMap<String, Object>();
        // The page number comes from mPageIndex, which the base class manages for paging, while
        // the page size is fixed at 10 per request.
        data.put("page", mPageIndex);
        data.put("limit", 10);
        InteratorFactory.create(UserInteractor.class).getUserNewList(data,
                new PageHttpResponseListener(NewAddActivity.this));
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter item is cast to ListBean, and appending "" turns the id into the String
        // passed to the profile screen, whatever type getBianhao returns.
        OtherUserPageNewActivity.start(mContext, ((NewAddEntity.ListBean)mAdapter.getData().get(position)).getBianhao() + "");

    }

}
