/*
 * Declares twenty-nine void operations, extending Interactor, and each passes its outcome to a
 * listener given as the last argument. Most take an IHttpListener, but getAllTag and
 * getRecommendDataForYou require an HttpResponseListener. The modes for get and hot come from the
 * nested Type types of TopicReq and HotFocusReq. create, getRecommendDataForYou and
 * getCirclePubRelData take open parameter Maps.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.HotFocusReq;
import com.quavivan.zhi.net.req.TopicReq;

import java.util.Map;

/**
 * 话题相关用户交互接口
 */
public interface TopicInteractor extends Interactor {
    void fetchTopicInfo(String topicId, IHttpListener listener);

    void fetchTopicList(String topicQuery, int page, int sort, IHttpListener listener);

    /**
     * The parameter named latest is typed TopicReq.Type, so it accepts any value of that type.
     */
    void get(TopicReq.Type latest, int page, IHttpListener listener);

    /**
     * The mode comes from HotFocusReq.Type, and sex is passed as a separate String alongside page
     * and limit.
     */
    void hot(HotFocusReq.Type type, int page, int limit, String sex, IHttpListener listener);

    void searchIssue(String keyword, int page, IHttpListener listener);

    void focusTopic(String topicId, IHttpListener listener);

    void all(String userId, int page, IHttpListener listener);

    /**
     * like, collection and likeComment each take a String id followed by a boolean flag.
     */
    void like(String topicId, boolean like, IHttpListener listener);

    void delComment(String commentId, IHttpListener listener);

    void getAllHost(int page, int size, IHttpListener listener);

    void getMyTags(String userId, IHttpListener listener);

    void getTags(String userId, IHttpListener listener);

    void getImpressTags(String userId, IHttpListener listener);

    void delete(String topicId, IHttpListener listener);

    void collection(String topicId, boolean collection, IHttpListener listener);

    void create(Map<String, Object> params, IHttpListener listener);

    void detail(String topicId, IHttpListener listener);

    void addComment(String topicId, String content, IHttpListener listener);

    /**
     * Takes three Strings, the topic id, the comment id and replyBianhao, before the content.
     */
    void replayComment(String topicId, String commentId, String replyBianhao, String content, IHttpListener listener);

    void likeComment(String commentId, boolean like, IHttpListener listener);

    void getComment(String topicId, int page, IHttpListener listener);

    void getAllTag(int page, HttpResponseListener listener);

    void getRecommendDataForYou(Map<String, Object> params, HttpResponseListener listener);

    /**
     * UserInteractor declares a method of the same name with the same Map argument, but there it
     * takes an HttpResponseListener instead of an IHttpListener.
     */
    void getCirclePubRelData(Map<String, Object> params, IHttpListener listener);

    void getMyFocusHost(int page, int size, IHttpListener listener);

    void getHotTopicList(IHttpListener listener);

    void getRecommendTopicList(IHttpListener listener);

    void getTopicBannerList(IHttpListener listener);

    void getRecentTopicImages(String userId, IHttpListener listener);
}
