/*
 * Shows one rank card per CatUserRankData, with a nested list of that card's users. The card's
 * type string sets the background, label text, label colour and icon. The users are listed in a
 * vertical RecyclerView through a fresh PeopleRankDataSubAdapter. Tapping a user row opens that
 * user's page by bianhao, and tapping the more icon opens UserTopActivity for the card's type.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CatUserRankData;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.ui.activity.UserTopActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;

import java.util.List;

public class PeopleRankDataAdapter extends BaseQuickAdapter<CatUserRankData, BaseViewHolder> {

    /**
     * The layout passed here must contain cons_bg, iv_more, tv_rank_lab and rv_sub, because
     * convert looks each of them up by id.
     */
    public PeopleRankDataAdapter(int layoutResId, List<CatUserRankData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatUserRankData item) {
        ConstraintLayout cons_bg = helper.getView(R.id.cons_bg);
        String str = item.type;
        ImageView iv_more = helper.getView(R.id.iv_more);
        TextView tv_rank_lab = helper.getView(R.id.tv_rank_lab);
        // Only "boy", "girl" and "cream" are styled. Any other type, including null, leaves a
        // recycled card with the background, label and icon of the item it showed before.
        if (TextUtils.equals(str,"boy")){
            cons_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rank_bg_man_bg));
            tv_rank_lab.setText("男神榜");
            tv_rank_lab.setTextColor(mContext.getResources().getColor(R.color.rank_man_color));
            iv_more.setImageResource(R.mipmap.man_god_icon);
        }else if (TextUtils.equals(str,"girl")){
            cons_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rank_bg_woman_bg));
            tv_rank_lab.setText("女神榜");
            tv_rank_lab.setTextColor(mContext.getResources().getColor(R.color.rank_woman_color));
            iv_more.setImageResource(R.mipmap.woman_god_icon);
        }else if (TextUtils.equals(str,"cream")){
            cons_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rank_bg_man_and_woman_bg));
            tv_rank_lab.setText("精英榜");
            tv_rank_lab.setTextColor(mContext.getResources().getColor(R.color.rank_goods_peo_color));
            iv_more.setImageResource(R.mipmap.man_woman_icon);
        }
        RecyclerView rv_sub = helper.getView(R.id.rv_sub);

        // A new layout manager and sub-adapter are built on every bind, so a recycled card never
        // shows the previous item's users.
        rv_sub.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        PeopleRankDataSubAdapter peopleRankDataAdapter = new PeopleRankDataSubAdapter(mContext);
        peopleRankDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the sub-adapter's own data, which is item.list set below, so
                // the lookup reads the user in the tapped row.
                OtherUserPageNewActivity.start(mContext,peopleRankDataAdapter.getData().get(position).getBianhao());
            }
        });
        rv_sub.setAdapter(peopleRankDataAdapter);
        // Each sub-row takes its rank colours from its own type field, not from this card's type.
        peopleRankDataAdapter.setNewData(item.list);

        // The listener is replaced on each bind, so it always launches with the type of the card
        // now shown.
        iv_more.setOnClickListener(v -> {
            UserTopActivity.start(mContext,item.type);
        });
    }
}
