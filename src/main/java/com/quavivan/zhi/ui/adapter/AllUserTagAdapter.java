/*
 * Shows tagged users as an avatar plus an "age place" line, where the place is reduced from the
 * xjd address to one administrative level. AddressUtil.addressResolution splits the address, and
 * county, city or province is chosen from its first result. The raw address with dashes and spaces
 * removed is used only when no parts come back.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TagAllUserBean;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;

import java.util.List;
import java.util.Map;

public class AllUserTagAdapter extends BaseQuickAdapter<TagAllUserBean, BaseViewHolder> {

    private int type;

    public AllUserTagAdapter(Context mContext, int type) {
        super(R.layout.item_tag);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, TagAllUserBean item) {
        // For example, "A-B C" becomes "ABC".
        String placeText = item.getXjd().replace("-", "").replace(" ", "").trim();
        List<Map<String, String>> addressParts = AddressUtil.addressResolution(item.getXjd());
        if (addressParts.size() > 0) {
            String noEmptyCn = ViewUtils.ispeiDuiEmpty(addressParts.get(0).get("county"));
            // The province check runs last, so a missing city switches to the province even when a
            // county was present.
            if (addressParts.get(0).get("county") == null) {
                noEmptyCn = ViewUtils.ispeiDuiEmpty(addressParts.get(0).get("city"));
            }
            if (addressParts.get(0).get("city") == null) {
                noEmptyCn = ViewUtils.ispeiDuiEmpty(addressParts.get(0).get("province"));
            }
            placeText = noEmptyCn;
        }
        holder.setText(R.id.tv_info, item.getAge() + " " + placeText);
        ImageView view = holder.getView(R.id.iv_tag);
        GlideUtils.loadImg(mContext,item.getNick_img(),view);
    }
}
