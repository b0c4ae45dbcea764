/*
 * Shows a RecyclerView of tags laid out by FlowLayoutManagers and filled by a MineTagAdapter, and
 * reads an integer type from its arguments. newInstance stores the type and initTop reads it into
 * mType. The data-loading and listener hooks are empty and no presenter is created, so the adapter
 * starts with no rows.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.widget.flow.FlowLayoutManagers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.ui.adapter.MineTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagListFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private MineTagAdapter mineTagAdapter;

    /**
     * Set in initTop from the "type" argument; it keeps its default of 0 until then.
     */
    private int mType;

    private List<UserRecoBean> list = new ArrayList<>();


    public static TagListFragment newInstance(int index) {
        TagListFragment fragment = new TagListFragment();
        Bundle args = new Bundle();
        // The int is boxed into an Integer and stored as a Serializable; getInt in initTop reads
        // it back, because Bundle casts the stored Integer.
        args.putSerializable("type", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        mType = getArguments().getInt("type");
        Log.e("getArguments", "" + mType);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new FlowLayoutManagers());
        mineTagAdapter = new MineTagAdapter();
        mRecyclerView.setAdapter(mineTagAdapter);
        mineTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tag;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // With a null presenter, nothing in this fragment may call methods on mPresenter.
        return null;
    }

}
