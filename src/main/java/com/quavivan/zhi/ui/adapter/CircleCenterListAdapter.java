/*
 * Binds one circle post per row. Each row shows a location label, date, author avatar, name,
 * certification badge, post text and first topic label. It also shows either a video player or a
 * nine-image grid, plus the collection, like and comment counters. convert forwards to convertV,
 * which does all the binding. convertV also registers child click ids for the avatar, options
 * button, collection and like views. The onBindViewHolder override runs after the library bind on
 * every call, including binds that carry payloads, and re-applies the like count and icon. Views
 * fed from item.getExt() are skipped or given defaults when ext is null.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CirclePubData;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.Util;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircleCenterListAdapter extends BaseQuickAdapter<CirclePubData.CiclePubBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.//item布局
     * @param data        The initial data.
     */
    public CircleCenterListAdapter(int layoutResId, List<CirclePubData.CiclePubBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CirclePubData.CiclePubBean item) {
        // All binding lives in convertV; this override only forwards to it.
        convertV(helper, item);
    }


    void convertV(BaseViewHolder helper, CirclePubData.CiclePubBean item) {
        TextView tvItemTopicAddress = helper.getView(R.id.tv_item_topic_address);
        // A null or empty address hides the label entirely.
        if (TextUtils.isEmpty(item.getAddress())) {
            tvItemTopicAddress.setVisibility(View.GONE);
        } else {
            tvItemTopicAddress.setVisibility(View.VISIBLE);
            // Dashes are stripped before parsing. If AddressUtil yields at least one match, the
            // label becomes city and county joined by a middle dot, passed through
            // ViewUtils.ispeiDuiEmpty. With no match, the dash-free text is shown as is.
            String address = item.getAddress().replace("-", "");
            List<Map<String, String>> addressList = AddressUtil.addressResolution(address);
            if (addressList.size() > 0) {
                address = addressList.get(0).get("city") + "·" + addressList.get(0).get("county");
                address = ViewUtils.ispeiDuiEmpty(address);
            }
            tvItemTopicAddress.setText(address);
        }
        // The timestamp is made a string by appending "" and then formatted by Util.stampToTime.
        helper.setText(R.id.tv_date, Util.stampToTime(item.getDatetime() + ""));
        // Avatar, certification badge and nickname all come from ext. When ext is null, these
        // views keep whatever the recycled row last showed.
        if (item.getExt() != null) {
            RoundImageView ivItemAvatar = helper.getView(R.id.iv_user_avatar);
            GlideUtil.loadRoundPicture(item.getExt().getNick_img(), ivItemAvatar);
            ImageView ivAuthentication = helper.getView(R.id.iv_auth_type);
            ImageView ivVipType = helper.getView(R.id.iv_vip_level);
            ViewUtils.showAuthType(ivAuthentication, item.getExt().getCompany_certification(), item.getExt().getIf_hava_rz());
            helper.setText(R.id.iv_user_name, item.getExt().getNick_name());
        }
        helper.addOnClickListener(R.id.iv_user_avatar);
        // Each at-user is copied into a new User (bianhao, nick_name) and each related topic into
        // a new IssueEntity (topic, id). Null or empty source lists leave the copies empty.
        List<CirclePubData.RelAtBean> atUsers = item.getAt_all();
        List<CirclePubData.RelTopicBean> relTopics = item.getTopics();
        List<User> userData = new ArrayList<>();
        List<IssueEntity> topicData = new ArrayList<>();
        if (atUsers == null || atUsers.size() == 0){
        }else {
            for (int i = 0; i < atUsers.size(); i++) {
                User u = new User();
                u.setBianhao(atUsers.get(i).getBianhao());
                u.setNick_name(atUsers.get(i).getNick_name());
                userData.add(u);
            }
        }
        if (relTopics == null || relTopics.size() == 0) {
        } else {
            for (int i = 0; i < relTopics.size(); i++) {
                IssueEntity tp = new IssueEntity();
                tp.setTopic(relTopics.get(i).getTopic());
                tp.setId(relTopics.get(i).getId());
                topicData.add(tp);
            }
        }


        ExpandTabTextView expandTabTextView = (ExpandTabTextView) helper.getView(R.id.expand_text);
        TextView tvAddTopic = helper.getView(R.id.tv_topic);
        if (TextUtils.isEmpty(item.getContent())) {
            expandTabTextView.setVisibility(View.GONE);
        } else {
            expandTabTextView.setVisibility(View.VISIBLE);
            expandTabTextView.setText(item.getContent());
        }
        // Only the first topic is shown. A null first entry or no topics hides the label.
        if(item.getTopics()!=null&&item.getTopics().size()>0){
            if(item.getTopics().get(0)!=null){
                String topic = item.getTopics().get(0).getTopic();
                tvAddTopic.setVisibility(View.VISIBLE);
                tvAddTopic.setText(topic);
            }else{
                tvAddTopic.setVisibility(View.GONE);
            }

        }else{
            tvAddTopic.setVisibility(View.GONE);
        }
        tvAddTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the first topic again at click time and opens TopicListActivity with it
                // and TAG.
                TopicListActivity.start(mContext,item.getTopics().get(0).getTopic(),TAG);
            }
        });
        JzvdStd videoView = (JzvdStd) helper.getView(R.id.jz_player);
        ImageNineGridView picView = helper.getView(R.id.iv_topic_pics);
        // A video takes precedence. When a video URL exists, the image grid is hidden even if
        // images are present, and GlideUtils loads the poster frame from the video URL.
        if (!TextUtils.isEmpty(item.getVideo())) { //视频
            videoView.setVisibility(View.VISIBLE);
            picView.setVisibility(View.GONE);
            videoView.setUp(item.getVideo(), "", 0);
            GlideUtils.loadVideoPic(item.getVideo(), videoView.posterImageView, mContext);
        } else if (item.getImgs() != null && item.getImgs().size() > 0) { //有图
            videoView.setVisibility(View.GONE);
            picView.setVisibility(View.VISIBLE);
            picView.render(item.getImgs());
        } else {
            videoView.setVisibility(View.GONE);
            picView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_opt_btn);
        helper.setText(R.id.tv_topic_collection, item.getExt() == null ? "" : String.valueOf(item.getExt().getTopic_if_collection()));
        TextView tvCollection = helper.getView(R.id.tv_topic_collection);
        // A flag of "1" selects the filled icon. Any other value, or a null ext, selects the
        // outline icon. The like icon below follows the same rule.
        if (item.getExt() != null && "1".equals(item.getExt().getTopic_if_collection())) {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collectioned, 0, 0, 0);
        } else {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collection, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_collection);

        helper.setText(R.id.tv_topic_like, String.valueOf(item.getTopic_like()));
        TextView tvPraise = helper.getView(R.id.tv_topic_like);
        if (item.getExt() != null && "1".equals(item.getExt().getTopic_if_like())) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_like);

        // The comment count becomes text by concatenation with "".
        helper.setText(R.id.tv_topic_comment, ""+item.getComment());//评论数量
        helper.addOnClickListener(R.id.tv_topic_like);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // super runs the normal bind first. The lines after it overwrite only the like count and
        // like icon.
        super.onBindViewHolder(holder, position, payloads);
        // Guards getItem against an empty list. With no data, nothing more is bound.
        if (getData() == null||getData().size()==0){
            return;
        }

        CirclePubData.CiclePubBean item = getItem(position);
        holder.setText(R.id.tv_topic_like, String.valueOf(item.getTopic_like()));
        TextView tvPraise = holder.getView(R.id.tv_topic_like);
        if (item.getExt() != null && "1".equals(item.getExt().getTopic_if_like())) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }

    }
}
