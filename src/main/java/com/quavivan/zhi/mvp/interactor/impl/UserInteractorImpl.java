/*
 * Implements UserInteractor by turning each call into a new request object from the net.req
 * package and passing it, with the caller's listener, to the inherited sendPostRequest. The class
 * has no fields, so calls share no state and may come in any order. Results reach callers only
 * through the listener they pass in. Most methods hand their arguments straight to a request
 * constructor. A few add a parameter after construction (getSignPrize, disableSayHello), reorder
 * arguments (register) or fix one argument to a constant (getTagAllUser, getQuestionAnswer,
 * getQuestionAnswerDetails).
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.AQDReq;
import com.quavivan.zhi.net.req.AboutMeReq;
import com.quavivan.zhi.net.req.AboutSaveReq;
import com.quavivan.zhi.net.req.AddQuestionReq;
import com.quavivan.zhi.net.req.AddTagReq;
import com.quavivan.zhi.net.req.AllHostReq;
import com.quavivan.zhi.net.req.AnswerDetailsReq;
import com.quavivan.zhi.net.req.AnswerListReq;
import com.quavivan.zhi.net.req.AnswerReq;
import com.quavivan.zhi.net.req.AuthAddReq;
import com.quavivan.zhi.net.req.AuthUserReq;
import com.quavivan.zhi.net.req.BindLoginReq;
import com.quavivan.zhi.net.req.BlockUserReq;
import com.quavivan.zhi.net.req.ChangePwdReq;
import com.quavivan.zhi.net.req.CirclePubReqWrap;
import com.quavivan.zhi.net.req.CommentListReq;
import com.quavivan.zhi.net.req.CompanyOptionsReq;
import com.quavivan.zhi.net.req.ComplainReq;
import com.quavivan.zhi.net.req.ContentCommentReq;
import com.quavivan.zhi.net.req.DeleteQuestionReq;
import com.quavivan.zhi.net.req.DianZanReq;
import com.quavivan.zhi.net.req.ExposureListReq;
import com.quavivan.zhi.net.req.FangKeSeeMeReq;
import com.quavivan.zhi.net.req.FangKeSeeOtherReq;
import com.quavivan.zhi.net.req.FinishTaskReq;
import com.quavivan.zhi.net.req.FocusMultiReq;
import com.quavivan.zhi.net.req.FocusStatusReq;
import com.quavivan.zhi.net.req.FollowReq;
import com.quavivan.zhi.net.req.FriendCircleReq;
import com.quavivan.zhi.net.req.GetArticleReq;
import com.quavivan.zhi.net.req.GetFocusReq;
import com.quavivan.zhi.net.req.GetLoginTimeReq;
import com.quavivan.zhi.net.req.GetQuestionReq;
import com.quavivan.zhi.net.req.GetWxJlReq;
import com.quavivan.zhi.net.req.GlobalSearchReq;
import com.quavivan.zhi.net.req.HostQuestionReq;
import com.quavivan.zhi.net.req.HotWordReq;
import com.quavivan.zhi.net.req.IdentificationShowReq;
import com.quavivan.zhi.net.req.IllegalReq;
import com.quavivan.zhi.net.req.LoginReq;
import com.quavivan.zhi.net.req.MakeFriendsReq;
import com.quavivan.zhi.net.req.MakeFriendsReqWrap;
import com.quavivan.zhi.net.req.MyZhiYouReq;
import com.quavivan.zhi.net.req.OneKeySayHelloReq;
import com.quavivan.zhi.net.req.OperaReq;
import com.quavivan.zhi.net.req.PigMsgAnsReqWrap;
import com.quavivan.zhi.net.req.PigMsgReqWrap;
import com.quavivan.zhi.net.req.PointChangeReq;
import com.quavivan.zhi.net.req.QiNiuTokenReq;
import com.quavivan.zhi.net.req.QuestionReq;
import com.quavivan.zhi.net.req.RandFocusReq;
import com.quavivan.zhi.net.req.RandQuestionReq;
import com.quavivan.zhi.net.req.ReasonReq;
import com.quavivan.zhi.net.req.RegisterReq;
import com.quavivan.zhi.net.req.ResetPwdReq;
import com.quavivan.zhi.net.req.SearchUserReq;
import com.quavivan.zhi.net.req.ShareLimitReq;
import com.quavivan.zhi.net.req.SignCountReq;
import com.quavivan.zhi.net.req.SignInReq;
import com.quavivan.zhi.net.req.SignListReq;
import com.quavivan.zhi.net.req.SignPrizeReq;
import com.quavivan.zhi.net.req.SignRankListReq;
import com.quavivan.zhi.net.req.SmsCodeReq;
import com.quavivan.zhi.net.req.TagAllUserReq;
import com.quavivan.zhi.net.req.TagSortReq;
import com.quavivan.zhi.net.req.TypeAllReq;
import com.quavivan.zhi.net.req.UpdatePiPeiReq;
import com.quavivan.zhi.net.req.UpdateUserReq;
import com.quavivan.zhi.net.req.UserAlbumsReq;
import com.quavivan.zhi.net.req.UserCollectionsReq;
import com.quavivan.zhi.net.req.UserEveryReq;
import com.quavivan.zhi.net.req.UserFootPrintReq;
import com.quavivan.zhi.net.req.UserInfoReq;
import com.quavivan.zhi.net.req.UserSigReq;
import com.quavivan.zhi.net.req.UserTopReq;
import com.quavivan.zhi.net.req.VerifyCompanyReq;
import com.quavivan.zhi.net.req.VerifyIdCardRefReq;
import com.quavivan.zhi.net.req.VerifyIdCardReq;
import com.quavivan.zhi.net.req.VipPayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method returns void and follows one pattern: build a new request, then call
 * sendPostRequest with it and the given listener. No argument is validated in this class, so null,
 * empty or out-of-range values go out as passed.
 */
public class UserInteractorImpl extends BaseInteractorImpl implements UserInteractor {

    /**
     * count goes into RandQuestionReq unchecked, so a zero or negative count is sent as given.
     */
    @Override
    public void getRandQuestion(int count, IHttpListener listener) {
        sendPostRequest(new RandQuestionReq(count), listener);
    }

    /**
     * No caller input reaches this request; it is built from the no-argument RandFocusReq
     * constructor.
     */
    @Override
    public void randFocus(IHttpListener listener) {
        sendPostRequest(new RandFocusReq(), listener);
    }

    @Override
    public void getSignCount(IHttpListener listener) {
        sendPostRequest(new SignCountReq(), listener);
    }

    /**
     * The page number is forwarded as is. Here and in the other paged methods (getFootPrints,
     * getIllegalList, getZhiYou, getSeeMeList, getArticleList) this class never checks that it is
     * positive.
     */
    @Override
    public void getWxHistory(int page, IHttpListener listener) {
        sendPostRequest(new GetWxJlReq(page), listener);
    }

    /**
     * The MakeFriendsType value goes to MakeFriendsReq without conversion, and a null type is not
     * rejected here.
     */
    @Override
    public void getFriendList(MakeFriendsType type, IHttpListener listener) {
        sendPostRequest(new MakeFriendsReq(type), listener);
    }

    /**
     * type is a free string passed through with the page; this class keeps no list of allowed
     * values.
     */
    @Override
    public void getCollections(String type, int page, IHttpListener listener) {
        sendPostRequest(new UserCollectionsReq(type, page), listener);
    }

    @Override
    public void getFootPrints(int page, IHttpListener listener) {
        sendPostRequest(new UserFootPrintReq(page), listener);
    }

    /**
     * id and page reach UserAlbumsReq in the same order as the parameters.
     */
    @Override
    public void getAlbums(String id, int page, IHttpListener listener) {
        sendPostRequest(new UserAlbumsReq(id, page), listener);
    }

    @Override
    public void getCompanyOptions(IHttpListener listener) {
        sendPostRequest(new CompanyOptionsReq(), listener);
    }

    /**
     * The three strings keep their parameter order (cate, image, organization) when passed to
     * VerifyCompanyReq.
     */
    @Override
    public void verifyCompany(String cate, String image, String organization, IHttpListener listener) {
        sendPostRequest(new VerifyCompanyReq(cate, image, organization), listener);
    }

    @Override
    public void verifyIdCard(String name, String idcard, IHttpListener listener) {
        sendPostRequest(new VerifyIdCardReq(name, idcard), listener);
    }

    /**
     * Unlike verifyIdCard, this variant sends an int bianhao with the id card instead of a name.
     * Both forward their values unchanged.
     */
    @Override
    public void verifyIdCardTef(int bianhao, String idCard, IHttpListener listener) {
        sendPostRequest(new VerifyIdCardRefReq(bianhao, idCard), listener);
    }

    @Override
    public void signRank(IHttpListener listener) {
        sendPostRequest(new SignRankListReq(), listener);
    }

    @Override
    public void signList(IHttpListener listener) {
        sendPostRequest(new SignListReq(), listener);
    }

    /**
     * signIn, signList, signRank and getSignCount all use no-argument constructors, so nothing
     * from the caller goes into those requests.
     */
    @Override
    public void signIn(IHttpListener listener) {
        sendPostRequest(new SignInReq(), listener);
    }

    /**
     * The params map is wrapped in PointChangeReq unchanged. ChangeAQDPresenter reads its "type"
     * entry to decide how to treat the answer, so this method must leave the map as it is.
     */
    @Override
    public void changeAQD(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new PointChangeReq(params), listener);
    }

    /**
     * As with login, complain and updateUser, the map's keys and values are set entirely by the
     * caller. This method only wraps the map in its request.
     */
    @Override
    public void bind(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new BindLoginReq(params), listener);
    }

    /**
     * The id is forwarded as a string without any check that it is empty.
     */
    @Override
    public void blockUser(String id, IHttpListener listener) {
        sendPostRequest(new BlockUserReq(id), listener);
    }

    @Override
    public void getvipPay(IHttpListener listener) {
        sendPostRequest(new VipPayReq(), listener);
    }

    @Override
    public void getIllegalList(int page, IHttpListener listener) {
        sendPostRequest(new IllegalReq(page), listener);
    }

    /**
     * Paged like getIllegalList, with a single page argument and nothing else.
     */
    @Override
    public void getZhiYou(int page, IHttpListener listener) {
        sendPostRequest(new MyZhiYouReq(page), listener);
    }

    /**
     * day is the reward's rec_id.
     */
    @Override
    public void getSignPrize(int day, IHttpListener listener) {
        // The request starts empty, and its only parameter is added afterwards with addParams. The
        // "rec_id" key is spelled out only in this method.
        SignPrizeReq req = new SignPrizeReq();
        req.addParams("rec_id", day);
        sendPostRequest(req, listener);
    }

    @Override
    public void getUserSign(IHttpListener listener) {
        sendPostRequest(new UserSigReq(), listener);
    }

    @Override
    public void getSmsCode(String phone, String type, IHttpListener listener) {
        sendPostRequest(new SmsCodeReq(phone, type), listener);
    }

    /**
     * The caller passes (phone, pwd, smsCode, ip, inviteCode, xjd); RegisterReq takes the invite
     * code before the ip.
     */
    @Override
    public void register(String phone, String pwd, String smsCode, String ip,
                         String inviteCode, String xjd, IHttpListener listener) {
        // The swapped positions of ip and inviteCode in this call are what put each value in the
        // right constructor slot. If either parameter list changes, this call must change with it.
        sendPostRequest(new RegisterReq(phone, pwd, smsCode, inviteCode, ip, xjd), listener);
    }

    /**
     * ChatPresenter.onSendImage calls getQiNiuToken on a UserInteractor with a map holding
     * upload_type, ext and num. That map is passed into QiNiuTokenReq unchanged.
     */
    @Override
    public void getQiNiuToken(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new QiNiuTokenReq(params), listener);
    }

    @Override
    public void login(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new LoginReq(params), listener);
    }

    /**
     * With no argument, UserInfoReq is built from its no-argument constructor. The overload below
     * passes a userId instead.
     */
    @Override
    public void userInfo(IHttpListener listener) {
        sendPostRequest(new UserInfoReq(), listener);
    }

    @Override
    public void userInfo(String userId, IHttpListener listener) {
        sendPostRequest(new UserInfoReq(userId), listener);
    }

    @Override
    public void complain(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new ComplainReq(params), listener);
    }

    @Override
    public void disableSayHello(int disable, IHttpListener listener) {
        // The int is stored under "say_hello_setting" exactly as passed. No mapping happens here,
        // so the caller's value is what gets sent.
        OneKeySayHelloReq req = new OneKeySayHelloReq();
        req.addParams("say_hello_setting", disable);
        sendPostRequest(req, listener);
    }

    @Override
    public void getExposureList(IHttpListener listener) {
        sendPostRequest(new ExposureListReq(), listener);
    }

    /**
     * cate and status are both ints and go to IdentificationShowReq in that order.
     */
    @Override
    public void setIdentificationShow(int cate, int status, IHttpListener listener) {
        sendPostRequest(new IdentificationShowReq(cate, status), listener);
    }

    /**
     * getEveryTop and getUserTop both take one type string but build different request classes,
     * UserEveryReq and UserTopReq.
     */
    @Override
    public void getEveryTop(String type, IHttpListener listener) {
        sendPostRequest(new UserEveryReq(type), listener);
    }

    @Override
    public void searchGlobal(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new GlobalSearchReq(params), listener);
    }

    @Override
    public void getUserTop(String type, IHttpListener listener) {
        sendPostRequest(new UserTopReq(type), listener);
    }

    @Override
    public void updateUser(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new UpdateUserReq(params), listener);
    }

    @Override
    public void getHotSearchWords(IHttpListener listener) {
        sendPostRequest(new HotWordReq(), listener);
    }

    /**
     * changePwd sends the old and the new password. resetPwd below instead sends phone, new
     * password and sms code, in that order.
     */
    @Override
    public void changePwd(String oldPwd, String pwd, IHttpListener listener) {
        sendPostRequest(new ChangePwdReq(oldPwd, pwd), listener);
    }

    /**
     * This overload takes a HashMap rather than a Map, so callers must pass that concrete type. It
     * builds SearchUserReq with the map and page; the other overload builds it from a single key
     * string.
     */
    @Override
    public void search(HashMap<String, Object> params, int page, IHttpListener listener) {
        sendPostRequest(new SearchUserReq(params, page), listener);
    }

    @Override
    public void shareLimit(int limit, IHttpListener listener) {
        // The int limit goes to ShareLimitReq without any range check here.
        sendPostRequest(new ShareLimitReq(limit), listener);
    }

    @Override
    public void getLastLoginTime(String userId, IHttpListener listener) {
        sendPostRequest(new GetLoginTimeReq(userId), listener);
    }

    @Override
    public void resetPwd(String phone, String pwd, String smsCode, IHttpListener listener) {
        sendPostRequest(new ResetPwdReq(phone, pwd, smsCode), listener);
    }

    @Override
    public void search(String key, IHttpListener listener) {
        sendPostRequest(new SearchUserReq(key), listener);
    }

    /**
     * From here on most methods take HttpResponseListener or BaseHttpResponseListener instead of
     * IHttpListener, following the interface's declarations. Each is still handed to the same
     * sendPostRequest.
     */
    @Override
    public void getPigMsgBySea(HttpResponseListener listener) {
        sendPostRequest(new PigMsgReqWrap.GetSeaPigMsg(), listener);
    }

    /**
     * authType, value and images keep their parameter order; images is passed as one string.
     */
    @Override
    public void authAdd(int authType, String value, String images, HttpResponseListener listener) {
        sendPostRequest(new AuthAddReq(authType, value, images), listener);
    }

    @Override
    public void addTag(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new AddTagReq(params), listener);
    }

    @Override
    public void getSort(BaseHttpResponseListener listener) {
        sendPostRequest(new TagSortReq(), listener);
    }

    @Override
    public void authUser(String id, HttpResponseListener listener) {
        sendPostRequest(new AuthUserReq(id), listener);
    }

    @Override
    public void postPigMsgToSomeBody(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new PigMsgReqWrap.PostPigMsgToSomeBody(params), listener);
    }

    /**
     * The fourth argument to TagAllUserReq is always 0 here, so callers cannot choose it.
     */
    @Override
    public void getTagAllUser(String id, String type, int page, HttpResponseListener listener) {
        sendPostRequest(new TagAllUserReq(id, type, page, 0), listener);
    }

    @Override
    public void lookRefuseReason(int id, BaseHttpResponseListener listener) {
        sendPostRequest(new ReasonReq(id), listener);
    }

    @Override
    public void updatePiPei(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new UpdatePiPeiReq(params), listener);
    }

    @Override
    public void aboutMe(String id, IHttpListener listener) {
        sendPostRequest(new AboutMeReq(id), listener);
    }

    @Override
    public void aboutSave(int vdType, String mProfession, List<String> mCertificates, IHttpListener listener) {
        sendPostRequest(new AboutSaveReq(vdType, mProfession, mCertificates), listener);
    }

    /**
     * The list is forwarded as given, and an empty or null list is not checked here.
     */
    @Override
    public void focusMulti(List<String> list, IHttpListener listener) {
        sendPostRequest(new FocusMultiReq(list), listener);
    }

    /**
     * One request class serves both true and false, with the boolean as its second argument and
     * source as its third.
     */
    @Override
    public void follow(String userId, boolean follow, String source, IHttpListener listener) {
        sendPostRequest(new FollowReq(userId, follow, source), listener);
    }

    @Override
    public void getFocusStatus(String userId, IHttpListener listener) {
        sendPostRequest(new FocusStatusReq(userId), listener);
    }

    /**
     * The nested request classes of CirclePubReqWrap, MakeFriendsReqWrap, PigMsgReqWrap and
     * PigMsgAnsReqWrap are used like the top-level ones: each wraps the caller's map or takes no
     * arguments.
     */
    @Override
    public void getCirclePubRelData(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new CirclePubReqWrap.CirclePubRelCircleReq(params), listener);
    }

    @Override
    public void getSeeMeList(int page, HttpResponseListener listener) {
        sendPostRequest(new FangKeSeeMeReq(page), listener);
    }

    @Override
    public void getSeeOtherList(int page, HttpResponseListener listener) {
        sendPostRequest(new FangKeSeeOtherReq(page), listener);
    }

    @Override
    public void getArticleList(int page, HttpResponseListener listener) {
        sendPostRequest(new GetArticleReq(page), listener);
    }

    @Override
    public void doComment(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new ContentCommentReq(params), listener);
    }

    /**
     * The page comes before articleId, matching the CommentListReq constructor.
     */
    @Override
    public void doCommentList(int page, int articleId, HttpResponseListener listener) {
        sendPostRequest(new CommentListReq(page, articleId), listener);
    }

    @Override
    public void getUserNewList(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new MakeFriendsReqWrap.NewADDVipReq(params), listener);
    }

    @Override
    public void getRecoDataForYou(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new MakeFriendsReqWrap.RecoForYouReq(params), listener);
    }

    @Override
    public void getAqdData(HttpResponseListener listener) {
        sendPostRequest(new AQDReq(), listener);
    }

    /**
     * Unlike the other paged methods, the caller supplies both page and size.
     */
    @Override
    public void getIndexHost(int page, int size, HttpResponseListener listener) {
        sendPostRequest(new FriendCircleReq(page, size), listener);
    }

    /**
     * The int id and the type string go to DianZanReq in that order.
     */
    @Override
    public void doDianZan(int id, String type, HttpResponseListener listener) {
        sendPostRequest(new DianZanReq(id, type), listener);
    }

    @Override
    public void answerList(int sort, BaseHttpResponseListener listener) {
        sendPostRequest(new AnswerListReq(sort), listener);
    }

    @Override
    public void finishTask(int taskId, int type, HttpResponseListener listener) {
        sendPostRequest(new FinishTaskReq(taskId, type), listener);
    }

    /**
     * answerId, opera and reason go to OperaReq together; reason is passed as is, even when null.
     */
    @Override
    public void answerOpera(int answerId, int opera, String reason, HttpResponseListener listener) {
        sendPostRequest(new OperaReq(answerId, opera, reason), listener);
    }

    @Override
    public void answerPigMsg(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new PigMsgReqWrap.AnswerPigMsg(params), listener);
    }

    @Override
    public void getTopicAllHost(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new AllHostReq(params), listener);
    }

    @Override
    public void getHostQuestion(BaseHttpResponseListener listener) {
        sendPostRequest(new HostQuestionReq(), listener);
    }

    @Override
    public void getTypeAll(int page, String sortId, BaseHttpResponseListener listener) {
        sendPostRequest(new TypeAllReq(page, sortId), listener);
    }

    /**
     * Two overloads share this name. This one passes bianhao as the first GetQuestionReq argument;
     * the one further down passes only page and limit.
     */
    @Override
    public void getQuestionList(String bianhao, int page, int limit, HttpResponseListener listener) {
        sendPostRequest(new GetQuestionReq(bianhao, page, limit), listener);
    }

    @Override
    public void saveRandQuestion(String question, HttpResponseListener listener) {
        sendPostRequest(new AddQuestionReq(question), listener);
    }

    /**
     * The caller supplies apiPath alongside the question id, and both go into DeleteQuestionReq.
     */
    @Override
    public void deleteQuesion(String questionId, String apiPath, HttpResponseListener listener) {
        sendPostRequest(new DeleteQuestionReq(questionId, apiPath), listener);
    }

    @Override
    public void getQuestionList(int page, int limit, HttpResponseListener listener) {
        sendPostRequest(new GetQuestionReq(page, limit), listener);
    }

    @Override
    public void getQuestionAnswer(int page, IHttpListener listener) {
        // The second QuestionReq argument is fixed at 10, so callers set only the page.
        sendPostRequest(new QuestionReq(page, 10), listener);
    }

    @Override
    public void getAnswerListOfMsgQ(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new PigMsgAnsReqWrap.GetAnswerListOfMsgQ(params), listener);
    }

    /**
     * content, questionId and dfBh keep their parameter order in AnswerReq.
     */
    @Override
    public void answerQuestion(String content, int questionId, String dfBh, HttpResponseListener listener) {
        sendPostRequest(new AnswerReq(content, questionId, dfBh), listener);
    }

    @Override
    public void getQuestionAnswerDetails(String questionId, String answerId, int page, BaseHttpResponseListener listener) {
        // The last AnswerDetailsReq argument is always 0 here.
        sendPostRequest(new AnswerDetailsReq(questionId, answerId, page, 0), listener);
    }

    @Override
    public void getFocus(String type, int page, IHttpListener listener) {
        sendPostRequest(new GetFocusReq(type, page), listener);
    }

    /**
     * getLikeNoList builds the same GetFocusReq(type, page) as getFocus; the two differ only in
     * the listener type they accept.
     */
    @Override
    public void getLikeNoList(String type, int page, HttpResponseListener listener) {
        sendPostRequest(new GetFocusReq(type, page), listener);
    }
}
