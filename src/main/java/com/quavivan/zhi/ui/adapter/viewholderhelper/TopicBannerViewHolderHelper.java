/*
 * Binds a banner row: wraps the topic banner entities in a TopicBannerAdapter, attaches it to the
 * Banner view with the row's indicator and a scale-in page transformer, and forwards banner clicks
 * to an optional listener.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicBannerEntity;
import com.quavivan.zhi.ui.adapter.TopicBannerAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.List;

public class TopicBannerViewHolderHelper {

    /**
     * helper must provide a Banner with id banner and an Indicator with id indicator, and a new
     * adapter is built on every call. The click position is dropped; only the tapped entity
     * reaches the listener, and a null listener makes clicks do nothing.
     */
    public static void convert(XBaseViewHolder helper, List<TopicBannerEntity> bannerCircleItems, final OnBannerViewClickListener listener) {
        TopicBannerAdapter mBannerAdapter = new TopicBannerAdapter(bannerCircleItems);
        mBannerAdapter.setOnBannerListener(new OnBannerListener<TopicBannerEntity>() {
            @Override
            public void OnBannerClick(TopicBannerEntity data, int position) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });

        Banner banner = helper.getView(R.id.banner);
        // The setters are chained on the returned Banner, so the adapter is set before the
        // indicator and the page transformer are added.
        banner.setAdapter(mBannerAdapter)
                .setIndicator((Indicator) helper.getView(R.id.indicator),false)
                .addPageTransformer(new ScaleInTransformer());

    }

    public interface OnBannerViewClickListener {
        void onItemClick(TopicBannerEntity item);
    }
}
