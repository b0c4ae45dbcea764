/*
 * Builds one request object per topic, comment, like, collection, tag or recommendation call and
 * hands it, with the caller's listener, to the inherited sendPostRequest. Every method makes
 * exactly one such call and returns nothing. Several operations share a request class and differ
 * only by the Type constant given to its constructor and by which setters are filled. TopicReq
 * serves create, delete, all, get and detail. CommentReq serves list, add, reply and delete, and
 * LikeReq serves topic and comment likes. The class declares no fields of its own, so nothing here
 * ties the calls to an order.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.net.req.AllTagReq;
import com.quavivan.zhi.net.req.CirclePubReqWrap;
import com.quavivan.zhi.net.req.CollectionReq;
import com.quavivan.zhi.net.req.CommentReq;
import com.quavivan.zhi.net.req.HotFocusReq;
import com.quavivan.zhi.net.req.HotTopicReq;
import com.quavivan.zhi.net.req.LikeReq;
import com.quavivan.zhi.net.req.MakeFriendsReqWrap;
import com.quavivan.zhi.net.req.MyImpressTagsReq;
import com.quavivan.zhi.net.req.MyTagsReq;
import com.quavivan.zhi.net.req.RecentImgReq;
import com.quavivan.zhi.net.req.RecommendTopicReq;
import com.quavivan.zhi.net.req.SearchIssueReq;
import com.quavivan.zhi.net.req.TagsReq;
import com.quavivan.zhi.net.req.TopicBannerReq;
import com.quavivan.zhi.net.req.TopicFocusReq;
import com.quavivan.zhi.net.req.TopicInfoReq;
import com.quavivan.zhi.net.req.TopicListReq;
import com.quavivan.zhi.net.req.TopicReq;

import java.util.Map;

/**
 * 话题贴
 */
public class TopicInteractorImpl extends BaseInteractorImpl implements TopicInteractor {

    @Override
    public void create(Map<String, Object> params, IHttpListener listener) {
        // The whole params map is passed on through setCreateParamsMap, and its keys and values
        // are not checked here.
        TopicReq topicReq = new TopicReq(TopicReq.Type.CREATE);
        topicReq.setCreateParamsMap(params);
        sendPostRequest(topicReq, listener);
    }

    @Override
    public void delete(String topicId, IHttpListener listener) {
        // Only the topic id is set, so the delete request carries no page or content.
        TopicReq topicReq = new TopicReq(TopicReq.Type.DELETE);
        topicReq.setTopicId(topicId);
        sendPostRequest(topicReq, listener);
    }

    @Override
    public void all(String bianHao, int page, IHttpListener listener) {
        TopicReq topicReq = new TopicReq(TopicReq.Type.ALL);
        // bianHao and page are passed through as given, with no range check on page.
        topicReq.setBianhao(bianHao);
        topicReq.setPage(page);
        sendPostRequest(topicReq, listener);
    }

    @Override
    public void get(TopicReq.Type type, int page, IHttpListener listener) {
        // The caller picks the Type, but only the page is set whatever it is; setters such as
        // setTopicId stay uncalled.
        TopicReq topicReq = new TopicReq(type);
        topicReq.setPage(page);
        sendPostRequest(topicReq, listener);
    }

    @Override
    public void detail(String topicId, IHttpListener listener) {
        // Shares TopicReq with delete; the two differ only in the Type constant.
        TopicReq topicReq = new TopicReq(TopicReq.Type.DETAIL);
        topicReq.setTopicId(topicId);
        sendPostRequest(topicReq, listener);
    }

    @Override
    public void like(String topicId, boolean isLike, IHttpListener listener) {
        // isLike goes into the constructor along with Type.TOPIC, and the id goes through
        // setTopicId; likeComment instead uses Type.COMMENT and setCommentId.
        LikeReq likeReq = new LikeReq(LikeReq.Type.TOPIC, isLike);
        likeReq.setTopicId(topicId);
        sendPostRequest(likeReq, listener);
    }

    @Override
    public void collection(String topicId, boolean isCollect, IHttpListener listener) {
        // The topic id and the isCollect flag both go straight into the constructor, and no setter
        // is used.
        sendPostRequest(new CollectionReq(topicId, isCollect), listener);
    }

    @Override
    public void searchIssue(String keyWords, int page, IHttpListener listener) {
        sendPostRequest(new SearchIssueReq(keyWords, page), listener);
    }

    @Override
    public void getComment(String topicId, int page, IHttpListener listener) {
        // Listing comments needs both the topic id and the page; adding or deleting a comment sets
        // no page.
        CommentReq commentReq = new CommentReq(CommentReq.Type.LIST);
        commentReq.setTopicId(topicId);
        commentReq.setPage(page);
        sendPostRequest(commentReq, listener);
    }

    @Override
    public void addComment(String topicId, String content, IHttpListener listener) {
        CommentReq commentReq = new CommentReq(CommentReq.Type.ADD);
        commentReq.setTopicId(topicId);
        commentReq.setContent(content);
        sendPostRequest(commentReq, listener);
    }

    @Override
    public void replayComment(String topicId, String commentId, String replyBianhao, String content, IHttpListener listener) {
        // A reply carries the topic id, the replied comment's id, and replyBianhao as comm_reply_bh.
        CommentReq commentReq = new CommentReq(CommentReq.Type.COMM_REPLAY);
        commentReq.setTopicId(topicId);
        // The replied comment's id goes through setId, the same setter delComment uses for the
        // comment to remove.
        commentReq.setId(commentId);
        commentReq.setComm_reply_bh(replyBianhao);
        commentReq.setContent(content);
        sendPostRequest(commentReq, listener);
    }

    @Override
    public void delComment(String commentId, IHttpListener listener) {
        // Deleting needs only the comment id, with no topic id set.
        CommentReq commentReq = new CommentReq(CommentReq.Type.DELETE);
        commentReq.setId(commentId);
        sendPostRequest(commentReq, listener);
    }

    @Override
    public void likeComment(String commentId, boolean isLike, IHttpListener listener) {
        LikeReq likeReq = new LikeReq(LikeReq.Type.COMMENT, isLike);
        likeReq.setCommentId(commentId);
        sendPostRequest(likeReq, listener);
    }

    @Override
    public void hot(HotFocusReq.Type type, int page, int limit, String sex, IHttpListener listener) {
        // type, page, limit and sex are passed to the HotFocusReq constructor in that order.
        sendPostRequest(new HotFocusReq(type, page, limit, sex), listener);
    }

    @Override
    public void getRecentTopicImages(String bianHao, IHttpListener iHttpListener) {
        sendPostRequest(new RecentImgReq(bianHao), iHttpListener);
    }

    @Override
    public void fetchTopicList(String topicQuery, int page, int sort, IHttpListener httpListener) {
        // The sort value is forwarded unchanged, with no check of its range.
        sendPostRequest(new TopicListReq(topicQuery, page, sort), httpListener);
    }

    @Override
    public void fetchTopicInfo(String topicQuery, IHttpListener httpListener) {
        sendPostRequest(new TopicInfoReq(topicQuery), httpListener);
    }

    @Override
    public void focusTopic(String topicQuery, IHttpListener listener) {
        sendPostRequest(new TopicFocusReq(topicQuery), listener);
    }

    @Override
    public void getHotTopicList(IHttpListener listener) {
        // The hot-topic, banner and recommend-topic requests below take no arguments, so only the
        // listener varies.
        sendPostRequest(new HotTopicReq(), listener);
    }

    @Override
    public void getTopicBannerList(IHttpListener listener) {
        sendPostRequest(new TopicBannerReq(), listener);
    }

    @Override
    public void getRecommendTopicList(IHttpListener listener) {
        sendPostRequest(new RecommendTopicReq(), listener);
    }

    @Override
    public void getAllHost(int page, int limit, IHttpListener listener) {
        // RecommendTopicReq is reused here with a Type and paging, whereas getRecommendTopicList
        // uses its no-argument constructor.
        sendPostRequest(new RecommendTopicReq(RecommendTopicReq.Type.ALL_HOST, page, limit), listener);
    }

    @Override
    public void getMyFocusHost(int page, int limit, IHttpListener listener) {
        sendPostRequest(new RecommendTopicReq(RecommendTopicReq.Type.MY_FOCUS_HOST, page, limit), listener);
    }

    @Override
    public void getTags(String bianHao,IHttpListener httpListener) {
        sendPostRequest(new TagsReq(bianHao), httpListener);
    }

    @Override
    public void getMyTags(String bianHao,IHttpListener httpListener) {
        sendPostRequest(new MyTagsReq(bianHao), httpListener);
    }

    @Override
    public void getImpressTags(String user_bh,IHttpListener httpListener) {
        // user_bh is passed the same way bianHao is in getTags and getMyTags.
        sendPostRequest(new MyImpressTagsReq(user_bh), httpListener);
    }

    @Override
    public void getCirclePubRelData(Map<String, Object> params, IHttpListener httpListener) {
        // The params map goes into a request class nested in CirclePubReqWrap, without being read
        // here.
        sendPostRequest(new CirclePubReqWrap.CirclePubRelCircleReq(params), httpListener);
    }
    /**
     * This method and getAllTag take an HttpResponseListener rather than an IHttpListener, yet
     * both pass it to the same sendPostRequest.
     */
    @Override
    public void getRecommendDataForYou(Map<String, Object> params,
                                       HttpResponseListener httpResponseListener) {
        // 获取为你推荐的数据
        sendPostRequest(new MakeFriendsReqWrap.RecoForYouReq(params), httpResponseListener);
    }
    @Override
    public void getAllTag(int mPageIndex,
                          HttpResponseListener pageHttpResponseListener) {
        // The page index is the only input, and no limit is sent.
        sendPostRequest(new AllTagReq(mPageIndex), pageHttpResponseListener);
    }
}
