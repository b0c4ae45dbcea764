/*
 * Shows a paged, vertical list of circles, filtered by a label passed to newInstance. initView
 * reads the label into mParam1, and initData puts the is_all flag, the current page and a fixed
 * limit into a map for UserInteractor.getCirclePubRelData. getPageEntities unwraps each
 * CirclePubRelData page. Tapping a row opens CircleCenterActivity with that circle's id and name,
 * and an empty result shows a custom empty view. initData reads mParam1, so it depends on initView
 * having run first.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CirclePubRelData;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.circle.CircleCenterActivity;
import com.quavivan.zhi.ui.adapter.DanShengCircleAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DanShengFragment extends BasePageFragment<CirclePubRelData.CirclePubRelBean, BasePresenter> {

    /**
     * Label from the arguments, set in initView and read by initData to choose the is_all value.
     */
    private String mParam1;
    private static final String ARG_PARAM1 = "param1";

    public static DanShengFragment newInstance(String param1) {
        DanShengFragment fragment = new DanShengFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public DanShengCircleAdapter getPageAdapter() {
        return new DanShengCircleAdapter(mContext);
    }

    @Override
    public List<CirclePubRelData.CirclePubRelBean> getPageEntities(Object result) {
        CirclePubRelData data= (CirclePubRelData) result;
        // A null result and an empty list both return the immutable empty list, so the base class
        // receives no items in either case.
        if (data!=null&& data.getList().size()>0){
            return data.getList();
        }else {
            return Collections.emptyList();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dansheng;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        mParam1 = getArguments().getString(ARG_PARAM1);

    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {
        Log.e("mParam1mParam1", mParam1);
        Map<String, Object> map = new HashMap<>();
//        全部为1，其余为2
        map.put("is_all", mParam1.equals("全部") ? 1 : 2);
        // The page number comes from the base class's mPageIndex, and each request asks for at
        // most 10 items.
        map.put("page", mPageIndex);
        map.put("limit", 10);
        InteratorFactory.create(UserInteractor.class).getCirclePubRelData(map, new PageHttpResponseListener(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The row's string id is parsed to an int, so a non-numeric id throws
        // NumberFormatException before the activity starts.
        CircleCenterActivity.start(view.getContext(),
                Integer.parseInt(((CirclePubRelData.CirclePubRelBean)(mAdapter.getData().get(position))).getId()),
                ((CirclePubRelData.CirclePubRelBean)(mAdapter.getData().get(position))).getName());
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        // Items are laid out in a single vertical column.
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void showEmptyView() {
        // Each call inflates a new empty view, sets the circle-specific image and text on it, and
        // passes it to the adapter.
        View mEmptyViewEntity = View.inflate(mContext, R.layout.layout_circle_empty, null);
        ImageView img_hint = mEmptyViewEntity.findViewById(R.id.img_hint);
        TextView tv_hint = mEmptyViewEntity.findViewById(R.id.tv_hint);
        img_hint.setImageResource(R.mipmap.icon_dansheng_no_data);
        tv_hint.setText("暂时没有加入圈子");
        mAdapter.setEmptyView(mEmptyViewEntity);
    }
}
