/*
 * Binds each circle entry to one list row with its name, an icon chosen by id and a popularity
 * count followed by a fixed label. The constructor also builds a public lookup of seven circle
 * display names, keyed 0 to 6.
 */
package com.quavivan.zhi.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CircleData;

import java.util.HashMap;
import java.util.Map;

public class CircleDataAdapter extends BaseQuickAdapter<CircleData.CircleBean, BaseViewHolder> {

    /**
     * Public lookup from integer keys 0 to 6 to circle display names; only the constructor fills
     * it.
     */
    public Map<Integer, String> hashMap;

    public CircleDataAdapter() {
        super(R.layout.circle_item_layout);
        hashMap = new HashMap<>();
        hashMap.put(0, "硕博圈");
        hashMap.put(1, "名企圈");
        hashMap.put(2, "医护圈");
        hashMap.put(3, "猫奴狗奴");
        hashMap.put(4, "线下达人");
        hashMap.put(5, "汉服");
        hashMap.put(6, "摄影达人");
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData.CircleBean item) {

        helper.setText(R.id.tv_circle, item.getName());
        // The id becomes a string by concatenation, so an id of 3 becomes "3" and takes the second
        // branch. An id other than 1 or 3 to 8 matches no branch, and the ImageView keeps whatever
        // icon it already showed.
        String id = item.getId() + "";
        ImageView imageView = helper.getView(R.id.img);
        if (TextUtils.equals(id, "1")) {
            imageView.setImageResource(R.mipmap.shuo_bo_icon);
        } else if (TextUtils.equals(id, "3")) {
            imageView.setImageResource(R.mipmap.ming_qi_icon);
        } else if (TextUtils.equals(id, "4")) {
            imageView.setImageResource(R.mipmap.yihu_icon);
        } else if (TextUtils.equals(id, "5")) {
            imageView.setImageResource(R.mipmap.mao_nu_icon);
        } else if (TextUtils.equals(id, "6")) {
            imageView.setImageResource(R.mipmap.da_ren_icon);
        } else if (TextUtils.equals(id, "7")) {
            imageView.setImageResource(R.mipmap.han_fu_icon);
        } else if (TextUtils.equals(id, "8")) {
            imageView.setImageResource(R.mipmap.she_ying_icon);
        }
        helper.setText(R.id.tv_view, item.getView() + "人气");

    }
}
