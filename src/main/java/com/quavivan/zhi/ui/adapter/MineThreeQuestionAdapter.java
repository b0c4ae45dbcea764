/*
 * Binds profile question items to item_mine_three_question rows. Each row shows a title and then
 * either the answer in dark text with an "编辑" button, or the hint in gray with a red "去填写" prompt.
 * A nested vertical list shows photos when the item has any, and the edit button is reported to
 * the host as a child click.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.business.AboutMeView;

public class MineThreeQuestionAdapter extends XBaseAdapter<AboutMeView.AboutItem> {

    /**
     * Each convert call overwrites these fields, so they refer only to the most recently bound
     * row's adapter and list.
     */
    private GrzpImagesAdapter grzpImagesAdapter;
    private RecyclerView rvImages;

    public MineThreeQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, AboutMeView.AboutItem item) {
        // A new images adapter is created and attached on every bind. A recycled row therefore
        // never shows the previous item's photos, even when the new item has none and the list is
        // hidden.
        grzpImagesAdapter = new GrzpImagesAdapter(mContext);
        helper.setText(R.id.title, item.getTitle());
        helper.addOnClickListener(R.id.tv_edit_question);
        TextView tvEditQuestion = helper.getView(R.id.tv_edit_question);
        TextView tvAboutMe = helper.getView(R.id.tv_about_me);

        rvImages = helper.getView(R.id.rv_images);
        rvImages.setLayoutManager(new LinearLayoutManager(mContext));
        rvImages.setAdapter(grzpImagesAdapter);
        if (item.getImages() != null && item.getImages().size() > 0) {
            Log.e("GrzpImagesAdapter", item.getImages().toString());
            rvImages.setVisibility(View.VISIBLE);
            grzpImagesAdapter.setNewData(item.getImages());
        } else {
            rvImages.setVisibility(View.GONE);
        }

        // A null or empty answer switches the row to its hint and call-to-action style. Both
        // branches set the text and colors of both views, so a recycled row cannot keep the other
        // state.
        if (!TextUtils.isEmpty(item.getContent())) {
            tvAboutMe.setText(item.getContent());
            tvEditQuestion.setText("编辑");
            tvAboutMe.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_333333));
            tvEditQuestion.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_999999));
        } else {
            tvAboutMe.setText(item.getHint());
            tvAboutMe.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_999999));
            tvEditQuestion.setTextColor(ContextCompat.getColor(mContext, R.color.colorc02c38));
            tvEditQuestion.setText("去填写");
        }

    }

    @Override
    protected int getLayoutResId(int layoutType) {
        return R.layout.item_mine_three_question;
    }
}
