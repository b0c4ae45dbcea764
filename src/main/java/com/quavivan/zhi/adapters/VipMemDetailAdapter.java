/*
 * Builds benefit pages on top of BasePagerAdapter, with every page using one layout. onData fills
 * a page from a MemVipBenData: a title, a flag shown only when isShow is true, a subtitle, and an
 * image set from the drawable resource id that getImgUrl returns. It also adds a nested list of
 * strings.
 */
package com.quavivan.zhi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MemVipBenData;

import java.util.List;

public class VipMemDetailAdapter extends BasePagerAdapter<MemVipBenData> {
    public VipMemDetailAdapter(List<MemVipBenData> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int type) {
        // The type argument is ignored, so all pages share this layout.
        return R.layout.item_benifit_layout;
    }

    @Override
    protected void onData(View mView, final int position, MemVipBenData memVipBenData) {
        TextView tv_title = mView.findViewById(R.id.tv_title);
        ImageView iv_flag = mView.findViewById(R.id.iv_flag);
        TextView tv_sub_title = mView.findViewById(R.id.tv_sub_title);
        ImageView iv_main_img = mView.findViewById(R.id.iv_main_img);
        RecyclerView rv_benifit = mView.findViewById(R.id.rv_benifit);


        //得到title
        tv_title.setText(memVipBenData.getTitle());
        if (memVipBenData.isShow()) {
            iv_flag.setVisibility(View.VISIBLE);
        } else {
            iv_flag.setVisibility(View.GONE);
        }

        //得到副标题
        tv_sub_title.setText(memVipBenData.getSubTitle());

        //得到图片
        iv_main_img.setImageResource(memVipBenData.getImgUrl());

        //得到item
        VipBenifitCardAdapter cardAdapter = new VipBenifitCardAdapter(R.layout.item_ben_layout, memVipBenData.getItmes());
        rv_benifit.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        rv_benifit.setAdapter(cardAdapter);

    }
}
