/*
 * Shows a vertical list of about-me entries, each drawn by an AboutMeView inside a recycler row.
 * Callers pass the whole list to setData. It builds a fresh adapter that carries the edit flag,
 * fills it, attaches it, and adds an empty-state view when the list has no entries. The adapter
 * hands each entry and the edit flag to the row's AboutMeView. It also sets per-row layout params
 * so that rows after the first are spaced apart.
 */
package com.quavivan.zhi.view.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.ui.adapter.XBaseAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;

import java.util.List;

public class AboutMeArea extends FrameLayout {
    private RecyclerView mRvAboutMe;
    private AboutMeAdapter mMeAdapter;

    public AboutMeArea(Context context) {
        this(context, null);
    }

    public AboutMeArea(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutMeArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_about_me_area_layout, this);
        initView();
    }

    private void initView() {
        mRvAboutMe= findViewById(R.id.rv_about_me);
        mRvAboutMe.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each call replaces the adapter, so the edit flag can change between calls. The list must be
     * non-null because its size is read.
     */
    public void setData(List<AboutMeView.AboutItem> aboutMeItemList, boolean showEdit){
        mMeAdapter=new AboutMeAdapter(getContext(),showEdit);
        mMeAdapter.update(aboutMeItemList);

        mRvAboutMe.setAdapter(mMeAdapter);
        if(aboutMeItemList.size()==0){
            View inflate = View.inflate(getContext(), R.layout.layout_empty, null);
            mMeAdapter.setEmptyView(inflate);
        }
    }

    private static class AboutMeAdapter extends XBaseAdapter<AboutMeView.AboutItem>{
        private boolean mCanEdit;
        private int mMarginTop;

        public AboutMeAdapter(Context context, boolean canEdit) {
            super(context);
            mCanEdit = canEdit;
            // 8dp is converted to pixels once per adapter and reused for every row.
            mMarginTop = (int) CommonUtils.dpToPixel(8,context);
        }

        @Override
        protected void convert(XBaseViewHolder helper, AboutMeView.AboutItem item) {
            AboutMeView aboutItem = helper.getView(R.id.amv_about_item);
            aboutItem.setAboutItem(item,mCanEdit);

            // every item after the first gets a top margin
            int position = helper.getAbsoluteAdapterPosition();
            // Both branches set fresh params because rows are recycled. Without that, a view bound
            // at position 2 and later reused at position 0 would keep its top margin.
            if(position>0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = mMarginTop;
                aboutItem.setLayoutParams(layoutParams);
            } else {
                aboutItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        }

        @Override
        protected int getLayoutResId(int viewType) {
            return R.layout.view_about_me_area_item;
        }
    }
}
