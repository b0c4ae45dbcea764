/*
 * Wires four fixed entry views in a header item. Each tap opens TopicListActivity with its own
 * topic title and the shared TAG. The helper keeps no state and needs a holder whose layout
 * contains all four view ids.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.view.View;

import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;

public class FixedTopicListViewHolderHelper {

    /**
     * Passed as the source tag on every TopicListActivity.start call below.
     */
    private static final String TAG = "MyUserDyListFragment";

    /**
     * Listeners are set directly on the views rather than registered through addOnClickListener,
     * and calling convert again replaces them. The Context is read from itemView only when a tap
     * happens.
     */
    public static void convert(final XBaseViewHolder holder) {
        holder.getView(R.id.ll_offline_activities).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListActivity.start(holder.itemView.getContext(), "线下活动", TAG);
            }
        });
        holder.getView(R.id.ll_judgment_office).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListActivity.start(holder.itemView.getContext(), "我有个恋爱问题", TAG);
            }
        });
        holder.getView(R.id.ll_scatter_dog_food).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListActivity.start(holder.itemView.getContext(), "大型撒狗粮现场", TAG);
            }
        });
        holder.getView(R.id.ll_official_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListActivity.start(holder.itemView.getContext(), "官方活动", TAG);
            }
        });
    }

}
