/*
 * Declares the largest set of void operations among these interactors, each handing its outcome to
 * a listener passed last. Three listener types appear: most methods take an IHttpListener, and
 * others require an HttpResponseListener or a BaseHttpResponseListener, so a caller must supply
 * the exact type each signature names. userInfo, search and getQuestionList are overloaded, and
 * the compiler picks the variant from the argument types.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.MakeFriendsType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface UserInteractor extends Interactor {

    void getRandQuestion(int count, IHttpListener listener);

    void randFocus(IHttpListener listener);

    void getSignCount(IHttpListener listener);

    void getWxHistory(int page, IHttpListener listener);

    /**
     * Takes a MakeFriendsType value rather than a String or int, so callers can only pass what
     * that type defines.
     */
    void getFriendList(MakeFriendsType type, IHttpListener listener);

    void getCollections(String type, int page, IHttpListener listener);

    void getFootPrints(int page, IHttpListener listener);

    void getAlbums(String id, int page, IHttpListener listener);

    void getCompanyOptions(IHttpListener listener);

    void verifyCompany(String cate, String image, String organization, IHttpListener listener);

    void verifyIdCard(String name, String idcard, IHttpListener listener);

    /**
     * Unlike verifyIdCard, which takes the name and the ID number as Strings, this variant takes
     * an int bianhao next to the ID number.
     */
    void verifyIdCardTef(int bianhao, String idCard, IHttpListener listener);

    void signRank(IHttpListener listener);

    void signList(IHttpListener listener);

    void signIn(IHttpListener listener);

    void changeAQD(Map<String, Object> params, IHttpListener listener);

    void bind(Map<String, Object> params, IHttpListener listener);

    void blockUser(String id, IHttpListener listener);


    void getvipPay(IHttpListener listener);

    void getIllegalList(int page, IHttpListener listener);

    void getZhiYou(int page, IHttpListener listener);

    void getSignPrize(int day, IHttpListener listener);

    void getUserSign(IHttpListener listener);

    void getSmsCode(String phone, String type, IHttpListener listener);

    /**
     * Every registration field is passed as a separate String in this fixed order.
     */
    void register(String phone, String pwd, String smsCode, String ip,
                  String inviteCode, String xjd, IHttpListener listener);

    void getQiNiuToken(Map<String, Object> params, IHttpListener listener);

    void login(Map<String, Object> params, IHttpListener listener);

    void userInfo(IHttpListener listener);

    /**
     * Overload of the no-argument userInfo that adds a String userId. Both report to an
     * IHttpListener.
     */
    void userInfo(String userId, IHttpListener listener);

    void complain(Map<String, Object> params, IHttpListener listener);

    void disableSayHello(int disable, IHttpListener listener);

    void getExposureList(IHttpListener listener);

    /**
     * Both arguments are int, cate then status, so swapping them still compiles and the order must
     * be kept by hand.
     */
    void setIdentificationShow(int cate, int status, IHttpListener listener);

    void getEveryTop(String type, IHttpListener listener);

    void searchGlobal(Map<String, Object> params, IHttpListener listener);

    void getUserTop(String type, IHttpListener listener);

    void updateUser(Map<String, Object> params, IHttpListener listener);

    void getHotSearchWords(IHttpListener listener);

    void changePwd(String oldPwd, String pwd, IHttpListener listener);

    /**
     * Requires a HashMap, not just a Map, plus a separate int page. The String overload below
     * takes only a key.
     */
    void search(HashMap<String, Object> params, int page, IHttpListener listener);

    void shareLimit(int limit, IHttpListener listener);

    void getLastLoginTime(String userId, IHttpListener listener);

    void resetPwd(String phone, String pwd, String smsCode, IHttpListener listener);

    void search(String key, IHttpListener listener);

    /**
     * From here on, many methods take an HttpResponseListener or a BaseHttpResponseListener
     * instead of an IHttpListener.
     */
    void getPigMsgBySea(HttpResponseListener listener);

    void authAdd(int authType, String value, String images, HttpResponseListener listener);

    void addTag(Map<String, Object> params, HttpResponseListener listener);

    void getSort(BaseHttpResponseListener listener);

    void authUser(String id, HttpResponseListener listener);

    void postPigMsgToSomeBody(Map<String, Object> params, HttpResponseListener listener);

    void getTagAllUser(String id, String type, int page, HttpResponseListener listener);

    void lookRefuseReason(int id, BaseHttpResponseListener listener);

    void updatePiPei(Map<String, Object> params, IHttpListener listener);

    void aboutMe(String id, IHttpListener listener);

    /**
     * Takes the certificates as a List<String>, after an int vdType and a String mProfession.
     */
    void aboutSave(int vdType, String mProfession, List<String> mCertificates, IHttpListener listener);

    /**
     * Takes a whole List<String> in one call, while follow below handles a single userId with a
     * boolean and a source String.
     */
    void focusMulti(List<String> list, IHttpListener listener);

    void follow(String userId, boolean follow, String source, IHttpListener listener);

    void getFocusStatus(String userId, IHttpListener listener);

    void getCirclePubRelData(Map<String, Object> params, HttpResponseListener listener);

    void getSeeMeList(int page, HttpResponseListener listener);

    void getSeeOtherList(int page, HttpResponseListener listener);

    void getArticleList(int page, HttpResponseListener listener);

    void doComment(Map<String, Object> params, HttpResponseListener listener);

    /**
     * Both arguments are int, page first and articleId second. For example, calling it as (5, 1)
     * asks for page 5 of article 1, and the compiler cannot catch a swap.
     */
    void doCommentList(int page, int articleId, HttpResponseListener listener);

    void getUserNewList(Map<String, Object> params, HttpResponseListener listener);

    void getRecoDataForYou(Map<String, Object> params, HttpResponseListener listener);

    /**
     * PayInteractor also declares getAqdData with an IHttpListener. This declaration needs an
     * HttpResponseListener.
     */
    void getAqdData(HttpResponseListener listener);

    void getIndexHost(int page, int size, HttpResponseListener listener);

    void doDianZan(int id, String type, HttpResponseListener listener);

    void answerList(int sort, BaseHttpResponseListener listener);

    void finishTask(int taskId, int type, HttpResponseListener listener);

    void answerOpera(int answerId, int opera, String reason, HttpResponseListener listener);

    void answerPigMsg(Map<String, Object> params, HttpResponseListener listener);

    void getTopicAllHost(Map<String, Object> params, HttpResponseListener listener);

    void getHostQuestion(BaseHttpResponseListener listener);

    void getTypeAll(int page, String sortId, BaseHttpResponseListener listener);

    /**
     * This overload puts bianhao first, as a String. The overload further down takes only the int
     * page and limit.
     */
    void getQuestionList(String bianhao, int page, int limit, HttpResponseListener listener);

    void saveRandQuestion(String question, HttpResponseListener listener);

    /**
     * Takes a String apiPath alongside the question id.
     */
    void deleteQuesion(String questionId, String apiPath, HttpResponseListener listener);

    void getQuestionList(int page, int limit, HttpResponseListener listener);

    void getQuestionAnswer(int page, IHttpListener listener);

    void getAnswerListOfMsgQ(Map<String, Object> params, HttpResponseListener listener);

    /**
     * The int questionId sits between two Strings, content and dfBh, so the argument order must be
     * followed exactly.
     */
    void answerQuestion(String content, int questionId, String dfBh, HttpResponseListener listener);

    /**
     * The question id and answer id are Strings, and the results are paged by page.
     */
    void getQuestionAnswerDetails(String questionId, String answerId, int page, BaseHttpResponseListener listener);

    /**
     * getFocus and getLikeNoList both take a String type and an int page, but they report to
     * different listener types.
     */
    void getFocus(String type, int page, IHttpListener listener);

    void getLikeNoList(String type, int page, HttpResponseListener listener);
}
