/*
 * Only provides item_recommend_new as the row layout for RecommendUser items. convert binds
 * nothing, so each row shows the layout exactly as inflated.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendUser;

import java.util.ArrayList;
import java.util.List;

public class NewMeetAdapter extends XBaseAdapter<RecommendUser> {

    private final List<String> commonTags = new ArrayList<>();
    private OtherTagAdapter tagAdapter;
    private GrzpImagesAdapter grzpImagesAdapter;
    private RecyclerView rvTag;
    private TextView tvTagTitle;

    public NewMeetAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_recommend_new;
    }

    @Override
    protected void convert(@NonNull XBaseViewHolder helper, RecommendUser item) {
    }
}
