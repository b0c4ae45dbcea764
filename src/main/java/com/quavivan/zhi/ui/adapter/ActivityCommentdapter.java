/*
 * Binds CommentAllEntity comments with an avatar, a name line, content, time and a like counter
 * whose icon and colour follow if_like. A non-zero reply_bianhao turns the name into "name 回复
 * reply name", coloured red as a whole. setTextColor then paints the first occurrence of the
 * keyword back to the dark colour through a span. zan_layout is registered as a child click
 * target, so the hosting screen handles likes.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CommentAllEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class ActivityCommentdapter extends XBaseAdapter<CommentAllEntity> {

    public ActivityCommentdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_activity_comment;
    }

    @Override
    protected void convert(XBaseViewHolder helper, CommentAllEntity item) {

        RoundImageView viewById = (RoundImageView) helper.getView(R.id.iv_head);

        GlideUtils.loadImg(mContext, item.getNick_img(), viewById);

        TextView tv_name=helper.getView(R.id.tv_name);
        // The dark colour is reset on every bind because the reply branch changes it and views are
        // recycled.
        tv_name.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        if (item.getReply_bianhao() == 0) {
            tv_name.setText(item.getNick_name());
        } else {
            tv_name.setText(item.getNick_name() + " 回复 " +
                    item.getReply_nick_name()
            );
            // The whole name line turns red first; the span built below then overrides only the
            // keyword.
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_f24456));
            // The span is built from the text already in the view, for example "A 回复 B", so the
            // keyword index refers to that assembled string.
            SpannableString spannableString = new SpannableString(tv_name.getText());
            setTextColor(spannableString, "回复", mContext.getResources().getColor(R.color.color_black_333333));
            tv_name.setText(spannableString);
        }
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getDatetime());
        TextView viewzan = helper.getView(R.id.tv_zan);
        ImageView ivZan = helper.getView(R.id.iv_zan);
        helper.addOnClickListener(R.id.zan_layout);
        viewzan.setText(item.getLike_count() + "");
        // "0" means not liked and gives a gray counter with the plain icon; any other value shows
        // the liked icon in red.
        if (item.getIf_like().equals("0")) {
            ivZan.setImageResource(R.drawable.icon_commen_zan_sum);
            viewzan.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
        } else {
            ivZan.setImageResource(R.drawable.icon_already_an);
            viewzan.setTextColor(mContext.getResources().getColor(R.color.color_f24456));
        }
    }

    /**
     * 关键字高亮效果
     */
    private void setTextColor(SpannableString sp, String keyWord, int color) {
        //匹配关键的index位置
        int index = sp.toString().indexOf(keyWord);
        // Only the first match is coloured; for "A 回复 B" the index is 2, so the span covers
        // characters 2 to 4 with an exclusive end.
        sp.setSpan(new ForegroundColorSpan(color), index, index + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
