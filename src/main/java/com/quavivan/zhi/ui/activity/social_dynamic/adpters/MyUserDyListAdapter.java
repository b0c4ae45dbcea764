/*
 * Shows a list of posts as cards, all of one item type inflated from item_follows_topic_new.
 * refreshNewsList replaces the contents and addNewsLit appends a page; both wrap each TopicBean in
 * a TopicViewBean first. The static convert fills one card from a TopicBean: user header, delete
 * icon, publish time, text, first topic tag, video or picture grid, like and comment counts, and a
 * shortened address. The two constructor flags choose the delete-icon and own-posts variants for
 * every row. showHeadImgs fills up to four small avatar slots from a list of image URLs.
 */
package com.quavivan.zhi.ui.activity.social_dynamic.adpters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicViewBean;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.adapter.XBaseMultiItemAdapter;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyUserDyListAdapter extends XBaseMultiItemAdapter<TopicViewBean> {
    /**
     * When true, every card shows the delete icon, whose clicks go to the adapter's child-click
     * listener.
     */
    private boolean isShowOpt = false;
    //是否是用户自己的帖子列表
    private boolean isUserTopic;


    /**
     * Registers only NEWS_CARD_ITEM, matching the single type that convertTopicBeanToViewBean
     * assigns.
     */
    public MyUserDyListAdapter(Context context, boolean isShowOpt, boolean isUserTopic) {
        super(context);
        this.isShowOpt = isShowOpt;
        this.isUserTopic = isUserTopic;
        addItemType(TopicViewBean.NEWS_CARD_ITEM, R.layout.item_follows_topic_new);
    }

    /**
     * Replaces the whole list with the converted page; data must be non-null because the
     * conversion reads its size.
     */
    public void refreshNewsList(List<TopicBean> data) {
        List<TopicViewBean> list = new ArrayList<>();
        list.addAll(convertTopicBeanToViewBean(data));
        setNewData(list);
    }

    //上拉加载更多数据
    public void addNewsLit(List<TopicBean> data) {
        // Appends after the existing items without clearing them, so the rows already shown stay
        // in place.
        addData(convertTopicBeanToViewBean(data));
    }


    /**
     * 将list<TopicBean>转成list<TopicViewBean>
     */
    private List<TopicViewBean> convertTopicBeanToViewBean(List<TopicBean> data) {
        // Sized to the input so the loop adds exactly one wrapper per bean, in the same order.
        List<TopicViewBean> list = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            TopicViewBean topicViewEntity = new TopicViewBean();
            topicViewEntity.setItemEntityType(TopicViewBean.NEWS_CARD_ITEM);
            topicViewEntity.setTopicBean(data.get(i));
            list.add(topicViewEntity);
        }
        return list;
    }

    @Override
    protected void convert(XBaseViewHolder helper, TopicViewBean entity) {
        // Rows of any other view type are left unbound, since only NEWS_CARD_ITEM is ever created.
        if (helper.getItemViewType() == TopicViewBean.NEWS_CARD_ITEM) {
            convert(helper, entity.getTopicBean(), mVideoPlayerManager, isShowOpt, isUserTopic);
        }

    }

    private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(metaData -> {

    });

    /**
     * Static and reads only its arguments plus the holder's views, so it can bind any holder whose
     * layout has the same ids.
     */
    public static void convert(XBaseViewHolder helper, TopicBean entity, VideoPlayerManager<MetaData> videoPlayerManager, boolean isShowOpt, boolean isUserTopic) {

        //头像
        if (entity.getExt() != null && entity.getExt().getUser() != null) {
            RoundImageView avatarImageView = helper.getView(R.id.iv_user_avatar);
            GlideUtil.loadRoundPicture(entity.getExt().getUser().getNick_img(), avatarImageView);
            ImageView userAuthType = helper.getView(R.id.iv_auth_type);
            ImageView userVIpLevel = helper.getView(R.id.iv_vip_level);
            ViewUtils.showAuthType(userAuthType, entity.getExt().getUser().getCompany_certification(), entity.getExt().getUser().getIf_hava_rz());
            ViewUtils.showVipCate(userVIpLevel, entity.getExt().getUser().getVip_cate());
            helper.setText(R.id.iv_user_name, entity.getExt().getUser().getNick_name());
            // Sex is matched against the two literal strings. Any other value, including null,
            // sets resource 0, which clears the icon.
            if ("男".equals(entity.getExt().getUser().getSex())) {
                helper.setImageResource(R.id.iv_user_sex, R.mipmap.ic_man);
            } else if ("女".equals(entity.getExt().getUser().getSex())) {
                helper.setImageResource(R.id.iv_user_sex, R.mipmap.ic_woman);
            } else {
                helper.setImageResource(R.id.iv_user_sex, 0);
            }
            // The per-item time is shown only in the user's own list, which is also the only case
            // where the user row below is hidden.
            helper.setVisible(R.id.tv_item_topic_time,isUserTopic);
            if (isUserTopic && entity.getExt().getRecord() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Datetime is in seconds; casting before multiplying makes the product a long. For
                // example, 1,600,000,000 × 1000 is far above the int maximum of about 2.1 billion.
                long time = (long) entity.getExt().getRecord().getDatetime() * 1000;
                helper.setText(R.id.tv_item_topic_time, sdf.format(new Date(time)));
            }
        }

        // The delete click is registered on every bind; isShowOpt only changes whether the icon is
        // visible.
        helper.addOnClickListener(R.id.iv_delete_tip);
        if (isShowOpt) {
            helper.setVisible(R.id.iv_delete_tip, true);
        } else {
            helper.setVisible(R.id.iv_delete_tip, false);
        }

        RelativeLayout rlUserInfo = helper.getView(R.id.rl_item_topic_userinfo);
        // In the user's own list the author row is hidden (GONE), since isUserTopic is set for the
        // whole adapter.
        rlUserInfo.setVisibility(isUserTopic?View.GONE:View.VISIBLE);

        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The body, media, counts and address are filled only when the post has a record.
        if (entity.getExt() != null && entity.getExt().getRecord() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long time = (long) entity.getExt().getRecord().getDatetime() * 1000;
            helper.setText(R.id.tv_publish_time, sdf.format(new Date(time)));
            ExpandTabTextView expandTabTextView = helper.getView(R.id.expand_text);
            TextView advisoryTopicTextView = helper.getView(R.id.tv_topic);
            // Empty or null content hides the text view entirely instead of leaving a blank line.
            if (TextUtils.isEmpty(entity.getExt().getRecord().getContent())) {
                expandTabTextView.setVisibility(View.GONE);
            } else {
                expandTabTextView.setVisibility(View.VISIBLE);
                expandTabTextView.setText(entity.getExt().getRecord().getContent());
            }

            // Only the first topic is shown; later entries are ignored, and a null topic string
            // hides the tag.
            if (entity.getExt().getRecord().getTopics() != null && entity.getExt().getRecord().getTopics().size() > 0 && entity.getExt().getRecord().getTopics().get(0).getTopic() != null) {
                advisoryTopicTextView.setVisibility(View.VISIBLE);
                advisoryTopicTextView.setText(entity.getExt().getRecord().getTopics().get(0).getTopic());
            } else {
                advisoryTopicTextView.setVisibility(View.GONE);
            }
            advisoryTopicTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Opens a detail screen chosen by cate: 1 opens the topic detail and 2 the diary
            // detail, both by record id. Any other value does nothing.
            helper.getView(R.id.tv_item_topic_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Cate:类别
                    int cate = entity.getCate();
                    if (cate == 1) {
                        if (entity.getExt() != null && entity.getExt().getRecord() != null) {
                            TopicDetailActivity.start(helper.itemView.getContext(),entity.getExt().getRecord().getId());
                        }
                    } else if (cate == 2) {
                        if (entity.getExt()!=null && entity.getExt().getRecord()!=null){
                            DiaryDetailActivity.start(helper.itemView.getContext(),entity.getExt().getRecord().getId());
                        }
                    }
                }
            });
            entity.getExt().getRecord().getAt_all();
            entity.getExt().getRecord().getTopics();
            //判断是否有视频封面
            JzvdStd videoView = helper.getView(R.id.jz_player);
            ImageNineGridView imageNineGridView = helper.getView(R.id.iv_topic_pics);
            // A video takes precedence: if both a video URL and images exist, only the player is
            // shown and the grid is hidden.
            if (entity.getExt() != null && entity.getExt().getRecord() != null && !TextUtils.isEmpty(entity.getExt().getRecord().getVideo())) {
                videoView.setVisibility(View.VISIBLE);
                imageNineGridView.setVisibility(View.GONE);
                videoView.setUp(entity.getExt().getRecord().getVideo(), "", 0);
                // The player's poster image is loaded from the same video URL.
                GlideUtils.loadVideoPic(entity.getExt().getRecord().getVideo(), videoView.posterImageView, videoView.getContext());
            } else if (entity.getExt() != null && entity.getExt().getRecord() != null && entity.getExt().getRecord().getImgs() != null && entity.getExt().getRecord().getImgs().size() > 0) {
                videoView.setVisibility(View.GONE);
                imageNineGridView.setVisibility(View.VISIBLE);
                imageNineGridView.render(entity.getExt().getRecord().getImgs());
            } else {
                videoView.setVisibility(View.GONE);
                imageNineGridView.setVisibility(View.GONE);
            }
            //显示话题是否点过赞
            TextView like = helper.getView(R.id.tv_topic_like);
            // The count is taken from record.getLike(); the icon shows the liked state only when
            // if_like is exactly "1".
            like.setText(String.valueOf(entity.getExt().getRecord().getLike()));
            String if_like = entity.getExt().getRecord().getExt().getIf_like();
            if ("1".equals(if_like)) {//点过赞
                like.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
            } else {
                like.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
            }
            // Like and comment taps go to the adapter's child-click listener, not to a handler
            // here.
            helper.addOnClickListener(R.id.tv_topic_like);
            TextView comment = helper.getView(R.id.tv_topic_comment);
            comment.setText(String.valueOf(entity.getExt().getRecord().getComment()));
            if ("1".equals(entity.getExt().getRecord().getExt().getIf_comm())) {
                comment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
            } else {
                comment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
            }
            helper.addOnClickListener(R.id.tv_topic_comment);
            //话题地址
            TextView topicAddressTextView = helper.getView(R.id.tv_item_topic_address);
            if (entity.getExt() != null && entity.getExt().getRecord() != null && !TextUtils.isEmpty(entity.getExt().getRecord().getAddress())) {
                topicAddressTextView.setVisibility(View.VISIBLE);
                // Dashes are removed before parsing, so "A-B-C" is parsed as "ABC".
                String address = entity.getExt().getRecord().getAddress().replace("-", "").trim();
                List<Map<String, String>> resolution = AddressUtil.addressResolution(address);
                String addressStr;
                // On a match, the first result's city and county are joined with a middle dot and
                // passed through ViewUtils.ispeiDuiEmpty. With no match, the dash-stripped address
                // is shown as is.
                if (resolution.size() > 0) {
                    Map<String, String> map = resolution.get(0);
                    String city = map.get("city");
                    String area = map.get("county");

                    String cityAddress = ViewUtils.ispeiDuiEmpty(city + "·" + area);
                    addressStr = cityAddress;
                } else {
                    addressStr = address;
                }
                topicAddressTextView.setText(addressStr);
            } else {
                // INVISIBLE rather than GONE keeps the address view's space, so the card layout
                // does not shift.
                topicAddressTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills up to four slots in order; entries after the fourth are ignored. Slots beyond the
     * list's length are neither shown nor hidden here, so with two images only iv1 and iv2 change.
     */
    static void showHeadImgs(List<String> imgs, XBaseViewHolder helper) {
        // Returns before touching any view, so a null or empty list leaves all four slots as they
        // were.
        if (imgs == null || imgs.size() == 0) {
            return;
        }
        ImageView iv1 = helper.getView(R.id.iv_right1);
        ImageView iv2 = helper.getView(R.id.iv_right2);
        ImageView iv3 = helper.getView(R.id.iv_right3);
        ImageView iv4 = helper.getView(R.id.iv_right4);
        // The context for image loading comes from the first slot, which the list always fills
        // once it passes the check above.
        Context context = iv1.getContext();

        for (int i = 0; i < imgs.size(); i++) {
            if (i == 0) {
                iv1.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(context, imgs.get(i), iv1);
            } else if (i == 1) {
                iv2.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(context, imgs.get(i), iv2);
            } else if (i == 2) {
                iv3.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(context, imgs.get(i), iv3);
            } else if (i == 3) {
                iv4.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadImg(context, imgs.get(i), iv4);
            }

        }
    }
}
