/*
 * Binds a recommended-topics row: builds a RecommendListAdapter over the given list, shows it in a
 * horizontal RecyclerView, and forwards item taps and taps on the all-topics view to an optional
 * listener. Each call creates a fresh adapter and replaces the layout manager, and a null listener
 * makes both taps do nothing.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendTopicEntity;
import com.quavivan.zhi.ui.adapter.RecommendListAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;

import java.util.List;

public class RecommendTopicViewHolderHelper {
    /**
     * helper must contain the views rv_recommend_list and tv_all_topic, since both getView results
     * are used directly.
     */
    public static void convert(final XBaseViewHolder helper, List<RecommendTopicEntity> list, final OnRecommendViewClickListener listener) {
        Context context = helper.itemView.getContext();
        RecommendListAdapter recommendListAdapter = new RecommendListAdapter(context);
        recommendListAdapter.update(list);
        RecyclerView recommendList = helper.getView(R.id.rv_recommend_list);
        recommendList.setAdapter(recommendListAdapter);
        recommendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        recommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (listener != null) {
                    // The tapped entity is fetched from the adapter by position and passed on
                    // unchanged.
                    listener.openTopicDetail(recommendListAdapter.getItem(position));
                }
            }
        });

        helper.getView(R.id.tv_all_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openAllTopic();
                }
            }
        });
    }


    /**
     * openTopicDetail receives the tapped topic; openAllTopic carries no argument because it comes
     * from the single tv_all_topic view.
     */
    public interface OnRecommendViewClickListener {
        void openTopicDetail(RecommendTopicEntity item);

        void openAllTopic();
    }
}
