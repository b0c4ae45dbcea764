/*
 * Binds ArticleEntity cards with a title, description, poster, author avatar and name, an
 * author-type badge and a read/comment count line. The badge is green when author_type equals one
 * specific literal and red otherwise.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ArticleEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class ArticAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    public ArticAdapter(Context mContext) {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
        RoundImageView viewImg = helper.getView(R.id.rv_icon);
        GlideUtils.loadImg(mContext, item.getPoster(), viewImg);
        RoundImageView rvUserAvatar = helper.getView(R.id.iv_user_avatar);
        GlideUtils.loadImg(mContext, item.getNickimg(), rvUserAvatar);
        helper.setText(R.id.tv_name, item.getNickname());
        TextView tvReadSum = helper.getView(R.id.tv_read_sum);
        TextView tvAuthorType = helper.getView(R.id.tv_author_type);
        tvAuthorType.setText(item.getAuthor_type());
        // Text colour and background are set together in both branches, so a recycled badge never
        // keeps the other style.
        if (item.getAuthor_type().equals("情感导师")) {
            tvAuthorType.setBackground(mContext.getDrawable(R.drawable.bg_solid_27bf31_corner_4));
            tvAuthorType.setTextColor(ContextCompat.getColor(mContext,R.color.color_27bf31));
        } else {
            tvAuthorType.setTextColor(ContextCompat.getColor(mContext,R.color.color_f24456));
            tvAuthorType.setBackground(mContext.getDrawable(R.drawable.bg_solid_f24456_corner_4));
        }
        // 120 reads and 3 comments gives "120阅读 · 3评论".
        tvReadSum.setText(item.getArticle_read() + "阅读 · " + item.getArticle_comm() + "评论");
    }
}
