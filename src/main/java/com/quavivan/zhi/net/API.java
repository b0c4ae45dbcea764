/*
 * Holds the server's endpoint paths as string constants, with BASE_URL as the shared host prefix.
 * Request classes return BASE_URL from getBaseUrl and one of these paths from getApi; AQDReq, for
 * example, returns PAY.AQD_PAY. The nested interfaces group paths by app feature, not by their
 * first path segment, so a group such as USER also holds article/ and task/ paths. Several
 * constants, across groups and at the top level, hold the same path string, so editing one leaves
 * its twins unchanged. Every path is a string literal and is therefore inlined into the calling
 * classes at compile time.
 */
package com.quavivan.zhi.net;

/**
 * 接口路径
 */
public interface API {
        /**
         * Read once, when API is first initialised: the system property zhi.api.url replaces the
         * built-in host, so it must be set before any code touches API, and changing it afterwards
         * has no effect. Because the value comes from a method call it is not a compile-time
         * constant, unlike every path below. The default ends with a slash and none of the paths
         * starts with one.
         */
        String BASE_URL = System.getProperty("zhi.api.url", "https://apipro.youzhi.club/api/");
    //公共接口
    interface PUBLIC {
        String QINIU_TOKEN = "public/oss_token";//获取七牛token
    }

    //广场相关接口
    interface TOPIC {
        String TOPIC_BANNER_LIST = "banner/list";//获取广场轮搬图片列表
        /**
         * Same path string as the top-level URL_CIRCLE_PUB_REL_TOPIC_DATA.
         */
        String HOT_HOST = "topic/hot_host";//获取热门话题-标签
        String TOPIC_INFO = "topic/topic_info";//获取话题详情
        String TOPIC_LIST = "topic/topic_list";//通过类型查询相关用户发布话题列表
        String TOPIC_IMAGES = "topic/topic_images";//	通过类型或用户查询相关用户话图片列表
        String TOPIC_HOT = "topic/topic_hot";//获取热门话题列表
        String TOPIC_NEARBY = "topic/topic_nearby";//获取附近话题
        /**
         * Same path string as the top-level URL_CIRCLE_DOC_PUB.
         */
        String TOPIC_POST = "topic/topic_post";//发布话题
        /**
         * Same path string as the top-level URL_CIRCLE_PUB_GIVE_LIKE.
         */
        String LIKE_TOPIC = "topic/topic_like";//点赞取消赞
        String TOPIC_COLLECTION = "topic/topic_collection";//话题收藏
        String COMMENT = "topic/topic_comment";//评论话题
        String TOPIC_DEL = "topic/topic_del";//删除话题
        String TOPIC_COMM_ALL = "topic/topic_comm_all";//评论列表
        String TOPIC_COMM_DEL = "topic/topic_comment_del";//评论删除
        String LIKE_COMMENT = "topic/topic_comm_like";//评论点赞取消赞
        String FOCUS_HOST = "topic/focus_host";//	关注/取消关注标签
        String MY_FOCUS_HOST = "topic/my_focus_host";//获取我关注的标签
        String RECOMMEND_HOST = "topic/recommend_host";//系统推荐关注话题
        /**
         * Same path string as the top-level API.ALL_HOST; AllHostReq uses that constant, not this
         * one.
         */
        String ALL_HOST = "topic/all_host";//获取全部话题列表
        String HOST_INFO = "topic/host_info";//话题详情
        /**
         * From here on TOPIC holds perfect/ and perfect-june/ paths, so the group name does not
         * predict the prefix.
         */
        String ALL_TAG = "perfect/tag/alls";//获取全部标签
        String SEARCH_ISSUE = "topic/topic_host";//话题搜索
        /**
         * AuthAddReq posts here and names its value parameter according to auth_type.
         */
        String ZHIMA_AUTH = "perfect/auth/add";//完美信息认证
        String HOT_QUESTION = "perfect-june/question/hot";//热门大家问问题列表
    }

    //用户资料相关接口
    interface INFO {
        String USER_NEW_LIST = "info/user_new_list";//新动态列表
        String UPDATE_PI_PEI = "info/update_pipei";//修改头像个性签名
        /**
         * INFO mixes info/, chat/v2/, user/ and perfect-june/ paths; the chat/v2/question family
         * (REASON, OPERA, ANSWERLIST, ANSWER, QUESTION_LIST) is spread through it, and
         * AnswerListReq and AnswerReq use ANSWERLIST and ANSWER.
         */
        String REASON = "chat/v2/question/answer/see";//查看理由
        String USER_ALBUM = "info/hy_images_all";//相册
        String OPERA = "chat/v2/question/answer/opera";//操作理由
        /**
         * Same path string as the top-level URL_USER_EDIT_APPLY.
         */
        String UPDATE_USER = "info/info_update";//修改用户信息
        String SEARCH_GLOBAL = "info/search_global";//综合搜索
        String USER_TOP = "info/user_top";//置顶
        String DYNAMICS_ALL = "info/dynamics_all";//查看我的全部动态
        String USER_TOP_LIST = "info/user_top_list";//置顶用户列表
        /**
         * COMPANY_OPTIONS and VERIFY_COMPANY sit under the user/ prefix although they are listed
         * in INFO.
         */
        String COMPANY_OPTIONS = "user/identification_options";//公司认证
        String SEARCH_ALL = "info/search_all";//全国搜索
        String RAND_QUESTION = "chat/v2/get-rand-question";//匹配用户的问题
        String HOT_WORD = "info/search_hot";//搜索时热搜接口
        String VERIFY_IDCARD = "info/certification";//身份认证
        String HY_INFO = "info/hy_info";//会员身份信息
        /**
         * AddQuestionReq posts here, sending the question text under the key con.
         */
        String ADD_QUESTION = "chat/v2/add-question";//添加问题
        String ANSWERLIST = "chat/v2/question/answer/list";//回答列表
        String SEARCH_SIM = "info/search_sim";//相似用户搜索
        String ANSWER = "chat/v2/question/answer";//回答问题
        String QUESTION_LIST = "chat/v2/question/list";//问题列表
        String VERIFY_COMPANY = "user/identification_save";//公司认证提交
        String LOGIN_TIME = "info/login_time";
        String FOCUS_STATUS = "info/focus_status";
        /**
         * Shares the perfect-june/question prefix with TOPIC.HOT_QUESTION and the top-level URL_
         * constants.
         */
        String DELETE_QUESTION = "perfect-june/question/del";
    }

    //商城相关接口
    interface MALL {
        String INDEX = "mall/index";//首页
        String INFO = "mall/info";//商品详情
        String CART = "mall/mall_carts";//购物车
        String MALL_SEARCH = "mall/search";//搜索
        String MALL_TYPE_INFO = "mall/mall_type_info";
    }

    //用户相关接口
    interface USER {
        String REGISTER = "user/register";//注册
        String LOGIN = "user/login";//密码登录
        String AT_ME = "user/user_at_me";//@我
        String CHANGE_PWD = "user/change_pass";//修改密码
        String USER_INFO = "user/user_info";//用户详情
        String SIGN_IN = "user/user_sign_in";//签到
        String SIGN_RANK = "user/sign_rank";//签到排行
        String USER_COLLECTIONS = "user/my_all_post";//用户收藏
        String USER_FOOT_PRINT = "user/user_my_foot";//用户足迹
        String COMPLAIN = "user/complain";//举报
        /**
         * BlockUserReq also posts to this path, with type set to addblack, so one path serves both
         * following and blocking.
         */
        String FOLLOW = "user/focus_on";//关注
        String GET_FOCUS = "user/get_focus";//获取关注或粉丝(二合一接口)
        String GET_USERSIG = "chat_group/user_sign";//获取腾讯云通讯sig值
        String RAND_FOCUS = "user/rand_focus";//用户推荐关注
        String IMPRESS_TAGS = "user/impression_list";//印象标签
        String TAGS = "user/tags";
        String QUESTION = "index/question";
        String FINISH_TASK = "task/finishtask";
        String GET_WXJL = "chat/wechat_exchange_history";
        /**
         * ABOUT_ME is read by AboutMeReq and ABOUT_SAVE is written by AboutSaveReq.
         */
        String ABOUT_ME = "user/about_me";
        String ABOUT_SAVE = "user/about_save";
        String MY_TAGS = "perfect/tag/user";
        String SET_IDENTIFICATION_SHOW = "user/identification_show";
        String RESET_PWD = "user/for_get_pass";
        /**
         * The article/ paths from here to COMMENT are grouped under USER although they carry no
         * user/ prefix.
         */
        String COMMENT_LIST = "article/comm_all";
        String ARTICLE = "article/list";
        String COMMEN_LIKE = "article/comm_like";
        String COMMENT = "article/comment";
        String TRF_SHENFEN = "august/idcard/force";
        String POINT_TO_AQD = "user/point_to_aqd";
        String FOCUS_MULTI = "user/focus_multi";
        /**
         * BindLoginReq posts its caller-built parameter map here.
         */
        String OAUTH = "user/oauth";
        String SHARE_LIMIT = "chat/share_limit";
        String ILLEGAL_LIST = "user/illegal_list";
    }

    //短信相关接口
    interface SMS {
        String SMS_CODE = "sms/reg_send";//验证码获取
    }

    //启动相关接口
    interface START {
        String START = "start";//启动
    }

    //推荐人相关接口
    interface FIND_PEOPLE {
        String HOST_TYPE = "topic/host_type";

        String RECOMMEND_TAG = "perfect/tag/rand";
    }

    //AQD相关接口
    interface PAY {
        /**
         * PAY also holds the task/ path POINT_HISTORY; AQD_PAY is the path AQDReq requests.
         */
        String ORDER_AQD_HIS = "pay/order_aqd_his";
        String PAY_CREATE_ORDER = "pay/create_order";
        String VIP_PAY = "pay/vip_pay";

        String AQD_PAY = "pay/aqd_pay";
        String POINT_HISTORY = "task/pointhistory";

    }

    /**
     * CHAT paths back CanSendExangeWechatReq (EXC_IF_WECHAT), CanSendMsgReq (CAN_SEND_MESSAGE),
     * ChatBtnReq (CHAT_BTN) and ChatLimitReq (SETTING_LIMIT).
     */
    interface CHAT {
        String EXC_IF_WECHAT = "chat/exc_if_wechat";
        String CAN_SEND_MESSAGE = "chat/chat_if_messge";
        String SAY_HELLO = "chat/say_hello";
        String DISABLE_ONEKEY_SAYHELLO = "chat/say_hello_limit";
        String SETTING_LIMIT = "chat/setting_limit";
        String RAND_HELLO_USER = "chat/rand_hello_user";
        String CHAT_BTN = "chat/chat_btn";
        String CHAT_INTERACT = "chat/chat_interact";
        String FORCE_WECHAT = "chat/force_wechat";//令牌送微信
        String FORCE_WECHAT_REDUCE = "chat/force_wechat_reduce";//查看令牌数
    }

    //日记相关接口
    interface DIARY {
        String DIARY_POST = "diary/add";
        String DIARY_DETAIL = "diary/diary_info";
        String DIARY_DEL = "diary/del";
        String DIARY_LIKE = "diary/diary_like";
    }

    //发现页相关接口
    interface INDEX {
        String HOT = "index/hot";
        String FOCUS = "index/focus";
    }

    //右滑左滑相关接口
    interface SLIDE {
        String LIKE = "slide/like";
        String EXCHANGE = "slide/exchange";
        String MATCH = "slide/match";
        String MATCH_LIST = "slide/matched_list";
        String MATCH_READ = "slide/matched_read";
    }

    //附近相关接口
    interface NEARBY {
        String NEARBY_LIST = "nearby/list";
    }

    //同城和活动相关接口
    interface ACTIVITY {
        /**
         * SAME_CITY_INDEX and MY_ACTIVITY hold the same path, so requests built on them differ
         * only in what else they send.
         */
        String SAME_CITY_INDEX = "activity/index";
        String MY_ACTIVITY = "activity/index";
        String OFFICIAL = "activity/official";
        String ACTIVITY_PUBLISH = "activity/publish";
        String ACTIVITY_JOIN = "activity/join";
        String ACTIVITY_EDIT = "activity/edit";
        /**
         * ActivityDetailReq, AgreeRefuseReq and ActivitySignInReq use ACTIVITY_DETAIL,
         * ACTIVITY_AGREE_REFUSE and ACTIVITY_SIGN.
         */
        String ACTIVITY_DETAIL = "activity/detail";
        String ACTIVITY_AGREE_REFUSE = "activity/agree_refuse";
        String ACTIVITY_APPLY_LIST = "activity/apply_list";
        String ACTIVITY_DEL = "activity/del";
        String ACTIVITY_SIGN = "activity/sign";
    }

    //任务相关接口
    interface TASK {
        String TASK_LIST = "task/list";
        String claimrewards = "task/claimrewards";
    }

    //约会/发布的活动列表
    interface YUE {
        String appointment = "lover/appointment";
        String appointment_list = "lover/appointment_list";
        String appointment_status = "lover/appointment_status";
        String pushorder = "lover/pushorder";
        String pushorder_list = "lover/pushorder_list";
    }

    //植友列表
    interface ZHIYOU {
        String friend_list = "user/friend_list";
    }

    //访客列表
    interface VISIT {
        String visit_list = "user/visit_list";
    }

    //活动/活动详情
    interface EVENT {
        String eventlist = "event/list";
    }

    //系统推荐可察看的用戶列表
    interface RECOMMEND_USER {
        String DAILY_RECOMMEND = "user/daily_recommend";

        String RECOMMEND_HISTORY = "user/recommend_history";
    }

    //签到相关接口
    interface CHECKIN {
        /**
         * CHECKIN also holds an info/ path, and URL_CIRCLE repeats the quanzi/list path held by
         * two top-level constants.
         */
        String NEW_ADD = "info/user_new_list_vp";
        String URL_CIRCLE = "quanzi/list";

        String GET_CHECKIN_LIST = "user/sign_rewards";
        String CHECKIN_COUNT = "user/sign_count";
        String GET_CHECKIN_GIFT = "user/get_sign_reward";

    }

    //圈子列表相关接口
    //圈子首页
    String URL_CIRCLE_PEO_LIST = "quanzi/member/list";//参加话题的用户
    /**
     * The constants from here on are declared directly on API, so callers write API.NAME with no
     * group; AnswerDetailsReq, AuthUserReq, AddTagReq and AllHostReq use ANSWER_DETAILS,
     * AUTH_USER, ADD_TAG and ALL_HOST.
     */
    String URL_CIRCLE_HEAD_DATA = "quanzi/info";//圈子头部数据
    /**
     * URL_CIRCLE_BANNER_LIST, URL_CIRCLE_PUB_REL_CIRCLE_DATA and CHECKIN.URL_CIRCLE all hold
     * quanzi/list.
     */
    String URL_CIRCLE_BANNER_LIST = "quanzi/list";//圈子列表用于首页banner点击后的圈子
    String URL_APPLY_JION_CIRCLE = "quanzi/member/add";//申请加入圈子
    String URL_LEAVE_CIRCLE = "quanzi/member/quit";//离开圈子
    String URL_CIRCLE_PUB_REL_CIRCLE_DATA = "quanzi/list";//圈子话题-相关圈子数据源
    String URL_CIRCLE_PUB_REL_TOPIC_DATA = "topic/hot_host";//圈子话题-相关话题数据源
    String URL_CIRCLE_PUB_LIST = "topic/topic_list_by_quanzi";//圈子话题列表，根据圈子类型查询
    String URL_CIRCLE_PUB_GIVE_LIKE = "topic/topic_like";//对图子话题进行点赞或取消赞
    String URL_CIRCLE_DOC_PUB = "topic/topic_post";//圈子留言发布-用户发布圈子留言
    /**
     * The perfect-june/question paths from here to URL_QUESTION_LIST_OF_USER_ANSWER share their
     * prefix with TOPIC.HOT_QUESTION, INFO.DELETE_QUESTION and ANSWER_DETAILS.
     */
    String URL_ONE_ANSWER_OF_MSGQ = "perfect-june/question/user/answer";//返回-匹配的那一个问题
    String URL_ANSWER_LIST_OF_MSGQ = "perfect-june/question/answer/all";//返回-回答问题列表
    String URL_GET_PIG_MSG_BY_SEA = "perfect-june/question/lao";//老虎秘籍取问题
    String URL_POST_PIG_MSG_TO_SOME_BODY = "perfect-june/question/add";//发送抛问题
    String URL_POST_PIG_MSG_IS_LOCK = "perfect-june/question/answer/is_lock";//问题锁定状态
    String URL_ANSWER_PIG_MSG = "perfect-june/question/answer/add";//发送回答
    String URL_PIG_MSG_MY_SELF_ANSWER = "perfect-june/question/answer/list";//返回别人回答自己的问题
    String URL_OTHER_MSG_ANSWER_ME = "perfect-june/question/list";//返回自己问的别人回答的问题
    String URL_QUESTION_LIST_OF_USER_ANSWER = "perfect-june/question/user/answered";//返回回答过的问题列表
    /**
     * Same path string as INFO.UPDATE_USER.
     */
    String URL_USER_EDIT_APPLY = "info/info_update";//用户资料修改提交

    String URL_FACE_SCORE = "perfect/face/score";


    /**
     * These perfect/ paths share their prefix with TOPIC.ALL_TAG, FIND_PEOPLE.RECOMMEND_TAG and
     * USER.MY_TAGS, which sit in other groups.
     */
    String AUTH_USER = "perfect/auth/user";
    String TAG_ALL_USER = "perfect/tag/alluser";
    String ADD_TAG = "perfect/tag/set";
    String TAG_REQ = "perfect/tag/sort";
    String TYPE_ALL = "perfect/tag/all";

    String ALL_HOST = "topic/all_host";//获取全部话题
    String ANSWER_DETAILS = "perfect-june/question/answer/oneinfo";
}
