/*
 * Binds recommended circle topics into fixed-width cells, loading each topic's image and showing
 * its name with a leading "#". Each bind recomputes the container width from the screen width. It
 * also sets the right padding from whether the row is the last one in mData, so neither value
 * depends on what a recycled view held before.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.RecommendTopicEntity;

/**
 * 圈子推荐标签列表
 */
public class RecommendListAdapter extends XBaseAdapter<RecommendTopicEntity> {

    public RecommendListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, RecommendTopicEntity item) {
        handleItemLayout(helper);
        helper.setImageUrl(R.id.xiv_image, item.getImg());
        helper.setText(R.id.tv_topic, "#" + item.getTopic());
    }

    /**
     * 调整item宽度
     */
    private void handleItemLayout(XBaseViewHolder helper) {
        View fl_container = helper.getView(R.id.fl_container);
        ViewGroup.LayoutParams layoutParams = fl_container.getLayoutParams();
        // Width is (screen − 44dp) / 2.5 plus 16dp. On a 1080px screen at density 3 that is (1080
        // − 132) / 2.5 + 48 = 427.2, truncated to 427px, and the 16dp matches the right padding
        // set below.
        int screenCellWidth = (int) (((CommonUtils.getScreenWidth(fl_container.getContext()) - (CommonUtils.dpToPixel(44, fl_container.getContext()))) / 2.5f) + CommonUtils.dpToPixel(16, fl_container.getContext()));
        layoutParams.width = (screenCellWidth);
        // 最后一项右边距较小
        fl_container.setPadding(0, 0, (int) CommonUtils.dpToPixel(helper.getBindingAdapterPosition() == mData.size() - 1 ? 12 : 16, fl_container.getContext()), 0);
        fl_container.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_item_recomment_list;
    }
}
