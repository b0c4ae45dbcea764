/*
 * Builds and rebinds a mixed feed of topic items: an optional banner, a fixed topic list, a title
 * bar, news cards, and inserted recommend-topic and recommend-follow blocks. Each refresh method
 * reads the current items from getData(), builds a fresh list of TopicViewBean wrappers that
 * carries over the items it keeps, and swaps the list in with setNewData. convert picks a static
 * helper for each view type and passes the adapter itself as the click listener. Those callbacks
 * are forwarded to whichever outer listeners were set, so the setters can run at any time, and a
 * click with no listener set is dropped.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendTopicEntity;
import com.quavivan.zhi.entity.TopicBannerEntity;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicViewBean;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.ui.adapter.viewholderhelper.FixedTopicListViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.NewsCardViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.NewsTitleBarViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.RecommendFollowPeopleViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.RecommendTopicViewHolderHelper;
import com.quavivan.zhi.ui.adapter.viewholderhelper.TopicBannerViewHolderHelper;
import com.quavivan.zhi.view.switcher.SegmentButton;

import java.util.ArrayList;
import java.util.List;

public class NewTopicListAdapter extends XBaseMultiItemAdapter<TopicViewBean>
        implements SegmentButton.OnSegmentItemClickListener, TopicBannerViewHolderHelper.OnBannerViewClickListener,
        RecommendTopicViewHolderHelper.OnRecommendViewClickListener ,
        RecommendFollowPeopleViewHolderHelper.OnRecommendFollowViewClickListener
{
    /**
     * Only HOT is treated differently in refreshNewsList; the other three values all give the same
     * flat list of cards.
     */
    public enum PageType {
        NEARBY, HOT, FOCUS, ALL;
    }

    /**
     * One manager instance is shared by every news card bound in convert; its callback does
     * nothing.
     */
    private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(metaData -> {
    });

    /**
     * Passed unchanged to each news card binding and set only by the constructor.
     */
    private boolean isShowOpt = false;
    /**
     * Read whenever the title bar is bound and updated by setSelectedSex and by segment clicks in
     * onItemClick, so a rebound bar shows the latest choice; it stays null until one of these
     * runs.
     */
    private String mSelectedSex;
    private SegmentButton.OnSegmentItemClickListener mOnSegmentItemClickListener;
    private TopicBannerViewHolderHelper.OnBannerViewClickListener mOnBannerViewClickListener;
    private RecommendTopicViewHolderHelper.OnRecommendViewClickListener mOnRecommendViewClickListener;
    private RecommendFollowPeopleViewHolderHelper.OnRecommendFollowViewClickListener onRecommendFollowViewClickListener;

    /**
     * Like isShowOpt, it is forwarded to each news card binding and set only by the constructor.
     */
    private boolean isUserTopic;

    /**
     * Both news card flags default to false.
     */
    public NewTopicListAdapter(Context context) {
        this(context, false,false);
    }

    public NewTopicListAdapter(Context context, boolean isShowOpt,boolean isUserTopic) {
        super(context);

        this.isShowOpt = isShowOpt;
        this.isUserTopic=isUserTopic;

        // Each item type is tied to one layout here, and convert picks the binding helper by the
        // same type value.
        addItemType(TopicViewBean.TOPIC_BANNER, R.layout.item_follows_topic_banner);
        addItemType(TopicViewBean.FIXED_TOPIC_LIST, R.layout.item_follows_fixed_topic_list);
        addItemType(TopicViewBean.RECOMMEND_TOPIC_LIST, R.layout.item_follows_recommend_topic);
        addItemType(TopicViewBean.NEWS_TITLE_BAR, R.layout.item_follows_topic_new_title_bar);//nav
        addItemType(TopicViewBean.NEWS_CARD_ITEM, R.layout.item_follows_topic_new);//detail


        addItemType(TopicViewBean.RECOMMEND_FOLLOW_LIST, R.layout.item_follows_people);
    }

    public void setOnBannerViewClickListener(TopicBannerViewHolderHelper.OnBannerViewClickListener onBannerViewClickListener) {
        mOnBannerViewClickListener = onBannerViewClickListener;
    }

    public void setOnSegmentItemClickListener(SegmentButton.OnSegmentItemClickListener onSegmentItemClickListener) {
        mOnSegmentItemClickListener = onSegmentItemClickListener;
    }

    public void setOnRecommendViewClickListener(RecommendTopicViewHolderHelper.OnRecommendViewClickListener onRecommendViewClickListener) {
        mOnRecommendViewClickListener = onRecommendViewClickListener;
    }
    /**
     * Writes the same field as setOnRecommendFollowViewClickListener, so whichever of the two runs
     * last wins.
     */
    public void setFollowViewOnclickListener(RecommendFollowPeopleViewHolderHelper.OnRecommendFollowViewClickListener onRecommendFollowViewClickListener) {
        this.onRecommendFollowViewClickListener = onRecommendFollowViewClickListener;
    }

    public RecommendFollowPeopleViewHolderHelper.OnRecommendFollowViewClickListener getOnRecommendFollowViewClickListener() {
        return onRecommendFollowViewClickListener;
    }




    public void setSelectedSex(String selectedSex) {
        mSelectedSex = selectedSex;
    }

    /**
     * Rebuilds the head of the list. A banner item is added only for a non-null, non-empty list, a
     * fixed topic list item is always added, and then come the old items after the old head.
     * Calling it with null or an empty list removes an existing banner.
     */
    public void refreshTopicBannerList(List<TopicBannerEntity> topicBannerList) {
        List<TopicViewBean> topicViewBeanList = new ArrayList<>();
        if (topicBannerList != null && !topicBannerList.isEmpty()) {
            TopicViewBean topicBannerViewBean = new TopicViewBean();
            topicBannerViewBean.setItemEntityType(TopicViewBean.TOPIC_BANNER);
            topicBannerViewBean.setTopicBannerList(topicBannerList);
            topicViewBeanList.add(topicBannerViewBean);
        }
        TopicViewBean followTopicListViewBean = new TopicViewBean();
        followTopicListViewBean.setItemEntityType(TopicViewBean.FIXED_TOPIC_LIST);
        topicViewBeanList.add(followTopicListViewBean);
        // With a banner the old head is two items (banner and fixed list), so 2 are skipped; for
        // example [banner, fixed, bar, card] keeps [bar, card]. Without a banner only a leading
        // fixed list item is skipped.
        topicViewBeanList.addAll(getData().subList(hasTopBanner() ? 2
                : (!getData().isEmpty() && getData().get(0).getItemType() == TopicViewBean.FIXED_TOPIC_LIST ? 1 : 0), getData().size()));
        setNewData(topicViewBeanList);
    }

    /**
     * Re-places the recommend blocks. Old recommend-topic and recommend-follow items are dropped,
     * the topic block goes right after the first news card, and the follow block goes after
     * whatever old index 6 produced. Example: old [banner, fixed, bar, card1, card2, card3, card4,
     * ...] becomes [banner, fixed, bar, card1, topics, card2, card3, card4, follow, ...]. A null
     * or empty list leaves its block out.
     */
    public void refreshRecommendTopicList(List<RecommendTopicEntity> recommendTopicList, List<UserRecoBean> followTopicList) {
        TopicViewBean recommendTopicViewBean = null;
        if (recommendTopicList != null && !recommendTopicList.isEmpty()) {
            recommendTopicViewBean = new TopicViewBean();
            recommendTopicViewBean.setItemEntityType(TopicViewBean.RECOMMEND_TOPIC_LIST);
            recommendTopicViewBean.setRecommendTopicList(recommendTopicList);
        }

        TopicViewBean recommendFollowViewBean = null;
        if (followTopicList != null && !followTopicList.isEmpty()) {
            recommendFollowViewBean = new TopicViewBean();
            recommendFollowViewBean.setItemEntityType(TopicViewBean.RECOMMEND_FOLLOW_LIST);
            recommendFollowViewBean.setRecommendFollowList(followTopicList);
        }
        List<TopicViewBean> topicViewBeanList = new ArrayList<>();
        boolean addRecommendList = false;
        for (int i = 0; i < getData().size(); i++) {
            TopicViewBean topicViewBean = getData().get(i);
            // The flag limits the block to the first card; later cards fall through to the else
            // branch and are copied.
            if (topicViewBean.getItemType() == TopicViewBean.NEWS_CARD_ITEM && !addRecommendList) {//添加推荐主题
                topicViewBeanList.add(topicViewBean);
                if (recommendTopicViewBean != null) {
                    topicViewBeanList.add(recommendTopicViewBean);
                }
                addRecommendList = true;
            } else if (topicViewBean.getItemType() != TopicViewBean.RECOMMEND_TOPIC_LIST
                    && topicViewBean.getItemType() != TopicViewBean.RECOMMEND_FOLLOW_LIST) {
                topicViewBeanList.add(topicViewBean);
            }
            // Index 6 counts positions in the old data, not in the new list, so dropped or
            // inserted items move where the follow block lands; with fewer than seven old items it
            // is never added.
            if(i==6 &&recommendFollowViewBean!=null){
                topicViewBeanList.add(recommendFollowViewBean);
            }

        }
        setNewData(topicViewBeanList);
    }
    /**
     * Every old follow block is dropped. A new one is inserted only right after a recommend-topic
     * item at old index 4, as in [banner, fixed, bar, card1, topics, ...]. A topic block found
     * anywhere else is kept, but no follow block is added after it.
     */
    public void refreshFollowPeopleList(List<UserRecoBean> topicBeanList) {
        TopicViewBean recommendFollowViewBean = null;
        if (topicBeanList != null && !topicBeanList.isEmpty()) {
            recommendFollowViewBean = new TopicViewBean();
            recommendFollowViewBean.setItemEntityType(TopicViewBean.RECOMMEND_FOLLOW_LIST);//item_follows_people
            recommendFollowViewBean.setRecommendFollowList(topicBeanList);
        }
        List<TopicViewBean> topicViewBeanList = new ArrayList<>();
        boolean addRecommendList = false;
        for (int i = 0; i < getData().size(); i++) {
            TopicViewBean topicViewBean = getData().get(i);
            if (topicViewBean.getItemType() == TopicViewBean.RECOMMEND_TOPIC_LIST && !addRecommendList && i == 4) {//在推荐主题后添加推荐关注
                topicViewBeanList.add(topicViewBean);
                if (recommendFollowViewBean != null) {
                    topicViewBeanList.add(recommendFollowViewBean);
                }
                addRecommendList = true;
            } else if (topicViewBean.getItemType() != TopicViewBean.RECOMMEND_FOLLOW_LIST
                    ) {
                topicViewBeanList.add(topicViewBean);
            }
        }
        setNewData(topicViewBeanList);
    }

    /**
     * For any page except HOT, the list becomes only news cards. For HOT, the banner and fixed
     * list are kept when a banner leads, a title bar follows, and then come the cards with the
     * existing recommend-topic block reused after the first card. Without a banner, no old head
     * items are carried over.
     */
    public void refreshNewsList(List<TopicBean> topicBeanList, PageType pageType) {
        List<TopicViewBean> topicViewBeanList = new ArrayList<>();
        if (pageType != PageType.HOT) {
            topicViewBeanList.addAll(convertTopicBeanToViewBean(topicBeanList));
            setNewData(topicViewBeanList);
            return;
        }
        if (hasTopBanner()) {//包含顶部Banner
            // These two items are the banner and the fixed list that refreshTopicBannerList always
            // places right after it.
            topicViewBeanList.addAll(getData().subList(0, 2));
        }
        TopicViewBean titleBarViewBean = new TopicViewBean();
        titleBarViewBean.setItemEntityType(TopicViewBean.NEWS_TITLE_BAR);
        topicViewBeanList.add(titleBarViewBean);

        // hasRecommendTopicList and getRecommendTopicListViewBean still read the old data here
        // because setNewData has not run yet.
        List<TopicViewBean> newsViewBeanList = convertTopicBeanToViewBean(topicBeanList);
        if (hasRecommendTopicList()) {
            // Index 1 puts the block after the first card; with no cards it goes at 0, directly
            // after the title bar.
            newsViewBeanList.add(newsViewBeanList.isEmpty() ? 0 : 1, getRecommendTopicListViewBean());
        }
        topicViewBeanList.addAll(newsViewBeanList);
        setNewData(topicViewBeanList);
    }

    /**
     * Works like the non-HOT case above, so every head item and recommend block is dropped.
     */
    public void refreshNewsList(List<TopicBean> topicBeanList) {
        List<TopicViewBean> topicViewBeanList = new ArrayList<>();
        topicViewBeanList.addAll(convertTopicBeanToViewBean(topicBeanList));
        setNewData(topicViewBeanList);
    }
    /**
     * Appends cards at the end and leaves the head and the recommend blocks as they are.
     */
    public void addNewsLit(List<TopicBean> topicBeanList) {
        addData(convertTopicBeanToViewBean(topicBeanList));
    }

    /**
     * Only index 0 is checked, which matches where refreshTopicBannerList places the banner.
     */
    private boolean hasTopBanner() {
        List<TopicViewBean> data =getData();
        if (data.isEmpty()) {
            return false;
        } else {
            return data.get(0).getItemType() == TopicViewBean.TOPIC_BANNER;
        }
    }

    /**
     * Checks only the first news card that has a following item, so a topic block anywhere else is
     * not found. getRecommendTopicListViewBean scans by the same rule, so whenever this returns
     * true, that method returns a non-null bean.
     */
    private boolean hasRecommendTopicList() {
        List<TopicViewBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == TopicViewBean.NEWS_CARD_ITEM) {
                if (i + 1 < data.size()) {
                    return data.get(i + 1).getItemType() == TopicViewBean.RECOMMEND_TOPIC_LIST;
                }
            }
        }
        return false;
    }

    private TopicViewBean getRecommendTopicListViewBean() {
        List<TopicViewBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == TopicViewBean.NEWS_CARD_ITEM) {
                if (i + 1 < data.size()) {
                    if (data.get(i + 1).getItemType() == TopicViewBean.RECOMMEND_TOPIC_LIST) {
                        return data.get(i + 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Wraps each bean in a news card item and keeps the order; the list must be non-null, and an
     * empty list gives an empty result.
     */
    private List<TopicViewBean> convertTopicBeanToViewBean(List<TopicBean> topicBeanList) {
        List<TopicViewBean> topicViewBeanList = new ArrayList<>(topicBeanList.size());
        for (int i = 0; i < topicBeanList.size(); i++) {
            TopicViewBean newsViewBean = new TopicViewBean();
            newsViewBean.setItemEntityType(TopicViewBean.NEWS_CARD_ITEM);
            newsViewBean.setTopicBean(topicBeanList.get(i));
            topicViewBeanList.add(newsViewBean);
        }
        return topicViewBeanList;
    }

    @Override
    protected void convert(XBaseViewHolder helper, TopicViewBean item) {
        // Switches on the holder's view type, which comes from the registered item types; a type
        // with no case binds nothing.
        switch (helper.getItemViewType()) {
            case TopicViewBean.TOPIC_BANNER:
                TopicBannerViewHolderHelper.convert(helper, item.getTopicBannerList(), NewTopicListAdapter.this);
                break;
            case TopicViewBean.FIXED_TOPIC_LIST:
                FixedTopicListViewHolderHelper.convert(helper);
                break;
            case TopicViewBean.RECOMMEND_TOPIC_LIST:
                RecommendTopicViewHolderHelper.convert(helper, item.getRecommendTopicList(), NewTopicListAdapter.this);
                break;
            case TopicViewBean.NEWS_TITLE_BAR:
                // The title bar gets mSelectedSex and the adapter as its segment listener, so a
                // tap lands in onItemClick below.
                NewsTitleBarViewHolderHelper.convert(helper, mSelectedSex, NewTopicListAdapter.this);
                break;
            case TopicViewBean.NEWS_CARD_ITEM:
                NewsCardViewHolderHelper.convert(helper, item.getTopicBean(), mVideoPlayerManager, isShowOpt,this.isUserTopic);
                break;
            case TopicViewBean.RECOMMEND_FOLLOW_LIST:
            {   Log.e("RECOMMEND_FOLLOW_LIST","RECOMMEND_FOLLOW_LIST");
                RecommendFollowPeopleViewHolderHelper.convert(helper, item.getRecommendFollowList(), NewTopicListAdapter.this);
               break;
            }

        }
    }

    @Override
    public void onItemClick(String content, int position) {
        // Stored before forwarding so the next bind of the title bar shows this choice even when
        // no outer listener is set.
        mSelectedSex = content;
        if (mOnSegmentItemClickListener != null) {
            mOnSegmentItemClickListener.onItemClick(content, position);
        }
    }

    @Override
    public void onItemClick(TopicBannerEntity topicBannerEntity) {
        if (mOnBannerViewClickListener != null) {
            mOnBannerViewClickListener.onItemClick(topicBannerEntity);
        }
    }
    @Override
    public void openTopicDetail(RecommendTopicEntity recommendTopicEntity) {
        if (mOnRecommendViewClickListener != null) {
            mOnRecommendViewClickListener.openTopicDetail(recommendTopicEntity);
        }
    }

    @Override
    public void openAllTopic() {
        if (mOnRecommendViewClickListener != null) {
            mOnRecommendViewClickListener.openAllTopic();
        }
    }

    @Override
    public void openFollowDetails(UserRecoBean userRecoBean) {
        if(onRecommendFollowViewClickListener!=null){
            onRecommendFollowViewClickListener.openFollowDetails(userRecoBean);
        }
    }

    @Override
    public void startFollow(UserRecoBean userRecoBean,int position) {
        if(onRecommendFollowViewClickListener!=null){
            onRecommendFollowViewClickListener.startFollow(userRecoBean,position);
        }

    }

    public void setOnRecommendFollowViewClickListener(RecommendFollowPeopleViewHolderHelper.OnRecommendFollowViewClickListener onRecommendFollowViewClickListener) {
        this.onRecommendFollowViewClickListener = onRecommendFollowViewClickListener;
    }
}
