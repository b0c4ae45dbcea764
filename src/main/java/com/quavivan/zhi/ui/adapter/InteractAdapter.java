/*
 * Binds interaction notices (mentions, comments, replies, likes and follows) to rows of
 * item_chat_interact. Every row shows the actor's avatar, name, verification badge and time. The
 * type string picks the action label and decides whether the right side shows the related image,
 * with optional text, or a follow-back button. The follow button's look and clickability then
 * follow the item's follow flag. The avatar, and the button when not yet followed, are reported to
 * the host as child clicks.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.InteractEntity;
import com.quavivan.zhi.util.ViewUtils;

public class InteractAdapter extends XBaseAdapter<InteractEntity> {

    public InteractAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int layoutType) {
        return R.layout.item_chat_interact;
    }

    @Override
    protected void convert(XBaseViewHolder helper, InteractEntity item) {
        helper.setImageUrl(R.id.iv_avatar, item.getNick_img());//头像
        helper.setText(R.id.tv_name, item.getNick_name());//姓名

        ViewUtils.showAuthType((ImageView) helper.getView(R.id.iv_auth_type), item.getCompany_certification(),
                item.getIf_hava_rz());

        // The type must be non-null, since a string switch calls its hashCode. A type matching no
        // case sets no label, image, content or button, so those views keep what the recycled row
        // last showed.
        switch (item.getType()) {
            // Mention, comment, reply and comment-like notices share one shape: they show the
            // related image and hide the follow button. Content text is shown only when non-empty
            // and is hidden otherwise, so a recycled row never carries over earlier text.
            case "diary_at":
                helper.setText(R.id.tv_type, "@了你");
                helper.setVisible(R.id.iv_df_avatar,true);
                helper.setGone(R.id.btn_follow,false);
                helper.setImageUrl(R.id.iv_df_avatar,item.getImg());
                if(!TextUtils.isEmpty(item.getType_content())){
                    helper.setText(R.id.tv_content,item.getType_content());
                    helper.setVisible(R.id.tv_content,true);
                }else {
                    helper.setVisible(R.id.tv_content,false);
                }
                break;
            case "topic_comment":
                helper.setText(R.id.tv_type, "评论了你");
                helper.setVisible(R.id.iv_df_avatar,true);
                helper.setGone(R.id.btn_follow,false);
                helper.setImageUrl(R.id.iv_df_avatar,item.getImg());
                if(!TextUtils.isEmpty(item.getType_content())){
                    helper.setText(R.id.tv_content,item.getType_content());
                    helper.setVisible(R.id.tv_content,true);
                }else {
                    helper.setVisible(R.id.tv_content,false);
                }
                break;
            case "topic_rep_comment":
                helper.setText(R.id.tv_type, "回复了你");
                helper.setVisible(R.id.iv_df_avatar,true);
                helper.setGone(R.id.btn_follow,false);
                helper.setImageUrl(R.id.iv_df_avatar,item.getImg());
                if(!TextUtils.isEmpty(item.getType_content())){
                    helper.setText(R.id.tv_content,item.getType_content());
                    helper.setVisible(R.id.tv_content,true);
                }else {
                    helper.setVisible(R.id.tv_content,false);
                }
                break;
            case "topic_like":
                helper.setText(R.id.tv_type, "赞了你");
                helper.setVisible(R.id.iv_df_avatar,true);
                helper.setGone(R.id.btn_follow,false);
                helper.setImageUrl(R.id.iv_df_avatar,item.getImg());
                break;
            case "topic_rep_like":
                helper.setText(R.id.tv_type, "点赞评论了你");
                helper.setVisible(R.id.iv_df_avatar,true);
                helper.setGone(R.id.btn_follow,false);
                helper.setImageUrl(R.id.iv_df_avatar,item.getImg());
                if(!TextUtils.isEmpty(item.getType_content())){
                    helper.setText(R.id.tv_content,item.getType_content());
                    helper.setVisible(R.id.tv_content,true);
                }else {
                    helper.setVisible(R.id.tv_content,false);
                }
                break;
            // A follow notice hides the related image and shows the follow-back button in its
            // place, which is the reverse of the image cases.
            case "user_focus":
                helper.setText(R.id.tv_type, "关注了你");
                helper.setGone(R.id.iv_df_avatar,false);
                helper.setVisible(R.id.btn_follow,true);
                break;

        }
        // Registered on every bind, so taps on any row's avatar reach the host's child-click
        // listener.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_datetime,item.getDatetime());

        // Only "1" counts as already followed, and "1".equals also tolerates null. In that case
        // the button turns gray with a border and its listener is cleared, so taps do nothing. Any
        // other value draws the red follow-back button and registers it as a child click for the
        // host.
        if("1".equals(item.getIf_gz())){
            helper.setTextColor(R.id.btn_follow,ContextCompat.getColor(mContext,R.color.gray_b0b0b0));
            helper.setBackgroundRes(R.id.btn_follow,R.drawable.bg_gray_border);
            helper.setText(R.id.btn_follow,"已关注");
            helper.getView(R.id.btn_follow).setOnClickListener(null);
        } else {
            helper.setTextColor(R.id.btn_follow,ContextCompat.getColor(mContext,R.color.red_F54057));
            helper.setBackgroundRes(R.id.btn_follow,R.drawable.shape_round_corners_20_stroke_f54057);
            helper.setText(R.id.btn_follow,"回粉");
            helper.addOnClickListener(R.id.btn_follow);
        }

    }
}
