/*
 * Runs a one-to-one chat screen with one other user, whose IM id arrives in the intent and whose
 * number, the id without "youzhi_", keys every server request. initData sets up the emoticon
 * keyboard, shows the online subtitle and asks the presenter for the conversation. Once the
 * conversation arrives through getConversation, the newest page of messages is loaded, and a
 * pull-down at the top loads older pages whose scroll position UIHandler restores. Sends go
 * through the presenter's canSendMsg check, which can come back through castAqd, blackOrRefuse,
 * goCompanyAuth, nextSend or handleSendMessage. Follow, block, report, WeChat exchange, WeChat
 * retrieval and the help popup each call the server and update their own views.
 */
package com.quavivan.zhi.chat.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ClipboardUtils;
import com.base.lib.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.conversation.Conversation;
import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.quavivan.zhi.App;
import com.quavivan.zhi.Constants;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.adapter.ChatListAdapter;
import com.quavivan.zhi.chat.emoji.EmojiBean;
import com.quavivan.zhi.chat.photovoide.CameraActivity;
import com.quavivan.zhi.chat.pickerimage.PickImageActivity;
import com.quavivan.zhi.chat.pickerimage.utils.StorageType;
import com.quavivan.zhi.chat.pickerimage.utils.StorageUtil;
import com.quavivan.zhi.chat.pickerimage.utils.StringUtil;
import com.quavivan.zhi.chat.util.SimpleCommonUtils;
import com.quavivan.zhi.chat.widget.SimpleAppsGridView;
import com.quavivan.zhi.chat.widget.keyboard.XhsEmoticonsKeyBoard;
import com.quavivan.zhi.chat.widget.keyboard.data.EmoticonEntity;
import com.quavivan.zhi.chat.widget.keyboard.interfaces.EmoticonClickListener;
import com.quavivan.zhi.chat.widget.keyboard.widget.FuncLayout;
import com.quavivan.zhi.entity.ChatBtnEntity;
import com.quavivan.zhi.entity.FocusStatusBean;
import com.quavivan.zhi.entity.LoginTimeEntity;
import com.quavivan.zhi.entity.RecentImgList;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.WeChatInfoEntity;
import com.quavivan.zhi.mvp.contract.ChatContract;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.ChatPresenter;
import com.quavivan.zhi.net.req.CanSendExangeWechatReq;
import com.quavivan.zhi.net.req.YueHelpReq;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.ReportActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.GrzpAdapter;
import com.quavivan.zhi.ui.dialog.CommonTipDialog;
import com.quavivan.zhi.ui.dialog.UserPrivateDialog;
import com.quavivan.zhi.util.DownloadSaveImgManager;
import com.quavivan.zhi.util.ErrorCodeUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.PreferencesUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;
import com.quavivan.zhi.view.DropDownListView;
import com.quavivan.zhi.view.XImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View,
        FuncLayout.OnFuncKeyBoardListener {
    private static final String TAG = "ChatActivity";
    /**
     * Message code for UIHandler. It is sent after an older page loads, after that load fails, or
     * when a pull-down finds no older page, so the pull-down spinner always ends.
     */
    private static final int REFRESH_LAST_PAGE = 0x1023;
    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    /**
     * Avatar address passed to the help popup and to every CommonTipDialog built here.
     */
    String nick_img = "";//头像
    @BindView(R.id.btn_focus)
    LinearLayout focusBtn;
    /**
     * The other user's number: targetId with "youzhi_" removed. It is null when targetId is empty.
     * Follow, block, report, WeChat and header requests all use it.
     */
    private String df_bh;
    @BindView(R.id.tv_chat_focus)
    TextView focusTV;
    /**
     * Holds the activity only weakly; onDestroy removes its pending messages.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    /**
     * IM peer id from the intent. "youzhi_admin" marks the admin chat: the send bar and top layout
     * are hidden, and focus and user info are not fetched.
     */
    private String targetId;
    /**
     * Set only in getConversation and null before that; loadMessages reads its peer and type.
     */
    private Conversation mConversation;

    /**
     * Subtitle shown to non-VIP users. For a VIP it is replaced by the login time from the server.
     */
    private String lastOnlineTime = "开通VIP可查看对方在线情况";

    @BindView(R.id.btn_change_wx)
    LinearLayout mLlBtnChangeWX;
    @BindView(R.id.tv_swap_wx)
    TextView mTvSwapWX;
    /**
     * Written only by checkChatBtnStatus and read by the exchange button. It stays false until a
     * reply has show_wechat_btn equal to 1.
     */
    private boolean mCanSwapWX = false;
    /**
     * Created in getConversation. loadMessages, handleSendMessage and UIHandler dereference it, so
     * they need getConversation to have run first.
     */
    private ChatListAdapter mChatAdapter;
    /**
     * Header above the messages, inflated on the first updateUserTopData and reused afterwards.
     */
    private View mChatTopUserInfoView;

    /**
     * One click handler for the WeChat exchange, follow, help and get-WeChat buttons.
     */
    @OnClick({R.id.btn_change_wx, R.id.btn_focus, R.id.btn_yueta, R.id.btn_get_wechat_code})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_change_wx:
                // Exchange stays blocked until checkChatBtnStatus has enabled it.
                if (!mCanSwapWX) {
                    ToastUtil.show(mContext, "对方未回复之前禁止使用交换微信功能");
                    return;
                }
                // The server is asked first. The exchange message (type 4) is sent only when
                // ErrorCodeUtils.goNext returns 200. Any other result shows the "do not resend"
                // toast. A reply without "data" or "code_str" throws JSONException, which is
                // logged and reported to the user as a failure.
                Xutils.post(new CanSendExangeWechatReq(df_bh), new XutilsCallBack() {
                    @Override
                    public void Result(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject dataobj = new JSONObject(data);
                                int code = dataobj.getInt("code");
                                String msg = dataobj.getString("msg");
                                JSONObject dataobject = dataobj.getJSONObject("data");
                                String str = dataobject.getString("code_str");
                                int retCode = ErrorCodeUtils.goNext(view.getContext(), App.getInstance().getToken(), App.getInstance().getBianHao(), df_bh, str);
                                Log.e(TAG, "retCode  " + retCode);
                                if (retCode == 200) {
                                    ((ChatPresenter) mPresenter).canSendMsg(df_bh, 4, 0);
                                } else {
                                    ToastUtil.show(mContext, "请勿重复发送");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.show(mContext, "操作失败");
                            }
                        }
                    }
                });
                break;
            case R.id.btn_focus:
                // The label chooses the action. getFocusStatus writes "关注TA" when not following,
                // so a tap follows; "已关注" or "相互关注" make a tap unfollow.
                if (focusTV.getText().toString().contains("关注TA")) {
                    doFollowRequest();
                } else doFollowRequest_NO();
                break;
            case R.id.btn_yueta:
                popyueta();
                break;
            case R.id.btn_get_wechat_code:
                getWeChatCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }


    /**
     * Does nothing for an empty targetId. Only targetId is put in the intent, and initIntent reads
     * it back.
     */
    public static void start(Context context, String targetId, String targetKeyApp) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    /**
     * Cached in firstInit.
     */
    Window mWindow;

    @Override
    protected void firstInit() {
        super.firstInit();
        mWindow = this.getWindow();
        mImm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        targetId = intent.getStringExtra("targetId");
        Log.e(TAG, "targetId  " + targetId);
        Log.e(TAG, "targetId  " + targetId);
        Log.e(TAG, "targetId  " + targetId);
        // For example "youzhi_1234" gives df_bh "1234". replace removes every occurrence, not only
        // a leading one.
        if (!TextUtils.isEmpty(targetId)) {
            df_bh = targetId.replace("youzhi_", "");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initTop() {
        enableRight("...", view -> showOptDialog());
    }

    /**
     * Item 0 opens the report screen for df_bh. Item 1 sends a block request that toasts on
     * success. The menu closes right after either choice, without waiting for the request.
     */
    private void showOptDialog() {
        String[] selects = new String[]{"匿名举报", "拉黑"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(selects, (dialog1, content, position) -> {
            if (position == 0) {
                ReportActivity.start(mContext, df_bh);
            } else if (position == 1) {
                InteratorFactory.create(UserInteractor.class).blockUser(df_bh, new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        ToastUtil.show(mContext, "拉黑成功");
                    }
                });
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * A tap in the keyboard's apps panel, posted on EventBus as an Integer (2 picture, 3 camera).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextSend(Integer num) {
        // Unboxes and delegates; a null Integer would throw on intValue.
        nextSend(num.intValue());
    }

    @Override
    public void nextSend(int num) {
        // Also reached from the apps panel on the main thread. Permissions are only checked
        // here, never requested. When one is missing, the user is told to enable it in settings.
        switch (num) {
            // Request code 4 is the one onActivityResult routes to the presenter's pick-image
            // handler, together with a fresh temp file path.
            case SimpleAppsGridView.APP_PICTURE:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(ChatActivity.this, "请在应用管理中打开“读写存储”访问权限！");
                } else {
                    PickImageActivity.start(ChatActivity.this, 4, PickImageActivity.FROM_LOCAL, tempFile(), true, 9,
                            true, false, 0, 0);
                }
                break;
            // The camera needs all three permissions; any one missing gives the toast instead.
            // Request code 99 matches the take-photo branch of onActivityResult.
            case SimpleAppsGridView.APP_CAMERA:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(ChatActivity.this, "请在应用管理中打开“相机,读写存储”访问权限！");
                } else {
                    Intent intent = new Intent(this, CameraActivity.class);
                    startActivityForResult(intent, 99);
                }
                break;
            // Hands the exchange to the presenter with the current conversation, which may still
            // be null.
            case 4:
                mPresenter.exchangeWX(mConversation);
                break;
            // Any other number sends the typed text. The list scrolls to the bottom even when the
            // text is empty. The field is cleared only after the text has been handed to the
            // presenter.
            default:
                String content = ekBar.getEtChat().getText().toString();
                scrollToBottom();
                if (content.equals("")) {
                    return;
                }
                mPresenter.sendText(mConversation, content);
                ekBar.getEtChat().setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            mPresenter.onPickImageActivityResult(resultCode, data, mConversation);
        } else if (requestCode == 99) {
            mPresenter.onTakePhotoActivityResult(data, mConversation);
        }
    }

    /**
     * The delete key removes through SimpleCommonUtils.delClick, and big-image clicks do nothing.
     * Any other click inserts the emoji or emoticon text at the cursor: with "ab" and the cursor
     * at 1, content "X" gives "aXb". Null objects and empty content are ignored.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Builds a new UUID-based .jpg path in temp storage on each call, so successive picks get
     * distinct files.
     */
    private String tempFile() {
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (targetId.equals("youzhi_admin")) {
            ekBar.showSendInputFunc(View.GONE);
            chatTopLayout.setVisibility(View.GONE);
        } else {
            ekBar.showSendInputFunc(View.VISIBLE);
            chatTopLayout.setVisibility(View.VISIBLE);
        }

        ekBar.getEtChat().setImeOptions(EditorInfo.IME_ACTION_SEND);
        //设置软键盘的发送按钮事件，监听
        ekBar.getEtChat().setOnEditorActionListener((v, actionId, event) -> {
            // The IME Send action or an Enter key event goes through the presenter's canSendMsg
            // check (type 1) instead of sending directly. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                mPresenter.canSendMsg(df_bh, 1, 0);
                return true;
            }
            return false;
        });
        ekBar.getEtChat().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ekBar.getEtChat().setOnFocusChangeListener((v, hasFocus) -> {

        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void initData() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());

        initEmoticonsKeyBoardBar();
        // Only an all-digit df_bh gets the online-time subtitle: "1234" does, "admin" does not. A
        // null df_bh would make matcher throw.
        if (Pattern.compile("[0-9]*").matcher(df_bh).matches()) {
            // A VIP gets the server login time as subtitle. Others see the VIP prompt, and a tap
            // on the title opens the VIP page.
            if (App.getInstance().isVip()) {
                InteratorFactory.create(UserInteractor.class).getLastLoginTime(df_bh, new BaseHttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (data instanceof LoginTimeEntity) {
                            LoginTimeEntity loginTimeEntity = (LoginTimeEntity) data;
                            lastOnlineTime = loginTimeEntity.getLogin_time();
                            setSubTitle(lastOnlineTime);
                        }
                    }
                });
            } else {
                setSubTitle(lastOnlineTime);
                titleClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ChatActivity.this, OpenVipUnionActivity.class);
                        startActivity(intent);

                    }
                });
            }
        }
        mPresenter.getConversation(targetId, null);
        // Focus label and header are skipped for the admin chat and when df_bh is empty.
        if (!targetId.equals("youzhi_admin")) {
            if (!TextUtils.isEmpty(df_bh)) {
                getFocusStatus();
                getUserInfo();
            }
        }

        // 检查聊天按钮情况
        checkChatBtnStatus();
    }

    @Override
    protected void setTitle(String title) {
        super.setTitle(title);
        mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_black_333333));
        mTvTitle.setTextSize(16f);

    }

    @Override
    protected void setSubTitle(String title) {
        super.setSubTitle(title);
        mTvSubTitle.setTextColor(ContextCompat.getColor(this, R.color.color_gray_999999));
        mTvSubTitle.setTextSize(10f);
    }

    /**
     * Maps focus 2 to mutual, 1 to following and any other value to not following. The button is
     * enabled in all three cases. Replies of another type leave the label unchanged.
     */
    private void getFocusStatus() {
        InteratorFactory.create(UserInteractor.class).getFocusStatus(df_bh, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof FocusStatusBean) {
                    FocusStatusBean focusStatusBean = (FocusStatusBean) data;
                    if (focusStatusBean.getFocus() == 2) {
                        focusTV.setText("相互关注");
                        focusBtn.setEnabled(true);
                    } else if (focusStatusBean.getFocus() == 1) {
                        focusTV.setText("已关注");
                        focusBtn.setEnabled(true);
                    } else {
                        focusTV.setText("关注TA");
                        focusBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Replaced each time the header is rebuilt.
     */
    private GrzpAdapter grzpAdapter;

    /**
     * The header is built only when the reply holds a non-null user.
     */
    private void getUserInfo() {
        InteratorFactory.create(UserInteractor.class).userInfo(df_bh, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof UserInfoEntity) {
                    UserInfoEntity userInfoEntity = (UserInfoEntity) data;
                    if (userInfoEntity.getUser() != null) {
                        updateUserTopData(userInfoEntity.getUser());
                    }
                }
            }
        });
    }

    /**
     * The header view is inflated only once and then reused. It is removed from the list before
     * being re-added, so repeated calls (for example after a follow or unfollow) leave exactly
     * one header.
     */
    private void updateUserTopData(User user) {
        if (mChatTopUserInfoView != null) {
            lvChat.removeHeaderView(mChatTopUserInfoView);
        } else {
            mChatTopUserInfoView = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_top_user_info, null);
        }
        // The views are looked up again each call because the header is reused.
        XImageView iv_user_avatar = mChatTopUserInfoView.findViewById(R.id.iv_user_avatar);
        TextView tv_user_nickname = mChatTopUserInfoView.findViewById(R.id.tv_user_nickname);
        ImageView iv_auth_type = mChatTopUserInfoView.findViewById(R.id.iv_auth_type);
        ImageView iv_vip_level = mChatTopUserInfoView.findViewById(R.id.iv_vip_level);
        TextView tv_user_info = mChatTopUserInfoView.findViewById(R.id.tv_user_info);
        Button btn_more_info = mChatTopUserInfoView.findViewById(R.id.btn_more_info);
        RecyclerView user_grzp_rv = mChatTopUserInfoView.findViewById(R.id.user_grzp_rv);

        // A new layout manager and adapter are set on every rebuild, so the photo row shows only
        // the latest data.
        user_grzp_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        user_grzp_rv.setAdapter(grzpAdapter = new GrzpAdapter(mContext));

        btn_more_info.setOnClickListener(v -> UserInfoEditActivity.start(mContext, df_bh));
        iv_user_avatar.setOnClickListener(v -> OtherUserPageNewActivity.start(mContext, df_bh));
        iv_user_avatar.setImageUrl(user.getNick_img());
        tv_user_nickname.setText(user.getNick_name());
        ViewUtils.showAuthType(iv_auth_type, user.getCompany_certification(), user.getIf_hava_rz());
        ViewUtils.showVipCate(iv_vip_level, user.getVip_cate());
        // Joins three user fields with full-width commas. A null field appears as "null" through
        // string concatenation.
        tv_user_info.setText(user.getChusheng() + "，" + user.getXjd() + "，" + user.getZy());
        grzpAdapter.setNewData(user.getGrzp());
        // The photo row is hidden when the list is null or empty.
        user_grzp_rv.setVisibility(user.getGrzp() == null || user.getGrzp().isEmpty() ? View.GONE : View.VISIBLE);
        lvChat.addHeaderView(mChatTopUserInfoView);
    }

    /**
     * Sends the follow request with true and "gz". A failure only reaches HttpResponseListener's
     * own onFail.
     */
    private void doFollowRequest() {
        InteratorFactory.create(UserInteractor.class).follow(df_bh, true, "gz", new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showMessage("关注成功");
                // The follow label, the header and the WeChat button state are all reloaded
                // from the server.
                getFocusStatus();
                getUserInfo();
                checkChatBtnStatus();
            }
        });
    }

    /**
     * Same as doFollowRequest but with false and "qg"; success reloads the same three things.
     */
    private void doFollowRequest_NO() {
        InteratorFactory.create(UserInteractor.class).follow(df_bh, false, "qg", new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showMessage("取关成功");
                getFocusStatus();
                getUserInfo();
                checkChatBtnStatus();
            }
        });
    }

    @BindView(R.id.chat_top_layout)
    LinearLayout chatTopLayout;

    /**
     * Clears focus, then posts the selection so it runs after the list has laid out the new
     * adapter contents. The last index comes from the adapter's count.
     */
    private void setToBottom() {
        lvChat.clearFocus();
        lvChat.post(new Runnable() {
            @Override
            public void run() {
                lvChat.setSelection(lvChat.getAdapter().getCount() - 1);
            }
        });

    }

    /**
     * The keyboard reports its function panel to this activity, so OnFuncPop scrolls down. The
     * apps grid becomes the function view. The send button takes the same canSendMsg(df_bh, 1, 0)
     * path as the IME Send action.
     */
    private void initEmoticonsKeyBoardBar() {

        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));

        //底部bar填充
        ekBar.addOnFuncKeyBoardListener(this);
        SimpleAppsGridView gridView = new SimpleAppsGridView(this);
        ekBar.addFuncView(gridView);
        ekBar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {
            scrollToBottom();
        });
        ekBar.getBtnSend().setOnClickListener(v -> {
            mPresenter.canSendMsg(df_bh, 1, 0);
        });
        ekBar.getVoiceOrText().setOnClickListener(v -> {
        });
    }

    /**
     * Requests layout, then posts the selection of the list's last row so it applies after that
     * layout pass.
     */
    private void scrollToBottom() {
        lvChat.requestLayout();
        lvChat.post(() -> lvChat.setSelection(lvChat.getCount() - 1));
    }

    /**
     * 根据服务器返回设置交换微信按钮的可用状态
     */
    private void checkChatBtnStatus() {
        InteratorFactory.create(ChatInteractor.class).chatBtn(df_bh, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Casts without a type check: another reply type throws ClassCastException, and a
                // null one throws on the getter.
                ChatBtnEntity chatBtnEntity = (ChatBtnEntity) data;
                // Only 1 enables the exchange; every other value disables it and greys the label.
                if (chatBtnEntity.getShow_wechat_btn() == 1) {
                    mCanSwapWX = true;
                    mTvSwapWX.setTextColor(ContextCompat.getColor(ChatActivity.this, R.color.black_666666));
                    Drawable drawable = ContextCompat.getDrawable(ChatActivity.this, R.mipmap.icon_chat_swap);
                    // setCompoundDrawables draws with the bounds as set, so the intrinsic size
                    // must be applied first or the icon has no size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvSwapWX.setCompoundDrawables(null, drawable, null, null);
                } else {
                    mCanSwapWX = false;
                    mTvSwapWX.setTextColor(ContextCompat.getColor(ChatActivity.this, R.color.color_gray_999999));
                    Drawable drawable = ContextCompat.getDrawable(ChatActivity.this, R.mipmap.icon_chat_swap_disable);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvSwapWX.setCompoundDrawables(null, drawable, null, null);
                }
            }
        });
    }

    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {

    }


    @Override
    public void getConversation(Conversation conversation) {
        mConversation = conversation;
        lvChat.setAdapter(mChatAdapter = new ChatListAdapter(mContext));
        // Pulled down at the top: the page before the oldest message, when the last page was full.
        lvChat.setOnDropDownListener(() -> {
            if (mChatAdapter.isHasLastPage()) {
                loadMessages(true);
            } else {
                // Nothing older to load, yet the message is still sent so UIHandler ends the
                // pull-down and selects row 0.
                mUIHandler.sendEmptyMessage(REFRESH_LAST_PAGE);
            }
        });
        loadMessages(false);
    }

    /**
     * The newest page of the chat in place of the list, or (lastPage) the page before the oldest
     * message shown, put above it.
     */
    private void loadMessages(boolean lastPage) {
        // Asks for PAGE_SIZE messages, starting from 0 for the newest page or from the adapter's
        // first seq for an older page.
        ImService.getMessages(mConversation.getPeer(), mConversation.getType(), ChatListAdapter.PAGE_SIZE,
                lastPage ? mChatAdapter.getFirstSeq() : 0, new ImService.Result<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> value) {
                        if (lastPage) {
                            mChatAdapter.addLastPage(value);
                            mUIHandler.sendEmptyMessage(REFRESH_LAST_PAGE);
                        } else {
                            mChatAdapter.setNewestPage(value);
                            setToBottom();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Only a failed older-page load reports back, to end the spinner. A failed
                        // newest-page load leaves the list unchanged.
                        if (lastPage) {
                            mUIHandler.sendEmptyMessage(REFRESH_LAST_PAGE);
                        }
                    }
                });
    }

    @Override
    public void handleSendMessage(Message message) {
        if (message.what != 0) {
            showMessage(String.valueOf(message.obj));
        } else {
            mChatAdapter.addMessage((V2TIMMessage) message.obj);
            setToBottom();
        }
    }


    /**
     * Back in front: what the other side sent meanwhile shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Relies on getConversation having set mConversation, which loadMessages reads.
        loadMessages(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The emoticon keyboard bar is reset each time the screen leaves the foreground.
        ekBar.reset();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Pending REFRESH_LAST_PAGE messages are dropped before super, so the handler cannot touch
        // views after destruction.
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getMyHasRecentDynamic() {
        InteratorFactory.create(TopicInteractor.class).getRecentTopicImages(App.getInstance().getBianHao(), new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object callback) {
                super.onSuccess(callback);
                RecentImgList data = new RecentImgList();
                if (callback instanceof RecentImgList) {
                    data = (RecentImgList) callback;
                }
                boolean result = data.getList() != null && !data.getList().isEmpty();
                mChatAdapter.setMyHasRecentDynamic(result);
            }
        });
    }

    @Override
    public void castAqd(int aci_type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
        builder.setPositiveButton("确定", (dialog, which) -> {
            ((ChatPresenter) mPresenter).canSendMsg(df_bh, aci_type, 1);
        });
        builder.setNegativeButton("放弃", (dialog, which) -> dialog.dismiss());
        builder.setTitle("提醒").setMessage("是否确认消耗20爱情豆发起本次聊天？").show();
    }

    @Override
    public void blackOrRefuse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setTitle("提醒").setMessage("您被对方拉黑或对方拒绝您的好友请求").show();
    }

    @Override
    public void goCompanyAuth() {
        showMessage("请完成企业认证");
        Intent intent = new Intent(ChatActivity.this, MyAuthActivity.class);
        startActivity(intent);
    }

    /**
     * Preference key that stays true until the user agrees in the privacy dialog.
     */
    private static final String SP_FIRST_GET_WETCHAT_CODE = "sp_first_get_wetchat_code";

    private static class UIHandler extends Handler {
        /**
         * 方式关于Activity的内存泄露问题的的处理
         **/
        private final WeakReference<ChatActivity> mActivity;

        public UIHandler(ChatActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case REFRESH_LAST_PAGE:
                        activity.lvChat.onDropDownComplete();
                        // When more pages remain, the row at the adapter's offset is selected so
                        // the earlier top row stays in view. If getOffset() returns 20, row 20 is
                        // placed header-height below the top, and pre-Lollipop it is just
                        // selected. refreshStartPosition then runs.
                        if (activity.mChatAdapter.isHasLastPage()) {//还有上一页数据
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                activity.lvChat.setSelectionFromTop(activity.mChatAdapter.getOffset(),
                                        activity.lvChat.getHeaderHeight());
                            } else {
                                activity.lvChat.setSelection(activity.mChatAdapter.getOffset());
                            }
                            activity.mChatAdapter.refreshStartPosition();
                        } else {
                            activity.lvChat.setSelection(0);
                        }
                        // The list is given the same offset the adapter reports, in both branches.
                        activity.lvChat.setOffset(activity.mChatAdapter.getOffset());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Set in firstInit.
     */
    InputMethodManager mImm;
    /**
     * Latest help popup, kept so dissmisspopwindow can close it from any of its buttons or from
     * toyueta.
     */
    PopupWindow mPopupWindow;

    /**
     * Does nothing when no popup has been created yet.
     */
    private void dissmisspopwindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Any earlier popup is closed first, so at most one is showing. The popup fills the screen,
     * takes focus and closes on outside touch. Help calls toyueta, the record entry closes the
     * popup and opens HelpYueActivity, and close only dismisses.
     */
    void popyueta() {


        dissmisspopwindow();
        View contentView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.pop_helpmeyue, null);
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        CircleImageView iv_pop_yuestatus_avatar = contentView.findViewById(R.id.pop_yuestatus_avatar);
        TextView tv_pop_yuestatus_no = contentView.findViewById(R.id.pop_yuestatus_no);
        LinearLayout pop_helpmeyue_btn = contentView.findViewById(R.id.pop_helpmeyue_btn);
        LinearLayout pop_to_yuercord = contentView.findViewById(R.id.pop_to_yuercord);
        ImageView pop_close = contentView.findViewById(R.id.pop_close);
        String bianhao = targetId.replace("youzhi_", "");
        ImageLoader.getInstance().displayImage(nick_img, iv_pop_yuestatus_avatar);
        tv_pop_yuestatus_no.setText("编号:" + bianhao);
        pop_helpmeyue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toyueta();
            }
        });
        pop_to_yuercord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisspopwindow();
                Intent intent = new Intent();
                intent.setClass(ChatActivity.this, HelpYueActivity.class);
                startActivity(intent);
            }
        });
        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisspopwindow();
            }
        });

        // A background drawable is set before showing so the outside-touch dismissal has a
        // background to act on, here a translucent dark one.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x90000000));
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置

    }

    void toyueta() {
        // Same derivation as df_bh. parseInt throws NumberFormatException for a number that is not
        // all digits, such as "admin".
        String bianhao = targetId.replace("youzhi_", "");
        int tobianhao = Integer.parseInt(bianhao);
        Xutils.post(new YueHelpReq(tobianhao), new XutilsCallBack() {
            @Override
            public void Result(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // 200 closes the popup with a success toast. 60003 shows the server
                        // message and opens the bean screen. Other codes toast a failure, and an
                        // empty reply does too. A JSON error is only logged.
                        if (code == 200) {
                            dissmisspopwindow();
                            ToastUtil.show(mContext, "操作成功");
                        } else if (code == 60003) {//余额不足
                            String msg = jsonObject.getString("msg");
                            ToastUtil.show(mContext, "" + msg);
                            LovingBeanActivity.start(mContext);
                        } else {
                            ToastUtil.show(mContext, "操作失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(mContext, "操作失败");
                }
            }
        });
    }

    /**
     * 获取对方微信信息
     */
    private void getWeChatCode() {
        // On first use the privacy dialog must be accepted. The flag is saved only on agree, so
        // closing the dialog any other way shows it again next time.
        boolean isFirst = PreferencesUtils.getBoolean(ChatActivity.this, SP_FIRST_GET_WETCHAT_CODE, true);
        if (isFirst) {
            UserPrivateDialog userPrivateDialog = new UserPrivateDialog(ChatActivity.this);
            userPrivateDialog.setOnDialogListener(new UserPrivateDialog.OnDialogListener() {
                @Override
                public void onClickAgree() {
                    userPrivateDialog.dismiss();
                    PreferencesUtils.putBoolean(ChatActivity.this, SP_FIRST_GET_WETCHAT_CODE, false);
                    getWeChatCodeFromServer();
                }
            });
            userPrivateDialog.show();
        } else {
            getWeChatCodeFromServer();
        }
    }

    /**
     * 服务器通讯获取微信
     */
    private void getWeChatCodeFromServer() {
        // false requests the code without spending beans. has_record 1 shows the code right away;
        // any other value offers the bean route.
        InteratorFactory.create(ChatInteractor.class).forceWeChat(df_bh, false, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                WeChatInfoEntity weChatInfoEntity = (WeChatInfoEntity) data;
                if (weChatInfoEntity.getHas_record() == 1) {
                    showWeChatDialog(weChatInfoEntity.getWechat_code(), weChatInfoEntity.getWechat());
                } else {
                    showUseAQDToGetWeChatDialog();
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Each known code shows a prompt or opens the screen that fixes it; 60017 offers
                // the same bean dialog as a reply without a record. Unknown codes fall back to the
                // listener's default handling.
                switch (errCode) {
                    case "500":
                        showLongContentTipDialog("对方暂未填写微信号！我们将通过短信方式通知对方尽快补充，请稍后再试！");
                        break;
                    case "60001":
                        showMessage("只有VIP用户才能使用获取微信功能");
                        OpenVipUnionActivity.start(ChatActivity.this);
                        break;
                    case "60004":
                        showMessage("请先补充个人微信号");
                        UserInfoEditInfoActivity.start(ChatActivity.this);
                        break;
                    case "60005":
                        showMessage("请先完成实名认证");
                        MyAuthActivity.start(ChatActivity.this);
                        break;
                    case "60006":
                        showLongContentTipDialog("已被对方拉黑，暂时无法获取对方联系方式！");
                        break;
                    case "60016":
                        showMessage("请先完成工作认证");
                        MyAuthActivity.start(ChatActivity.this);
                        break;
                    case "60017":
                        showUseAQDToGetWeChatDialog();
                        break;
                    default:
                        super.onFail(errCode, errMsg);
                        break;
                }
            }
        });
    }

    /**
     * 展示长文本提示
     */
    private void showLongContentTipDialog(String content) {
        // Uses the long-content layout for messages that need more room than a toast.
        new CommonTipDialog.Builder(this)
                .setAvatarUrl(nick_img)
                .setTitle("编号：" + df_bh)
                .setLongContent(content)
                .build()
                .show();
    }

    /**
     * 提示是否使用爱情豆
     */
    private void showUseAQDToGetWeChatDialog() {
        // The bottom button starts the bean-spending request; the dialog carries no other action.
        new CommonTipDialog.Builder(this)
                .setAvatarUrl(nick_img)
                .setTitle("编号：" + df_bh)
                .setShortContent("是否使用爱情豆获取微信？")
                .setBottomButtonText("使用爱情豆获取")
                .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                    @Override
                    public void onBottomButtonClick() {
                        getWeChatCodeFromServerByUseAQD();
                    }
                })
                .build()
                .show();
    }

    /**
     * 服务器通讯使用爱情豆获取微信
     */
    private void getWeChatCodeFromServerByUseAQD() {
        // true spends beans. Success shows the code without checking has_record. 60003 shows the
        // server message and opens the bean screen; other codes use the default handling.
        InteratorFactory.create(ChatInteractor.class).forceWeChat(df_bh, true, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                WeChatInfoEntity weChatInfoEntity = (WeChatInfoEntity) data;
                showWeChatDialog(weChatInfoEntity.getWechat_code(), weChatInfoEntity.getWechat());
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                switch (errCode) {
                    case "60003"://爱情豆不足
                        showMessage(errMsg);
                        LovingBeanActivity.start(ChatActivity.this);
                        break;
                    default:
                        super.onFail(errCode, errMsg);
                        break;
                }
            }
        });
    }

    /**
     * 展示微信信息
     *
     * @param qrCode     二维码地址
     * @param wechatCode 微信号码
     */
    private void showWeChatDialog(String qrCode, String wechatCode) {
        // A non-empty QR address wins: the QR image is shown with a save button. Otherwise the
        // WeChat id is shown as text with a copy button that also confirms with a message.
        boolean hasQrCode = !TextUtils.isEmpty(qrCode);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(this)
                .setAvatarUrl(nick_img)
                .setTitle("编号：" + df_bh);
        if (hasQrCode) {
            builder.setMainImageUrl(qrCode)
                    .setBottomButtonText("保存二维码")
                    .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                        @Override
                        public void onBottomButtonClick() {
                            DownloadSaveImgManager.downloadImg(mContext, qrCode);
                        }
                    });
        } else {
            builder.setShortContent(wechatCode)
                    .setBottomButtonText("复制微信号")
                    .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                        @Override
                        public void onBottomButtonClick() {
                            ClipboardUtils.copyText(ChatActivity.this, wechatCode);
                            showMessage("复制成功");
                        }
                    });
        }
        builder.build().show();
    }

}
