/*
 * Shows question-and-answer items with a title, answer text and an optional vertical list of
 * images. Each bind creates a new GrzpImagesAdapter and attaches it to the row's nested
 * RecyclerView, which is shown only when the item has at least one image.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.business.AboutMeView;

public class ThreeQuestionAdapter extends XBaseAdapter<AboutMeView.AboutItem> {

    /**
     * Holds the image adapter of the most recently bound row; convert replaces it on every call.
     */
    private GrzpImagesAdapter grzpImagesAdapter;

    /**
     * Holds the nested list of the most recently bound row, replaced on every convert call.
     */
    private RecyclerView rvImages;


    public ThreeQuestionAdapter(Context context) {
        super(context);
    }


    @Override
    protected void convert(XBaseViewHolder helper, AboutMeView.AboutItem item) {
        grzpImagesAdapter = new GrzpImagesAdapter(mContext);
        rvImages = helper.getView(R.id.rv_images);

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tv_about_me, item.getContent());

        rvImages.setLayoutManager(new LinearLayoutManager(mContext));
        rvImages.setAdapter(grzpImagesAdapter);

        // A null or empty image list hides the nested list and leaves the fresh adapter without
        // data.
        if (item.getImages() != null && item.getImages().size() > 0) {
            rvImages.setVisibility(View.VISIBLE);
            grzpImagesAdapter.setNewData(item.getImages());
        } else {
            rvImages.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_three_question;
    }
}
