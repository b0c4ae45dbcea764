/*
 * Shows a grid of life photo URLs in item_life_images. The exact string "this is add url" renders
 * an add tile with the delete icon hidden. Every other string is loaded as an image with a visible
 * delete icon.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.adapter.XBaseAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class MineLifeAdapter extends XBaseAdapter<String> {


    public MineLifeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, String item) {
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        RoundImageView rv_images = helper.getView(R.id.rv_images);
        // The sentinel must match exactly, and a null entry in the list throws on equals.
        if (item.equals("this is add url")){
            iv_delete.setVisibility(View.GONE);
            rv_images.setImageResource(R.drawable.icon_add_tag);
        }else {
            iv_delete.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(mContext,item, helper.getView(R.id.rv_images));
        }
        // Delete clicks are registered on every tile, including the add tile whose icon is hidden.
        helper.addOnClickListener(R.id.iv_delete);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_life_images;
    }
}
