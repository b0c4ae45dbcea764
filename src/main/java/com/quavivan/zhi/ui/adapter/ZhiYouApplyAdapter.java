/*
 * Renders application rows of AnswerBean in a BaseQuickAdapter. Each row shows a large photo, an
 * avatar, the nickname, a VIP badge, a birth, sg and jg summary line, and a status area. What the
 * status area shows depends on the bean's type and status. Type 1 rows show agree and refuse
 * buttons while pending. Every other type shows only a text label for the outcome, plus a reason
 * link when refused. Refuse, agree and reason taps are registered as child click targets for the
 * owning screen.
 */
package com.quavivan.zhi.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AnswerBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;

import java.util.List;

public class ZhiYouApplyAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {


    /**
     * rId is the item layout, passed straight to BaseQuickAdapter together with the initial data
     * list.
     */
    public ZhiYouApplyAdapter(int rId, List<AnswerBean> questionBeanList) {
        super(rId, questionBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean userRecoBean) {
        // The first grzp element is itself a JSON array of photo URLs. It is parsed with Gson, and
        // only its first URL is shown in the big image.
        if (userRecoBean.getUser().getGrzp() != null && !userRecoBean.getUser().getGrzp().isEmpty()) {
            List<String> piclistimg = GsonUtil.getBeanList(userRecoBean.getUser().getGrzp().get(0), new TypeToken<List<String>>() {
            });

            String picurl = "";
            // A null or empty parse result leaves picurl at its initial value.
            if (piclistimg != null && piclistimg.size() != 0) {
                picurl = piclistimg.get(0);
            }

            ImageView imageView = helper.getView(R.id.iv_big);
            GlideUtils.loadImg(mContext, picurl, imageView);

            ImageView imageView1 = helper.getView(R.id.item_fangke_avatar);

            // The avatar is loaded from nick_img only in this branch, that is, only when grzp has
            // entries.
            GlideUtils.loadHeadImg(mContext, userRecoBean.getUser().getNick_img(), imageView1);
        } else {
            // Without photos, both image views still go through GlideUtils rather than being
            // skipped.
            GlideUtils.loadImg(mContext, "", (ImageView) helper.getView(R.id.iv_big));
            GlideUtils.loadHeadImg(mContext, "", (ImageView) helper.getView(R.id.item_fangke_avatar));
        }
        helper.setText(R.id.item_fangke_nick, userRecoBean.getUser().getNick_name());

        TextView mTvStatus = helper.getView(R.id.tv_status);
        TextView mTvreason = helper.getView(R.id.tv_reason);
        Button mBtnRefuse = helper.getView(R.id.btn_refuse);
        helper.addOnClickListener(R.id.btn_refuse);
        TextView mBtnAgree = helper.getView(R.id.btn_agree);
        helper.addOnClickListener(R.id.btn_agree);
        helper.addOnClickListener(R.id.tv_reason);

        // vip_cate 0 hides the badge but keeps its space, and 1 and 2 pick between two icons. Any
        // other value makes no change to the view.
        int vipCate = userRecoBean.getUser().getVip_cate();

        ImageView mIvVip = helper.getView(R.id.item_fangke_vip);
        if (vipCate == 0) {
            mIvVip.setVisibility(View.INVISIBLE);
        }else if (vipCate == 1){
            mIvVip.setVisibility(View.VISIBLE);
            mIvVip.setImageResource(R.drawable.small_gold_icon);
        }else if (vipCate == 2){
            mIvVip.setVisibility(View.VISIBLE);
            mIvVip.setImageResource(R.drawable.small_hj_icon);
        }

        // For type 1 the reason link is always hidden. Status 0 shows both buttons and hides the
        // label. Statuses 1 and -1 replace the buttons with a grey "passed" or dark "rejected"
        // label. Other status values change no visibility.
        if (userRecoBean.getType() == 1) {
            mTvreason.setVisibility(View.GONE);
            int status = userRecoBean.getStatus();
            switch (status) {
                case 0:
                    mTvStatus.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mBtnRefuse.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setText("已通过");
                    mTvStatus.setTextColor(mContext.getColor(R.color.color_gray_999999));

                    break;
                case -1:
                    mBtnRefuse.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setText("已拒绝");
                    mTvStatus.setTextColor(mContext.getColor(R.color.color_black_333333));

                    break;
            }
        } else {
            // For other types the buttons are hidden in all three known statuses. Status 0 shows a
            // red waiting label, and 1 shows a grey passed label. Status -1 shows a dark "other
            // side refused" label and the tappable reason view.
            int status = userRecoBean.getStatus();
            switch (status) {
                case 0:
                    mTvStatus.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mTvStatus.setText("等待对方同意");
                    mTvStatus.setTextColor(mContext.getColor(R.color.red_4b4b));
                    mTvreason.setVisibility(View.GONE);
                    break;
                case 1:
                    mBtnRefuse.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvreason.setVisibility(View.GONE);
                    mTvStatus.setText("已通过");
                    mTvStatus.setTextColor(mContext.getColor(R.color.color_gray_999999));
                    break;
                case -1:
                    mBtnRefuse.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setTextColor(mContext.getColor(R.color.color_black_333333));

                    mTvreason.setVisibility(View.VISIBLE);
                    mTvStatus.setText("对方拒绝");
                    break;
            }
        }

        // The summary joins three PersonInfoShowUtils results with "|": chusheng formatted with
        // the 年 suffix, showSg of sg, and showSl of jg.
        helper.setText(R.id.item_fangke_desc, PersonInfoShowUtils.showBirth(userRecoBean.getUser().getChusheng(), "年") + "|" + PersonInfoShowUtils.showSg(userRecoBean.getUser().getSg()) + "|" + PersonInfoShowUtils.showSl(userRecoBean.getUser().getJg()));

    }
}
