/*
 * Fills a recommended-people row with a horizontal RecyclerView and relays taps to a
 * caller-supplied listener. convert builds a new RecommendPeopleAdapter from the given list on
 * each call and attaches it with a horizontal LinearLayoutManager. It then registers item and
 * child click handlers that look up the tapped UserRecoBean by adapter position. The listener may
 * be null; a tap on the row item then does nothing.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.ui.adapter.RecommendPeopleAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;

import java.util.List;

public class RecommendFollowPeopleViewHolderHelper {
    /**
     * helper must hold a RecyclerView with id rv_recommend_list. The adapter and layout manager
     * are replaced on every call, so the row shows only the most recently passed list.
     */
    public static void convert(final XBaseViewHolder helper, List<UserRecoBean> list, final OnRecommendFollowViewClickListener listener) {
        Context context = helper.itemView.getContext();
        RecommendPeopleAdapter recommendListAdapter = new RecommendPeopleAdapter(context);
        recommendListAdapter.update(list);
        RecyclerView recommendList = helper.getView(R.id.rv_recommend_list);
        recommendList.setAdapter(recommendListAdapter);
        recommendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        recommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (listener != null) {
                    listener.openFollowDetails(recommendListAdapter.getItem(position));
                }
            }
        });

        recommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (listener != null) {
                    // The item is read from the adapter's data list at the tapped position, so
                    // position must lie within the list passed to update.
                    listener.openFollowDetails(recommendListAdapter.getData().get(position));
                }
            }
        });
        recommendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the fouce child reach listener, and only when one is set on this
                // path. The row is refreshed before startFollow gets the item and its position.
                if (view.getId()==R.id.fouce){
                    recommendListAdapter.notifyItemChanged(position);
                    if (listener != null) listener.startFollow(recommendListAdapter.getData().get(position),position);
                }

            }
        });
    }


    /**
     * openFollowDetails runs on a tap on a row item; startFollow runs on a tap on the fouce button
     * and gets the item and its index in the horizontal list.
     */
    public interface OnRecommendFollowViewClickListener {
        void openFollowDetails(UserRecoBean item);

        void startFollow(UserRecoBean item, int position);
    }
}
