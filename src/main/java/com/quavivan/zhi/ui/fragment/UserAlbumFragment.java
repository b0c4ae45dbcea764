/*
 * Shows one user's album as a three-column grid of images, loaded page by page through getAlbums
 * with the bianhao given to newInstance. initTop reads that bianhao before initData sends it.
 * Tapping a cell opens a full-screen preview of every image loaded so far, starting at the tapped
 * one.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;
import com.quavivan.zhi.ui.adapter.UserAlbumAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

public class UserAlbumFragment extends BasePageFragment<AlbumEntity, BasePresenter> {

    private static final String EXTRA_BIANHAO = "extra_bianhao";
    private String mBianHao;

    public static UserAlbumFragment newInstance(String bianHao) {
        Bundle args = new Bundle();
        args.putString(EXTRA_BIANHAO, bianHao);

        UserAlbumFragment fragment = new UserAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        // Three columns per row.
        return new GridLayoutManager(mContext, 3);
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new UserAlbumAdapter(mContext);
    }

    @Override
    public List<AlbumEntity> getPageEntities(Object entity) {
        List<AlbumEntity> newEntities = new ArrayList<>();
        // A response that is not a List gives an empty page. A List is cast unchecked, so its
        // items must really be AlbumEntity.
        if (entity instanceof List) {
            newEntities = (List<AlbumEntity>) entity;
        }
        return newEntities;
    }

    @Override
    protected void initTop() {
        enableTop(false);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments mBianHao stays null, and null is what getAlbums then receives.
            mBianHao = args.getString(EXTRA_BIANHAO);
        }
    }

    @Override
    protected void initData() {
        InteratorFactory.create(UserInteractor.class).getAlbums(mBianHao, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        List<AlbumEntity> data = mAdapter.getData();
        List<String> imgs = new ArrayList<>();
        // The image list follows adapter order, so the tapped position indexes the same image in
        // it; only pages loaded so far are included.
        for (AlbumEntity d : data) {
            imgs.add(d.getImg());
        }
        PreviewImageActivity.start(mContext, imgs, position, "");
    }
}
