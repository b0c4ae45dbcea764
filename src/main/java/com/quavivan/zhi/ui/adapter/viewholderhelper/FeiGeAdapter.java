/*
 * Binds PigMsgAnsData.AnswerBean replies into item_feige rows, with the avatar registered as a
 * child click target, plus the nickname, the date part of created, and the content.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.ui.adapter.XBaseAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class FeiGeAdapter extends XBaseAdapter<PigMsgAnsData.AnswerBean> {
    public FeiGeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are never reused
        // across positions. getLayoutResId ignores the type and always inflates the same layout.
        return position;
    }

    @Override
    protected void convert(XBaseViewHolder viewHolder, PigMsgAnsData.AnswerBean item) {
        RoundImageView imgHead = viewHolder.getView(R.id.iv_head);
        viewHolder.addOnClickListener(R.id.iv_head);
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), imgHead);
        viewHolder.setText(R.id.tv_nick_name, item.getNick_name());
        viewHolder.setText(R.id.tv_time, substringTime(item.getCreated()));
        viewHolder.setText(R.id.tv_content, item.getContent());
    }

    /**
     * Keeps the text before the first space, so "x y" gives "x". A value with no space makes
     * indexOf return -1 and substring throw, and a null value throws too. The result is also
     * printed to standard output.
     */
    private String substringTime(String created){
        String times=created.substring(0, created.indexOf(" "));
        System.out.println("输出结果:"+times);
        return times;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_feige;
    }
}
