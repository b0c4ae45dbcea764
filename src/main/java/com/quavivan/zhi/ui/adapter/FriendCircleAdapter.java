/*
 * Binds a feed of TopicBean items to five row layouts, choosing each row's layout from its adapter
 * position rather than from the item's data. getItemViewType returns a layout resource id,
 * onCreateViewHolder inflates that layout into a marker ViewHolder subclass, and convert picks the
 * binding branch by testing which subclass the holder is. Post rows, the header tab strip, the
 * recommended-circle strip, the daily-topic card and the ranking card each have their own branch.
 * User actions are passed to four optional listener fields, and the circle strip reads whatever
 * list setCircleBeans last stored.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.CircleDataAdapter;
import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.Ext;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.entity.RandExtBean;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.ui.activity.DanShengCircleActivity;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.activity.circle.CircleCenterActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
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

/**
 * 朋友圈
 */
public class FriendCircleAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    /**
     * Backing list for the header tab strip; getListData clears and refills this same instance on
     * every header bind, so it always holds exactly four entries.
     */
    private List<HostTypeBean> headViewList  = new ArrayList<>();

    /**
     * Adapter for the horizontal tab strip in the header row, replaced by a new instance each time
     * the header row is bound.
     */
    private TopicAdapterAdapter topicAdapterAdapter;

    /**
     * Circle list shown in the recommended-circle row; it stays null until setCircleBeans is
     * called and is read only when that row is bound.
     */
    private List<CircleData.CircleBean> circleBeans;

    /**
     * Receives like taps on post rows; a null value makes those taps do nothing.
     */
    public GoLikeListener goLikeListener;

    /**
     * Receives comment-button taps on post rows; a null value makes those taps do nothing.
     */
    public GoCommentListener goCommentListener;

    /**
     * Receives taps on a post's user block and on the ranking card's avatar slots, each passing a
     * bianhao value.
     */
    public GoOtherHomepageListener goOtherHomepageListener;

    /**
     * Receives taps on topic labels and topic cards, passing the topic text and TAG as the source.
     */
    public GoTopicPageListener goTopicpageListener;

    /**
     * The layout passed to the base class is item_topic, but onCreateViewHolder inflates its own
     * layout for every view type.
     */
    public FriendCircleAdapter() {
        super(R.layout.item_topic);
    }

    /**
     * Callback for opening another user's home page, given a context and that user's id.
     */
    public interface GoOtherHomepageListener {

        void goOtherHomepage(Context context, String id);
    }

    /**
     * Callback for a like tap, given the record id, the record's current if_like value and the
     * whole item, so the receiver decides how to toggle.
     */
    public interface GoLikeListener {

        void goLike(String id, String status,TopicBean entity);
    }

    /**
     * Callback for a comment tap, given the record id and the whole item.
     */
    public interface GoCommentListener {

        void goComment(String id,TopicBean entity);
    }

    /**
     * Callback for opening a topic page, given a context, the topic text and a source tag.
     */
    public interface GoTopicPageListener{
        void goTopicPage(Context context,String id,String source);
    }



    /**
     * Row type depends only on position: 0 header, 2 daily topic, 5 circle strip, and from 6 on a
     * ranking card whenever position+1 is divisible by 3; positions 1, 3, 4 and all others are
     * post rows. The layout id doubles as the view type so onCreateViewHolder can compare against
     * it directly.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return R.layout.item_topic_head;
        }else if (position == 1){
            return R.layout.item_topic;
        }else if (position == 2){
            return R.layout.item_every_day_topic;
        }else if (position == 3 || position == 4){
            return R.layout.item_topic;
        }else if (position == 5){
            return R.layout.layout_dan_sheng_cicle;
        }else if (position > 5){
            // Example: position 8 gives 9 % 3 == 0, so it is a ranking card; positions 6 and 7
            // give remainders 1 and 2 and stay post rows.
            if ((position+1)%3 == 0){
                return R.layout.layout_rank_tpoic;
            }else {
                return R.layout.item_topic;
            }
        }
        return R.layout.item_topic;
    }

    /**
     * Each known layout id is inflated into its own ViewHolder subclass; convert relies on these
     * subclasses, not on the view type, to choose how to bind.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == R.layout.item_topic) {
            View itemTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
            return new FriendViewHolder(itemTopic);
        } else if (viewType == R.layout.item_every_day_topic) {
            View itemTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_every_day_topic, parent, false);
            return new EveryTopicViewHolder(itemTopic);
        }else if (viewType == R.layout.layout_dan_sheng_cicle) {
            View itemTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dan_sheng_cicle, parent, false);
            return new DanShengCircleViewHolder(itemTopic);
        } else if (viewType == R.layout.layout_rank_tpoic){
            View itemTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_tpoic, parent, false);
            return new RanKViewHolder(itemTopic);
        } else if (viewType == R.layout.item_topic_head){
            View itemTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_head, parent, false);
            return new HeadViewHolder(itemTopic);
        }
        // Any unmatched type falls back to a post row, matching the default returned at the end of
        // getItemViewType.
        View itemTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new FriendViewHolder(itemTopic);
    }


    /**
     * Adds no behaviour; its type alone routes the header row in convert.
     */
    private class HeadViewHolder extends BaseViewHolder {

        public HeadViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marker type for the daily-topic card at position 2.
     */
    private class EveryTopicViewHolder extends BaseViewHolder {

        public EveryTopicViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marker type for ordinary post rows.
     */
    private class FriendViewHolder extends BaseViewHolder {
        public FriendViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marker type for the recommended-circle strip at position 5.
     */
    private class DanShengCircleViewHolder extends BaseViewHolder {

        public DanShengCircleViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marker type for the ranking cards from position 8 on.
     */
    private class RanKViewHolder extends BaseViewHolder {

        public RanKViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Dispatches on the holder subclass created in onCreateViewHolder and binds that row's views
     * from the item. Click listeners are set again on every bind, so a recycled view always acts
     * on the item it currently shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, TopicBean entity) {

        Log.e("TopicBean", entity.toString());

        // Post row: user fields are bound only when ext and its user are present, while the record
        // fields below need ext and its record.
        if (helper instanceof FriendViewHolder) {
            if (entity.getExt() != null && entity.getExt().getUser() != null) {
                ConstraintLayout commentLayout = helper.getView(R.id.comment_layout);
                TextView tvNickName1 = helper.getView(R.id.tv_nick_name1);
                TextView tvNickName2 = helper.getView(R.id.tv_nick_name2);
                TextView tvNickName3 = helper.getView(R.id.tv_nick_name3);
                TextView tvComment1 = helper.getView(R.id.tv_comment1);
                TextView tvComment2 = helper.getView(R.id.tv_comment2);
                TextView tvComment3 = helper.getView(R.id.tv_comment3);
                TextView tvAllComment = helper.getView(R.id.tv_all_comment);

                // Shows the comment preview only when the nested record ext holds a non-empty
                // top-three list; sizes 1, 2 and 3 reveal that many nickname/comment pairs and
                // hide the rest.
                if (entity.getExt().getRecord() != null && entity.getExt().getRecord().getExt() != null
                        && entity.getExt().getRecord().getExt().getComm_top3() != null
                        && entity.getExt().getRecord().getExt().getComm_top3().getList().size()!=0){
                    // With one comment, only the first pair is shown; the nickname gets a
                    // full-width colon appended before the content.
                    if (entity.getExt().getRecord().getExt().getComm_top3().getList().size() ==1){
                        commentLayout.setVisibility(View.VISIBLE);
                        tvNickName1.setVisibility(View.VISIBLE);
                        tvComment1.setVisibility(View.VISIBLE);
                        tvNickName2.setVisibility(View.GONE);
                        tvComment2.setVisibility(View.GONE);
                        tvComment3.setVisibility(View.GONE);
                        tvNickName3.setVisibility(View.GONE);
                        tvNickName1.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(0).getNick_name()+"：");
                        tvComment1.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(0).getContent());
                    }else  if (entity.getExt().getRecord().getExt().getComm_top3().getList().size() ==2){
                        commentLayout.setVisibility(View.VISIBLE);
                        tvNickName1.setVisibility(View.VISIBLE);
                        tvComment1.setVisibility(View.VISIBLE);
                        tvNickName2.setVisibility(View.VISIBLE);
                        tvComment2.setVisibility(View.VISIBLE);
                        tvComment3.setVisibility(View.GONE);
                        tvNickName3.setVisibility(View.GONE);
                        tvNickName1.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(0).getNick_name()+"：");
                        tvComment1.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(0).getContent());
                        tvNickName2.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(1).getNick_name()+"：");
                        tvComment2.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(1).getContent());
                    }else  if (entity.getExt().getRecord().getExt().getComm_top3().getList().size() ==3){
                        Log.e("getComm_top3", entity.getExt().getRecord().getExt().getComm_top3().toString());
                        commentLayout.setVisibility(View.VISIBLE);
                        tvNickName1.setVisibility(View.VISIBLE);
                        tvComment1.setVisibility(View.VISIBLE);
                        tvNickName2.setVisibility(View.VISIBLE);
                        tvComment2.setVisibility(View.VISIBLE);
                        tvComment3.setVisibility(View.VISIBLE);
                        tvNickName3.setVisibility(View.VISIBLE);
                        tvNickName1.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(0).getNick_name()+"：");
                        tvComment1.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(0).getContent());
                        tvNickName2.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(1).getNick_name()+"：");
                        tvComment2.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(1).getContent());
                        tvNickName3.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(2).getNick_name()+"：");
                        tvComment3.setText(entity.getExt().getRecord().getExt().getComm_top3().getList().get(2).getContent());
                    }
                }else {
                    // An absent or empty top-three list hides the whole preview block, so stale
                    // rows from a recycled view cannot show.
                    commentLayout.setVisibility(View.GONE);
                }

                 // Tapping the preview opens diary detail for cate 2 and topic detail for every
                 // other cate, using the record id.
                 commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.getCate() == 2) {
                            DiaryDetailActivity.start(helper.itemView.getContext(),entity.getExt().getRecord().getId());
                        } else {
                            TopicDetailActivity.start(helper.itemView.getContext(),entity.getExt().getRecord().getId());
                        }

                    }
                });


                // The avatar URL is handed straight to the image loader without any prefix.
                RoundImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
                GlideUtil.loadRoundPicture(entity.getExt().getUser().getNick_img(), ivUserAvatar);

                ImageView ivAuthType = helper.getView(R.id.iv_auth_type);
                ImageView ivVipLevel = helper.getView(R.id.iv_vip_level);
                // The auth badge is decided from both the company-certification and verification
                // fields of the user.
                ViewUtils.showAuthType(ivAuthType, entity.getExt().getUser().getCompany_certification(), entity.getExt().getUser().getIf_hava_rz());
                ViewUtils.showVipCate(ivVipLevel, entity.getExt().getUser().getVip_cate());

                helper.setText(R.id.iv_user_name, entity.getExt().getUser().getNick_name());

                // The sex string is compared against fixed Chinese words for male and female; any
                // other value sets resource 0 so the icon from a recycled row is cleared.
                if ("男".equals(entity.getExt().getUser().getSex())) {
                    helper.setImageResource(R.id.iv_user_sex, R.mipmap.ic_man);
                } else if ("女".equals(entity.getExt().getUser().getSex())) {
                    helper.setImageResource(R.id.iv_user_sex, R.mipmap.ic_woman);
                } else {
                    helper.setImageResource(R.id.iv_user_sex, 0);
                }

                // The per-item time view stays hidden here; the publish date is shown in
                // tv_publish_time further down instead.
                helper.setVisible(R.id.tv_item_topic_time, false);
            }
            // Registers the delete icon as a child view so its clicks reach the base adapter's
            // item-child click callback rather than being handled here.
            helper.addOnClickListener(R.id.iv_delete_tip);

            // The user block is made visible and clickable even when no user data was bound; taps
            // pass the item's bianhao, not the record id.
            RelativeLayout layoutUserInfo = helper.getView(R.id.rl_item_topic_userinfo);
            layoutUserInfo.setVisibility(View.VISIBLE);
            layoutUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goOtherHomepageListener != null) {
                        goOtherHomepageListener.goOtherHomepage(layoutUserInfo.getContext(), entity.getBianhao());
                    }
                }
            });



            // All record-dependent views below are updated only when ext and record exist;
            // otherwise they keep whatever a recycled row last showed.
            if (entity.getExt() != null && entity.getExt().getRecord() != null) {
                // Datetime is treated as seconds; multiplying by 1000L turns it into milliseconds
                // in long arithmetic, e.g. 1,000,000 becomes 1,000,000,000, and it is formatted as
                // year-month-day.
                helper.setText(R.id.tv_publish_time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(entity.getExt().getRecord().getDatetime()* 1000L)));

                ExpandTabTextView expandText = helper.getView(R.id.expand_text);
                TextView tvTopic = helper.getView(R.id.tv_topic);
                // Empty or null content hides the expandable text so no blank block takes space.
                if (TextUtils.isEmpty(entity.getExt().getRecord().getContent())){
                    expandText.setVisibility(View.GONE);
                }else {
                    expandText.setVisibility(View.VISIBLE);
                    expandText.setText(entity.getExt().getRecord().getContent());
                }
                // Only the first topic is shown, and only when the list is non-empty and that
                // topic's text is non-null.
                if (entity.getExt().getRecord().getTopics() != null && entity.getExt().getRecord().getTopics().size() > 0 && entity.getExt().getRecord().getTopics().get(0).getTopic() != null) {
                    tvTopic.setVisibility(View.VISIBLE);
                    tvTopic.setText(entity.getExt().getRecord().getTopics().get(0).getTopic());
                } else {
                    tvTopic.setVisibility(View.GONE);
                }
                // The click handler re-reads the first topic at tap time, so it is meaningful only
                // when the label is visible.
                tvTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goTopicpageListener!=null){
                            goTopicpageListener.goTopicPage(tvTopic.getContext(),entity.getExt().getRecord().getTopics().get(0).getTopic(),TAG);
                        }
                    }
                });



                //全文展开
                helper.getView(R.id.tv_item_topic_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The full-text link opens topic detail for cate 1 and diary detail for
                        // cate 2; any other cate does nothing on tap.
                        if (entity.getCate() == 1) {
                            if (entity.getExt() != null && entity.getExt().getRecord() != null)
                                TopicDetailActivity.start(helper.itemView.getContext(), entity.getExt().getRecord().getId());
                        } else if (entity.getCate() == 2) {
                            if (entity.getExt() != null && entity.getExt().getRecord() != null)
                                DiaryDetailActivity.start(helper.itemView.getContext(),entity.getExt().getRecord().getId());
                        }
                    }
                });



                entity.getExt().getRecord().getAt_all();
                entity.getExt().getRecord().getTopics();

                // Video and picture grid share the media slot; at most one of them is visible.
                JzvdStd jzPlayer = helper.getView(R.id.jz_player);
                ImageNineGridView ivTopicPics = helper.getView(R.id.iv_topic_pics);

                // A non-empty video URL wins: the player is set up with it and the poster image is
                // loaded from the same URL, hiding the picture grid.
                if (entity.getExt() != null && entity.getExt().getRecord() != null && !TextUtils.isEmpty(entity.getExt().getRecord().getVideo())) {
                    jzPlayer.setVisibility(View.VISIBLE);
                    ivTopicPics.setVisibility(View.GONE);
                    jzPlayer.setUp(entity.getExt().getRecord().getVideo(), "", 0);
                    GlideUtils.loadVideoPic(entity.getExt().getRecord().getVideo(), jzPlayer.posterImageView, jzPlayer.getContext());
                } else if (entity.getExt() != null && entity.getExt().getRecord() != null && entity.getExt().getRecord().getImgs().size() > 0) {
                    jzPlayer.setVisibility(View.GONE);
                    ivTopicPics.setVisibility(View.VISIBLE);
                    ivTopicPics.render(entity.getExt().getRecord().getImgs());
                } else {
                    jzPlayer.setVisibility(View.GONE);
                    ivTopicPics.setVisibility(View.GONE);
                }

                // The like count comes from the record, while the liked state comes from the
                // record's nested ext.
                TextView tvTopicLike = helper.getView(R.id.tv_topic_like);
                tvTopicLike.setText(String.valueOf(entity.getExt().getRecord().getLike()));
                Log.e("dianzna1",entity.getExt().getRecord().getExt().getIf_like()+"   "+entity.getExt().getRecord().getLike());
                // Only the string "1" counts as liked; any other value, including null, shows the
                // plain like icon.
                if ("1".equals(entity.getExt().getRecord().getExt().getIf_like())) {
                    tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
                } else {
                    tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
                }
                helper.addOnClickListener(R.id.tv_topic_like);
                //点赞
                tvTopicLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap reports the if_like value as it was at bind time; the count and
                        // icon change only after the item is rebound.
                        if (goLikeListener!=null){
                            goLikeListener.goLike(entity.getExt().getRecord().getId(),entity.getExt().getRecord().getExt().getIf_like(),entity);
                        }
                    }
                });

                // The comment icon follows the same rule as the like icon: if_comm equal to "1"
                // shows the commented state.
                TextView tvTopicComment = helper.getView(R.id.tv_topic_comment);
                tvTopicComment.setText(String.valueOf(entity.getExt().getRecord().getComment()));

                if ("1".equals(entity.getExt().getRecord().getExt().getIf_comm())) {
                    tvTopicComment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
                } else {
                    tvTopicComment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
                }
                //评论
                tvTopicComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment tap does nothing when no listener is set.
                        if (goCommentListener!=null){
                            goCommentListener.goComment(entity.getExt().getRecord().getId(),entity);
                        }
                    }
                });


                // A non-empty address is trimmed before display.
                TextView tvItemTopicAddress = helper.getView(R.id.tv_item_topic_address);
                if (entity.getExt() != null && entity.getExt().getRecord() != null && !TextUtils.isEmpty(entity.getExt().getRecord().getAddress())) {
                    tvItemTopicAddress.setVisibility(View.VISIBLE);
                    tvItemTopicAddress.setText(entity.getExt().getRecord().getAddress().trim());
                } else {
                    // INVISIBLE rather than GONE keeps the address slot's space, so the row layout
                    // stays the same height with or without an address.
                    tvItemTopicAddress.setVisibility(View.INVISIBLE);
                }
            }

        } else if (helper instanceof HeadViewHolder) {
            // Header row: builds a horizontal tab strip and wires the search box; a new tab
            // adapter and layout manager are created on every bind.
            RecyclerView tabRecyclerView = helper.getView(R.id.recyclerView_tab);
            TextView searchEt = helper.getView(R.id.search_et);
            topicAdapterAdapter = new TopicAdapterAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tabRecyclerView.setLayoutManager(manager);
            tabRecyclerView.setAdapter(topicAdapterAdapter);
            // getListData refills the shared list, so repeated binds show the same four tabs
            // instead of appending duplicates.
            topicAdapterAdapter.setNewData(getListData());

            topicAdapterAdapter.setOnItemClickListener(((adapter, view, position) ->{
                // Tab positions 0 to 3 each open the topic list with a fixed topic name; any other
                // position is ignored.
                switch (position){
                    case  0:
                        TopicListActivity.start(view.getContext(),"新人报道",TAG);
                        break;
                    case  1:
                        TopicListActivity.start(view.getContext(),"大型撒狗粮现场",TAG);
                        break;
                    case  2:
                        TopicListActivity.start(view.getContext(),"每日动态",TAG);
                        break;
                    case  3:
                        TopicListActivity.start(view.getContext(),"今天长这样",TAG);
                        break;
                }

            }));

            // The search field acts only as a button that opens the search screen.
            searchEt.setOnClickListener(v->{
                SearchActivity.start(searchEt.getContext());
            });

        }else if (helper instanceof DanShengCircleViewHolder){
            // Recommended-circle row: a fresh horizontal adapter is filled from the circleBeans
            // field on each bind, so data set later appears only after this row is rebound.
            TextView tvMore = helper.getView(R.id.tv_more);
            RecyclerView recommendRecyclerView = helper.getView(R.id.recommend_circle);
            CircleDataAdapter circleDataAdapter = new CircleDataAdapter();
            recommendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recommendRecyclerView.setAdapter(circleDataAdapter);
            circleDataAdapter.setNewData(circleBeans);

            // A tap reads the circle at that position from the inner adapter's data and opens its
            // circle page with its id and name.
            circleDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CircleCenterActivity.start(view.getContext(),circleDataAdapter.getData().get(position).getId(),circleDataAdapter.getData().get(position).getName());
                }
            });

            // The more link opens the full circle list screen.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DanShengCircleActivity.start(tvMore.getContext());
                }
            });

        }else if (helper instanceof EveryTopicViewHolder){
            // Daily-topic card: shows the topic image, text and post count, with the count
            // followed by a Chinese posts suffix.
            RoundImageView rvTopic = helper.getView(R.id.rv_topic);
            GlideUtil.loadPicture(entity.getImage(),rvTopic);
            helper.setText(R.id.tv_topic_content,entity.getTopic());
            helper.setText(R.id.tv_timer,entity.getCount()+"个帖子");
            RelativeLayout topicLayout = helper.getView(R.id.topic_layout);
            // The card reports the topic text to the topic-page listener when one is set.
            topicLayout.setOnClickListener((View view)->{
                if (goTopicpageListener!=null){
                    goTopicpageListener.goTopicPage(topicLayout.getContext(),entity.getTopic(),TAG);
                }
            });
        }else if (helper instanceof RanKViewHolder){
            // Ranking card: a non-empty nested ext list selects the ranking layout; otherwise a
            // non-null topic falls back to the plain topic card.
            if (entity.getExt()!=null&&entity.getExt().getExt()!=null&&entity.getExt().getExt().size()>0){
                setRanTopicData(helper,entity.getExt(),entity.getCount());
            }else {
                if (entity.getTopic()!=null){
                    setDefaultTopicData(helper,entity);
                }else {
                    // With neither ranking data nor a topic, only all_layout is set visible and no
                    // content is bound.
                    helper.setVisible(R.id.all_layout,true);
                }
            }
        }
    }

    /**
     * Fills the ranking layout from up to three entries of the nested ext list, hiding the plain
     * topic layout. The topic name is taken from the first entry's first topic, and the avatar
     * slots open each entry's home page through the listener.
     */
    private void setRanTopicData(BaseViewHolder helper, Ext ext,String count){
        Log.e("setRanTopicData", ext.toString());
        // Requires the first entry to have at least one topic; this value feeds both the title and
        // the shopping-link tap.
        String topic = ext.getExt().get(0).getTopics().get(0).getTopic();
        RelativeLayout topicLayout = helper.getView(R.id.topic_layout);
        RelativeLayout ceremonyLayout = helper.getView(R.id.ceremony_layout);
        ceremonyLayout.setVisibility(View.VISIBLE);
        topicLayout.setVisibility(View.GONE);
        helper.setText(R.id.tv_topic_type,topic);
        // The count is shown with a Chinese participants suffix.
        helper.setText(R.id.tv_participate_tv,count+"人正在参与");
        RelativeLayout imageLayout1 = helper.getView(R.id.image_layout1);
        RelativeLayout imageLayout2 = helper.getView(R.id.image_layout2);
        RelativeLayout imageLayout3 = helper.getView(R.id.image_layout3);
        // List size 1, 2 or 3 shows that many image slots; other sizes leave slot visibility as it
        // was.
        switch (ext.getExt().size()){
            case 1:
                imageLayout1.setVisibility(View.VISIBLE);
                imageLayout2.setVisibility(View.GONE);
                imageLayout3.setVisibility(View.GONE);
                RandExtBean randExtBean = ext.getExt().get(0);
                // Each slot's background is the entry's first image, or the fixed placeholder
                // string when the entry has no images.
                GlideUtil.loadPicture(randExtBean.getImgs()!=null&&randExtBean.getImgs().size()>0 ? randExtBean.getImgs().get(0).getImg()
                        :"default url",(ImageView)helper.getView(R.id.rv_bg1));
                // Avatar URLs are built by prefixing nick_img with a fixed host, unlike the post
                // row where the avatar URL is used as is.
                GlideUtil.loadPicture("http://img1.cdn.example/"+randExtBean.getNick_img(),(ImageView)helper.getView(R.id.head_img1));
                helper.setText(R.id.tv_nick_name1,randExtBean.getNick_name());
                break;
            case 2:
                imageLayout1.setVisibility(View.VISIBLE);
                imageLayout2.setVisibility(View.VISIBLE);
                imageLayout3.setVisibility(View.GONE);
                RandExtBean randExtBean1 = ext.getExt().get(0);
                RandExtBean randExtBean2 = ext.getExt().get(1);
                GlideUtil.loadPicture(randExtBean1.getImgs()!=null&&randExtBean1.getImgs().size()>0 ? randExtBean1.getImgs().get(0).getImg()
                        :"default url",(ImageView)helper.getView(R.id.rv_bg1));
                GlideUtil.loadPicture("http://img1.cdn.example/"+randExtBean1.getNick_img(),(ImageView)helper.getView(R.id.head_img1));
                helper.setText(R.id.tv_nick_name1,randExtBean1.getNick_name());
                GlideUtil.loadPicture(randExtBean2.getImgs()!=null&&randExtBean2.getImgs().size()>0 ? randExtBean2.getImgs().get(0).getImg()
                        :"default url",(ImageView)helper.getView(R.id.rv_bg2));
                GlideUtil.loadPicture("http://img1.cdn.example/"+randExtBean2.getNick_img(),(ImageView)helper.getView(R.id.head_img2));
                helper.setText(R.id.tv_nick_name2,randExtBean2.getNick_name());

                break;
            case 3:
                imageLayout1.setVisibility(View.VISIBLE);
                imageLayout2.setVisibility(View.VISIBLE);
                imageLayout3.setVisibility(View.VISIBLE);
                RandExtBean randExtBean3 = ext.getExt().get(0);
                RandExtBean randExtBean4 = ext.getExt().get(1);
                RandExtBean randExtBean5 = ext.getExt().get(2);

                GlideUtil.loadPicture(randExtBean3.getImgs()!=null&&randExtBean3.getImgs().size()>0 ? randExtBean3.getImgs().get(0).getImg()
                        :"default url",(ImageView)helper.getView(R.id.rv_bg1));
                GlideUtil.loadPicture("http://img1.cdn.example/"+randExtBean3.getNick_img(),(ImageView)helper.getView(R.id.head_img1));
                helper.setText(R.id.tv_nick_name1,randExtBean3.getNick_name());
                GlideUtil.loadPicture(randExtBean4.getImgs()!=null&&randExtBean4.getImgs().size()>0 ? randExtBean4.getImgs().get(0).getImg()
                        :"default url",(ImageView)helper.getView(R.id.rv_bg2));
                GlideUtil.loadPicture("http://img1.cdn.example/"+randExtBean4.getNick_img(),(ImageView)helper.getView(R.id.head_img2));
                helper.setText(R.id.tv_nick_name2,randExtBean4.getNick_name());
                GlideUtil.loadPicture(randExtBean5.getImgs()!=null&&randExtBean5.getImgs().size()>0 ? randExtBean5.getImgs().get(0).getImg()
                        :"default url",(ImageView)helper.getView(R.id.rv_bg3));
                GlideUtil.loadPicture("http://img1.cdn.example/"+randExtBean5.getNick_img(),(ImageView)helper.getView(R.id.head_img3));
                helper.setText(R.id.tv_nick_name3,randExtBean5.getNick_name());
                break;

        }

        // The shopping link opens the page of the topic taken from the first entry.
        TextView tvShopping = helper.getView(R.id.tvShopping);
        tvShopping.setOnClickListener((View view)->{
            if (goTopicpageListener!=null){
                goTopicpageListener.goTopicPage(tvShopping.getContext(),topic,TAG);
            }
        });


        // Slot listeners read the entry by index at tap time; a tap only reaches them while the
        // slot is visible, which the size switch ties to the list length.
        imageLayout1.setOnClickListener((View view)->{
            if (this.goOtherHomepageListener != null) {
                this.goOtherHomepageListener.goOtherHomepage(imageLayout1.getContext(), ext.getExt().get(0).getBianhao());
            }
        });

        imageLayout2.setOnClickListener((View view)->{
            if (this.goOtherHomepageListener != null) {
                this.goOtherHomepageListener.goOtherHomepage(imageLayout2.getContext(), ext.getExt().get(1).getBianhao());
            }
        });

        imageLayout3.setOnClickListener((View view)->{
            if (this.goOtherHomepageListener != null) {
                this.goOtherHomepageListener.goOtherHomepage(imageLayout3.getContext(), ext.getExt().get(2).getBianhao());
            }
        });
    }

    /**
     * Shows the plain topic card inside the ranking layout, hiding the ranking block, with the
     * same fields and tap behaviour as the daily-topic card.
     */
    private void setDefaultTopicData(BaseViewHolder helper,TopicBean entity){
        Log.e("setDefaultTopicData", entity.toString());
        RelativeLayout topicLayout = helper.getView(R.id.topic_layout);
        RelativeLayout ceremonyLayout = helper.getView(R.id.ceremony_layout);
        ceremonyLayout.setVisibility(View.GONE);
        topicLayout.setVisibility(View.VISIBLE);
        RoundImageView rvTopic = helper.getView(R.id.rv_topic);
        GlideUtil.loadPicture(entity.getImage(),rvTopic);
        helper.setText(R.id.tv_topic_content,entity.getTopic());
        helper.setText(R.id.tv_timer,entity.getCount()+"个帖子");
        // Looks up the same topic_layout view again; the tap reports the item's topic text as the
        // topic to open.
        RelativeLayout topicLayout1 = helper.getView(R.id.topic_layout);
        topicLayout1.setOnClickListener((View view)->{
            if (goTopicpageListener!=null){
                goTopicpageListener.goTopicPage(topicLayout1.getContext(),entity.getTopic(),TAG);
            }
        });
    }


    /**
     * Rebuilds the four header tabs in the order that the click switch in convert expects for
     * positions 0 to 3, each with a title, subtitle and icon.
     */
    private List<HostTypeBean> getListData() {
        headViewList.clear();
        headViewList.add(new HostTypeBean("新人报道", "自我介绍一下", R.drawable.iocn_new_people));
        headViewList.add(new HostTypeBean("我们官宣啦", "沾沾喜气", R.drawable.icon_love_niao));
        headViewList.add(new HostTypeBean("前排吃瓜", "每日更新", R.drawable.icon_chigua));
        headViewList.add(new HostTypeBean("单身の日常", "都在好好生活", R.drawable.icon_every_day));
        return headViewList;
    }

    /**
     * Stores the circle list by reference; the circle row picks it up only on its next bind.
     */
    public void setCircleBeans(List<CircleData.CircleBean> circleBeans) {
        this.circleBeans = circleBeans;
    }

    /**
     * Public setters for the four listener fields, which are also directly assignable.
     */
    public void setGoLikeListener(GoLikeListener goLikeListener) {
        this.goLikeListener = goLikeListener;
    }

    public void setGoCommentListener(GoCommentListener goCommentListener) {
        this.goCommentListener = goCommentListener;
    }

    public void setGoOtherHomepageListener(GoOtherHomepageListener goOtherHomepageListener) {
        this.goOtherHomepageListener = goOtherHomepageListener;
    }

    public void setGoTopicPageListener(GoTopicPageListener goTopicpageListener) {
        this.goTopicpageListener = goTopicpageListener;
    }
}
