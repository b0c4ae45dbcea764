/*
 * Binds QuestionBean entries into item_answer rows. Each row shows the name and avatar of the user
 * held in the entity's ext, the question text, the answer content, and the creation time cut to
 * its date part.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QuestionBean;
import com.quavivan.zhi.util.GlideUtils;

public class FollowAdapter extends XBaseAdapter<QuestionBean> {

    public FollowAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_answer;
    }

    @Override
    protected void convert(XBaseViewHolder helper, QuestionBean entity) {
        // Name and avatar come from ext and its user when present. Otherwise those views
        // are cleared.
        if (entity.getExt() != null && entity.getExt().getUser() != null) {
            // Prefixing "" means a null nickname is shown as the text "null" instead of being
            // passed to setText as null.
            helper.setText(R.id.tv_name, "" + entity.getExt().getUser().getNick_name());
            //头像
            ImageView imageView = (ImageView) helper.getView(R.id.head_img);
            GlideUtils.loadHeadImg(mContext, entity.getExt().getUser().getNick_img(), imageView);
        } else {
            helper.setText(R.id.tv_name, "");
            ImageView imageView = (ImageView) helper.getView(R.id.head_img);
            // loadHeadImg is still called, with a null URL, so the avatar view gets a new load
            // call in this branch too.
            GlideUtils.loadHeadImg(mContext, null, imageView);
        }
        helper.setText(R.id.tv_question, entity.getQuestioncontent());
        helper.setText(R.id.tv_answer, entity.getContent());
        helper.setText(R.id.tv_time_answer, substringTime(entity.getCreated()));


    }

    /**
     * 将字符串 2017-09-17 20:20:00 空格之前的 2017-09-17 截取出来
     *
     * @param str
     * @return 2017-09-17
     */
    private String substringTime(String str) {
        // Everything before the first space is kept. A string with no space makes indexOf return
        // -1, so substring throws StringIndexOutOfBoundsException; a null string throws
        // NullPointerException.
        String datePart = str.substring(0, str.indexOf(" "));
        System.out.println("输出结果:" + datePart);
        return datePart;
    }
}
