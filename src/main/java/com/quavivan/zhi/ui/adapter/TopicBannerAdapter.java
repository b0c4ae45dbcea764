/*
 * Supplies pages to a youth banner. onCreateHolder inflates a banner item view, and onBindView
 * hands each TopicBannerEntity to the holder, which loads the poster URL into an XImageView.
 */
package com.quavivan.zhi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicBannerEntity;
import com.quavivan.zhi.view.XImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 话题-banner
 */
public class TopicBannerAdapter extends BannerAdapter<TopicBannerEntity, TopicBannerAdapter.BannerViewHolder> {
    public TopicBannerAdapter(List<TopicBannerEntity> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the view gets layout params, but passes false because the
        // banner attaches the view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_banner_view, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, TopicBannerEntity data, int position, int size) {
        holder.bindData(data);
    }

    /**
     * Looks up its views once at creation so every later bind reuses the same references.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        XImageView xivImage;
        TextView tvTopic;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            xivImage = itemView.findViewById(R.id.xiv_image);
            tvTopic = itemView.findViewById(R.id.tv_topic);

        }

        /**
         * Only the poster image is bound from the entity.
         */
        public void bindData(TopicBannerEntity data) {
            xivImage.setImageUrl(data.getPoster());
        }
    }
}
