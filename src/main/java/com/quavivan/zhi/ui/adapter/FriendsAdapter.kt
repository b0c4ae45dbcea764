/*
 * Binds each UserTopBean to the item_friend row: avatar, auth and VIP badges, name, sex icon,
 * birth and place text, plus the distance when the list type is NEARBY. Clicks on the chat button
 * and the avatar area are registered through the holder rather than handled here.
 */
package com.quavivan.zhi.ui.adapter

import android.content.Context

import com.quavivan.zhi.R
import com.quavivan.zhi.entity.MakeFriendsType
import com.quavivan.zhi.entity.UserTopBean
import com.quavivan.zhi.util.ViewUtils

class FriendsAdapter(var context: Context, var type: MakeFriendsType) :
    XBaseAdapter<UserTopBean>(context) {
    override fun getLayoutResId(viewType: Int): Int = R.layout.item_friend

    override fun convert(holder: XBaseViewHolder, data: UserTopBean?) {
        // A null item sets nothing, so the row's views keep whatever they already showed.
        if (data != null) {
            holder.setImageUrl(R.id.iv_user_avatar, data.nick_img)
            ViewUtils.showAuthType(
                holder.getView(R.id.iv_auth_type),
                data.company_certification,
                data.if_hava_rz
            )
            ViewUtils.showVipCate(holder.getView(R.id.iv_vip_level), data.vip_cate)
            holder.setText(R.id.iv_user_name, data.nick_name)

            // Only these two exact values set a sex icon; any other value, including null, clears
            // the icon.
            when (data.sex) {
                "男" -> {
                    holder.setImageResource(R.id.iv_user_sex, R.mipmap.ic_man)
                }

                "女" -> {
                    holder.setImageResource(R.id.iv_user_sex, R.mipmap.ic_woman)
                }

                else -> {
                    holder.setImageResource(R.id.iv_user_sex, 0)
                }
            }
            holder.setText(R.id.tv_birth_time, data.chusheng)
            holder.setText(R.id.tv_item_address, data.jg)
            when (type) {
                MakeFriendsType.NEARBY -> {
                    // The distance is shown as text with "km" appended; for example, "3.2" is
                    // shown as "3.2km". For any other type, this view is never set.
                    holder.setText(R.id.tv_item_distance, data.distance + "km")
                }
                else -> {}
            }

            holder.addOnClickListener(R.id.btn_item_chat)
            holder.addOnClickListener(R.id.user_avatar_layout)
        }
    }
}
