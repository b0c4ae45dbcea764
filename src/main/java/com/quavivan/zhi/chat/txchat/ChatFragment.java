/*
 * Runs one chat screen built on the IM UI kit's ChatLayout, and also shows a profile header and
 * extra actions for the other user in a one-to-one chat. onCreateView reads a ChatInfo from the
 * arguments and takes the peer's number (bianhao) from the conversation id. It stores both in
 * static holders that other classes read, then calls initView to bind the views and choose layouts
 * by chat type and title. Later server callbacks fill the profile card and the follow label. The
 * help-request popup and the contact-code dialogs reuse nick_img and bianhao, which those
 * callbacks fill in. The lifecycle overrides tell the chat manager when the screen is shown, save
 * the input draft on pause and leave the chat on destroy.
 */
package com.quavivan.zhi.chat.txchat;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.net.listener.IHttpListener;
import com.base.lib.util.ClipboardUtils;
import com.base.lib.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ConValue;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.entity.FocusStatusBean;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.WeChatInfoEntity;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.YueHelpReq;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.dialog.ChatGuideDialog;
import com.quavivan.zhi.ui.dialog.CommonTipDialog;
import com.quavivan.zhi.ui.dialog.UserPrivateDialog;
import com.quavivan.zhi.ui.dialog.VipDialog;
import com.quavivan.zhi.util.DownloadSaveImgManager;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.PreferencesUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;
import com.quavivan.zhi.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads all its state from the "chatInfo" and "type" arguments, so create it with those arguments
 * set. Most fields are filled either by initView or later by asynchronous server responses.
 */
public class ChatFragment extends Fragment {
    private static final String TAG = "ChatFragment";
    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    /**
     * Set when the chat layout asks to forward messages, and read back when ForwardSelectActivity
     * returns with request code 101. It stays null until the first forward request.
     */
    private List<MessageInfo> mForwardSelectMsgInfos = null;
    /**
     * Forward mode that goes with mForwardSelectMsgInfos. It is passed to ForwardSelectActivity
     * and later to forwardMessage.
     */
    private int mForwardMode;
    /**
     * Holds the most recent help-request popup so dissmisspopwindow can close it. popyueta
     * replaces it each time it runs.
     */
    PopupWindow mPopupWindow;
    /**
     * The text of this label is the follow state. The txfocus click handler checks whether it
     * contains the follow label to choose between following and unfollowing.
     */
    TextView focusTV;
    private VipDialog vipDialog;

    private LinearLayout txchattop;
    private LinearLayout txfocus;
    private LinearLayout txyueta;
    private LinearLayout txgetwx;
    private RelativeLayout rlNoVipLayout;
    private LinearLayout titleIntroduceLayout;

    private TitleBarLayout mTitleBar;

    private ImageView ivNext;
    private RoundImageView ivHead;
    private ImageView back;


    private TextView title;

    private TextView tvVipName;
    private TextView tvSexAge;
    private TextView tvHeight;
    private TextView tvAddress;
    private TextView tvJob;
    private TextView tvLoginAddress;
    private TextView tvSelfIntroduce;
    private TextView tvInfo;
    private TextView tvOtherTitle;
    private ImageView ivPull;

    private LinearLayout titleLayout;
    private RelativeLayout rlVipLayout;
    private RoundImageView vipHead;
    private View viewState;
    private String age;
    private ChatGuideDialog chatGuideDialog;
    /**
     * Preference key for the one-time consent dialog in getWeChatCode. It is separate from the
     * "isFirstChat" flag read into isFirst.
     */
    private static final String SP_FIRST_GET_WETCHAT_CODE = "sp_first_get_wetchat_code";
    /**
     * Avatar URL of the peer, empty until initVNickImg gets a response. Popups and dialogs opened
     * before then pass an empty URL to the image loaders.
     */
    String nick_img = "";
    /**
     * Peer number used by every server request here. It stays empty when the conversation id has
     * no underscore.
     */
    String bianhao = "";
    /**
     * True until the chat guide dialog has been shown once, as stored under "isFirstChat".
     */
    private boolean isFirst;
    private int isVip;

    /**
     * Builds the view, sets up state from the arguments and then customizes the chat layout. With
     * no arguments or no ChatInfo, it returns the bare inflated view and sets nothing up, so
     * initView never runs and mChatLayout stays null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        Bundle bundle = getArguments();
        if (null == bundle) {
            return mBaseView;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return mBaseView;
        }
        // Global static that other kit classes read to know the current conversation. It is
        // overwritten each time a chat fragment is created.
        ConValue.cc = mChatInfo.getId();

        // Only ids with an underscore yield a peer number. The number is everything from index 7
        // on, so the id needs at least seven characters. For example, "abcdef_1024" has length 11
        // and substring(7, 11) gives "1024".
        if (ConValue.cc.contains("_")) {
            int idLength = ConValue.cc.length();
            bianhao = ConValue.cc.substring(7, idLength);
            // Passes the number to MessageTextHolder's static state and clears its hide flag.
            // refreshViewData reads that flag later to decide whether to show the help-request
            // row.
            MessageTextHolder.setUserId(bianhao);
            MessageTextHolder.setIsHideYueTaDialog(false);
        }
        // Must run before the type branches below, because it assigns mChatLayout, which they use
        // to reach the input layout.
        initView();
        // 当 type==superLike的时候 主动发送招呼消息
        if (bundle.getString("type") != null && bundle.getString("type").equals("superLike")) {
            // Fills the input box with the fixed greeting and sends it at once. This happens every
            // time the fragment is created with type "superLike".
            mChatLayout.getInputLayout().getInputText().setText("我通过超级喜欢功能发起对话，现在我们可以开始聊天了。");
            mChatLayout.getInputLayout().sendMessage();
        } else if (bundle.getString("type") != null && bundle.getString("type").equals("receiveChatMessage")) {
            // Sends a follow notice to this conversation, carrying the logged-in user's own
            // number.
            mChatLayout.getInputLayout().sendFocusMessage(mChatInfo.getId(), App.getInstance().getUserEntity().getUser().getBianhao());
        }
        // Customization runs last, after initView has called initDefault and setChatInfo on
        // mChatLayout.
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.setGroupId(mChatInfo.getId());
        helper.customizeChatLayout(mChatLayout);
        return mBaseView;
    }

    /**
     * Looks up every view, sets visibility by chat type and title, attaches all click listeners
     * and configures mChatLayout. It also starts the asynchronous profile request and, for
     * one-to-one chats, the follow-status request.
     */
    private void initView() {
        chatGuideDialog = new ChatGuideDialog(getActivity());
        isFirst = (Boolean) SPUtils.get(getActivity(), "isFirstChat", true);
        vipDialog = new VipDialog(getActivity());
        titleIntroduceLayout = mBaseView.findViewById(R.id.titleIntroduceLayout);
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        txchattop = (LinearLayout) mBaseView.findViewById(R.id.txchat_top_layout);
        txfocus = (LinearLayout) mBaseView.findViewById(R.id.tx_btn_focus);
        txyueta = (LinearLayout) mBaseView.findViewById(R.id.tx_btn_yueta);
        txgetwx = (LinearLayout) mBaseView.findViewById(R.id.tx_btn_get_wechat_code);
        focusTV = (TextView) mBaseView.findViewById(R.id.tx_tv_chat_focus);
        rlNoVipLayout = mBaseView.findViewById(R.id.rl_no_vip);
        title = mBaseView.findViewById(R.id.chat_title);
        back = mBaseView.findViewById(R.id.chat_title_left_icon);
        ivHead = mBaseView.findViewById(R.id.iv_head);

        tvOtherTitle = (TextView) mBaseView.findViewById(R.id.chat_other_title);
        titleLayout = (LinearLayout) mBaseView.findViewById(R.id.title_layout);
        tvInfo = (TextView) mBaseView.findViewById(R.id.tv_per_info);
        ivNext = mBaseView.findViewById(R.id.iv_next);

        rlVipLayout = mBaseView.findViewById(R.id.vip_layout);
        vipHead = (RoundImageView) mBaseView.findViewById(R.id.iv_vip_head);
        tvVipName = (TextView) mBaseView.findViewById(R.id.tv_vip_name);
        tvSexAge = (TextView) mBaseView.findViewById(R.id.tv_sex_age);
        tvHeight = (TextView) mBaseView.findViewById(R.id.tv_height);
        tvAddress = (TextView) mBaseView.findViewById(R.id.tv_address);
        tvJob = (TextView) mBaseView.findViewById(R.id.tv_job);
        tvLoginAddress = (TextView) mBaseView.findViewById(R.id.tv_login_address);
        tvSelfIntroduce = (TextView) mBaseView.findViewById(R.id.tv_self_introduce);

        viewState = mBaseView.findViewById(R.id.view_status);

        ivPull = mBaseView.findViewById(R.id.iv_pull);

        // On devices where isVIVO or isOPPO is true, the contact-code button is removed.
        if (isVIVO() || isOPPO()) {
            txgetwx.setVisibility(View.GONE);
        }
        // 2: group chat, 1: one-to-one chat
        if (mChatInfo.getType() == 2) {
            // Group chats hide the top action bar, the title row and both profile cards. Any other
            // type value falls through both branches and keeps the layout defaults.
            Log.e("chatType", "群聊");
            txchattop.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            rlNoVipLayout.setVisibility(View.GONE);
            tvOtherTitle.setVisibility(View.GONE);
            rlVipLayout.setVisibility(View.GONE);

        } else if (mChatInfo.getType() == 1) {
            Log.e("chatType", "单聊");
            titleLayout.setVisibility(View.VISIBLE);
            tvOtherTitle.setVisibility(View.GONE);
            rlVipLayout.setVisibility(View.GONE);
            rlNoVipLayout.setVisibility(View.VISIBLE);
            // The follow state is fetched only for one-to-one chats, since only they show the
            // follow button.
            getFocusStatus();


        }

        // Runs for every chat type, even when bianhao is empty.
        initVNickImg();

        title.setText(mChatInfo.getChatName());
        tvOtherTitle.setText(mChatInfo.getChatName());
        // For titles outside a fixed list of account names, the guide dialog is shown only for
        // one-to-one chats on the first chat. Titles in the list get the plain title row, and
        // their input bottom bar and help-request row are hidden.
        if (!title.getText().equals("有枝AI小助手")
                && !title.getText().equals("飞鸽传书") &&
                !title.getText().equals("有枝安全中心") &&
                !title.getText().equals("有枝小管家") && !title.getText().equals("有枝牵线菌")
                && !title.getText().equals("脱单小红娘") && !title.getText().equals("有枝会员")
                && !title.getText().equals("有枝直播")) {
            if (isFirst && mChatInfo.getType() == 1) {
                chatGuideDialog.show();
                // Writes false right after showing, so the guide appears once for as long as this
                // preference is kept.
                SPUtils.put(getActivity(), "isFirstChat", false);
            }
        } else {
            tvOtherTitle.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            rlNoVipLayout.setVisibility(View.GONE);
            mChatLayout.getInputLayout().getInputBottomLayout().setVisibility(View.GONE);
            mChatLayout.getInputLayout().getYueLayout().setVisibility(View.GONE);
        }

        vipDialog.setOnClickVipItem(new VipDialog.VipListener() {
            @Override
            public void goVipPage() {
                OpenVipUnionActivity.start(getActivity());
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OtherUserPageNewActivity.class);
                intent.putExtra("bianHao", bianhao);
                getActivity().startActivity(intent);
            }
        });
        vipHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OtherUserPageNewActivity.class);
                intent.putExtra("bianHao", bianhao);
                getActivity().startActivity(intent);
            }
        });
        txfocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle depends on the label text. If it contains the follow label it sends a
                // follow, otherwise an unfollow, and the response handlers update the text for the
                // next tap.
                if (focusTV.getText().toString().contains("关注TA")) {
                    doFollowRequest();
                } else {
                    doFollowRequest_NO();
                }

            }
        });
        txyueta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popyueta();
            }
        });
        txgetwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWeChatCode();
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with a vip_cate of 0 get the VIP dialog. Any other value swaps the short
                // profile row for the full profile card.
                if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
                    vipDialog.show();
                } else {
                    rlNoVipLayout.setVisibility(View.GONE);
                    rlVipLayout.setVisibility(View.VISIBLE);
                }

            }
        });
        // Tapping the title row goes back from the full card to the short row.
        titleIntroduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoVipLayout.setVisibility(View.VISIBLE);
                rlVipLayout.setVisibility(View.GONE);
            }
        });

        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        App.getInstance().getUserEntity().getUser();
        // The input is hidden and the VIP banner shown only when vip_cate is 0 and the chat is not
        // one-to-one. For example, a group chat with vip_cate 0 shows the banner, while a
        // one-to-one chat always shows the input.
        if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0 && mChatInfo.getType() != 1) {
            mChatLayout.getInputLayout().setVisibility(View.GONE);
            mChatLayout.getBannerLayout().setVisibility(View.VISIBLE);
        } else {
            mChatLayout.getInputLayout().setVisibility(View.VISIBLE);
            mChatLayout.getBannerLayout().setVisibility(View.GONE);
        }
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mChatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int mode, List<MessageInfo> list) {
                // Keeps the selection until the result comes back, because the activity result
                // only brings the chosen target conversations.
                mForwardMode = mode;
                mForwardSelectMsgInfos = list;

                Intent intent = new Intent(getActivity(), ForwardSelectActivity.class);
                intent.putExtra("forward_mode", mode);
                // Request code 101 is the one onActivityResult checks for forwarding.
                startActivityForResult(intent, 101);
            }
        });
        mChatLayout.getBannerLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenVipUnionActivity.start(getActivity());
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mChatLayout.getMessageLayout().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
                // Profile navigation happens only for titles outside the fixed list. That list
                // here has one more name than the list checked in initView.
                tvOtherTitle.setText(mChatInfo.getChatName());

                if (!title.getText().equals("有枝AI小助手")
                        && !title.getText().equals("飞鸽传书") &&
                        !title.getText().equals("有枝安全中心") &&
                        !title.getText().equals("有枝小管家") &&
                        !title.getText().equals("有枝牵线菌") &&
                        !title.getText().equals("有枝前线菌") &&
                        !title.getText().equals("脱单小红娘") &&
                        !title.getText().equals("有枝会员") &&
                        !title.getText().equals("有枝直播")
                ) {
                    // The user id is the second piece after splitting on underscores. For example,
                    // "ab_77" gives "77". A sender id with no underscore has no second piece.
                    String userId = messageInfo.getFromUser().split("_")[1];
                    ARouter.getInstance()
                            .build("/app/OtherUserPageNewActivity")
                            .withString("bianHao", userId)
                            .navigation();
                }

            }
        });

        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                // Opens member selection for the current group with request code 1.
                // onActivityResult inserts the chosen member into the input.
                Intent intent = new Intent(getActivity(), StartGroupMemberSelectActivity.class);
                GroupInfo contact = new GroupInfo();
                contact.setId(mChatInfo.getId());
                contact.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", contact);
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Shows the @-mention bar with a text that matches the merged mention type. It hides the bar
     * when there is no mention.
     */
    private void updateAtInfoLayout() {
        int atType = getAtInfoType(mChatInfo.getAtInfoList());
        // 1: at me, 2: at all, 3: at all and at me
        switch (atType) {
            case V2TIMGroupAtInfo.AT_TYPE_AT_ME:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_me));
                break;
            case V2TIMGroupAtInfo.AT_TYPE_AT_ALL:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_all));
                break;
            case V2TIMGroupAtInfo.AT_TYPE_AT_ALL_AT_ME:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getActivity().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Merges all mention entries into one type. For example, a list with one AT_ME entry and one
     * AT_ALL entry sets both flags and returns AT_TYPE_AT_ALL_AT_ME. A null or empty list, or
     * entries of other types, return 0, which updateAtInfoLayout treats as no mention.
     */
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        int type = 0;
        if (atInfoList == null || atInfoList.isEmpty()) {
            return type;
        }
        boolean atAll = false;
        boolean atMe = false;
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_TYPE_AT_ME) {
                atMe = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_TYPE_AT_ALL) {
                atAll = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.AT_TYPE_AT_ALL_AT_ME) {
                atAll = true;
                atMe = true;
            }
        }
        if (atAll && atMe) {
            type = V2TIMGroupAtInfo.AT_TYPE_AT_ALL_AT_ME;
        } else if (atAll) {
            type = V2TIMGroupAtInfo.AT_TYPE_AT_ALL;
        } else if (atMe) {
            type = V2TIMGroupAtInfo.AT_TYPE_AT_ME;
        }
        return type;
    }

    /**
     * Handles two results. Request 1 inserts a selected group member's name card and id into the
     * input. Request 101 forwards the saved messages to each chosen conversation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == StartGroupMemberSelectActivity.RESULT_MEMBER) {

            String userId = data.getStringExtra("user_id_select");
            String userName = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(userName, userId);
        } else if (requestCode == 101 && resultCode == ForwardSelectActivity.RESULT_FORWARD) {

            // Each guard returns quietly, so nothing is forwarded when there is no data, no saved
            // selection or no chosen target.
            if (null == data) {
                return;
            }

            if (null == mForwardSelectMsgInfos || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }

            ArrayList<ConversationBean> arrayList =
                    data.getParcelableArrayListExtra("forward_select_conversation_key");
            if (null == arrayList || arrayList.isEmpty()) {
                return;
            }

            for (int i = 0; i < arrayList.size(); i++) {
                boolean isGroup = arrayList.get(i).getIsGroup() == 1;
                String id = arrayList.get(i).getConversationID();
                // Builds the title shown on forwarded content. For group chats it is the group id
                // plus a label. For one-to-one chats it is the logged-in user, a joining word and
                // the peer id, plus a different label.
                String originName = mChatInfo.getType() == 2 ?
                        mChatInfo.getId() + getString(R.string.forward_chats) :
                        V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                // Marks a target that is the current conversation, so the chat manager can tell it
                // is forwarding into the chat on screen.
                boolean isSelf = id != null && id.equals(mChatInfo.getId());
                mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, id, originName, mForwardMode, isSelf, false,
                        new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        });
            }
        }
    }

    /**
     * Maps each MessageInfo to its underlying SDK message, keeping the order. It returns null
     * rather than an empty list for null or empty input.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> messageInfos) {
        if (null == messageInfos || messageInfos.isEmpty()) {
            return null;
        }

        List<V2TIMMessage> messageList = new ArrayList<>();
        for (int i = 0; i < messageInfos.size(); i++) {
            messageList.add(messageInfos.get(i).getTimMessage());
        }

        return messageList;
    }

    /**
     * Closes the last popup created by popyueta, if there was one.
     */
    private void dissmisspopwindow() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    /**
     * Shows a full-screen, focusable help-request popup with the peer's avatar and number. It
     * first closes any earlier popup, so two never stack.
     */
    void popyueta() {
        dissmisspopwindow();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_helpmeyue, null);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //初始化控件
        CircleImageView pop_yuestatus_avatar = contentView.findViewById(R.id.pop_yuestatus_avatar);
        TextView pop_yuestatus_no = contentView.findViewById(R.id.pop_yuestatus_no);
        LinearLayout pop_helpmeyue_btn = contentView.findViewById(R.id.pop_helpmeyue_btn);
        LinearLayout pop_to_yuercord = contentView.findViewById(R.id.pop_to_yuercord);
        ImageView pop_close = contentView.findViewById(R.id.pop_close);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        // Fixed notice about how the help request is carried out and refunded. It is set in code,
        // not in the layout.
        tv_tip.setText("该功能由小管家将会通过微信、电话、私信等方式联系对方，并反馈给您。如48小时内 联系不到对方，爱情豆将退还至账户。");
        ImageLoader.getInstance().displayImage(nick_img, pop_yuestatus_avatar);
        pop_yuestatus_no.setText("编号:" + bianhao);


        // The request button sends the help request. The popup closes only when the server returns
        // code 200.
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
                intent.setClass(getActivity(), HelpYueActivity.class);
                startActivity(intent);
            }
        });
        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisspopwindow();

            }
        });

        // The color 0x90000000 is black with alpha 0x90, so the popup dims the screen behind it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x90000000));
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Sends the help request for this peer. bianhao must hold a plain integer, because
     * Integer.parseInt throws on an empty or non-numeric value.
     */
    void toyueta() {
        int dfBianhao = Integer.parseInt(bianhao);
        YueHelpReq yueHelpReq = new YueHelpReq(dfBianhao);
        Xutils.post(yueHelpReq, new XutilsCallBack() {
            @Override
            public void Result(String result) {
                // An empty response shows a failure toast. Otherwise the JSON "code" decides the
                // outcome: 200 closes the popup, 60003 shows the server's msg and opens
                // LovingBeanActivity, and any other code shows msg.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.show(getContext(), "操作失败");
                } else {
                    try {
                        JSONObject ob = new JSONObject(result);
                        int code = ob.getInt("code");
                        if (code == 200) {
                            dissmisspopwindow();
                            ToastUtil.show(getContext(), "操作成功");
                        } else if (code == 60003) {
                            String msg = ob.getString("msg");
                            ToastUtil.show(getContext(), "" + msg);
                            //跳转充值界面
                            LovingBeanActivity.start(getContext());
                        } else {
                            String msg = ob.getString("msg");
                            ToastUtil.show(getContext(), msg);
                        }


                    } catch (JSONException e) {
                        // Malformed JSON is only printed, so the user sees no toast in that case.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The first time, it asks for consent before requesting the contact code. The flag is cleared
     * only when the user agrees, so closing the dialog any other way means the dialog appears
     * again next time.
     */
    private void getWeChatCode() {
        boolean isFirst = PreferencesUtils.getBoolean(getActivity(), SP_FIRST_GET_WETCHAT_CODE, true);
        if (isFirst) {
            UserPrivateDialog userPrivateDialog = new UserPrivateDialog(getActivity());
            userPrivateDialog.setOnDialogListener(new UserPrivateDialog.OnDialogListener() {
                @Override
                public void onClickAgree() {
                    userPrivateDialog.dismiss();
                    PreferencesUtils.putBoolean(getActivity(), SP_FIRST_GET_WETCHAT_CODE, false);
                    getWeChatCodeFromServer();
                }
            });
            userPrivateDialog.show();
        } else {
            getWeChatCodeFromServer();
        }
    }

    private void getWeChatCodeFromServer() {
        // Asks the server for the contact code without spending beans (false). Code 1 is success.
        // With has_record equal to 1 the code is shown; otherwise the user is offered the
        // bean-paid path. Code 2 carries an error tag in posttag.
        InteratorFactory.create(ChatInteractor.class).forceWeChat(bianhao, false, new IHttpListener() {
            @Override
            public void onResponse(int code, Object jsonObject, String posttag) {
                if (code == 1) {
                    if (jsonObject instanceof WeChatInfoEntity) {
                        WeChatInfoEntity weChatInfoEntity = (WeChatInfoEntity) jsonObject;
                        if (weChatInfoEntity.getHas_record() == 1) {
                            showWeChatDialog(weChatInfoEntity.getWechat_code(), weChatInfoEntity.getWechat());
                        } else {
                            showUseAQDToGetWeChatDialog();
                        }
                    }
                } else if (code == 2) {
                    // Each known tag shows a message and, where needed, opens the screen that
                    // removes the block (VIP purchase, profile edit or verification). Tag 60017
                    // goes to the paid path, and unknown tags do nothing.
                    switch (posttag) {
                        case "60001":
                            showMessage("只有VIP用户才能使用获取微信功能");
                            OpenVipUnionActivity.start(getActivity());
                            break;
                        case "60004":
                            showMessage("请先补充个人微信号");
                            UserInfoEditInfoActivity.start(getActivity());
                            break;
                        case "60005":
                            showMessage("请先完成实名认证");
                            MyAuthActivity.start(getActivity());
                            break;
                        case "60006":
                            showLongContentTipDialog("已被对方拉黑，暂时无法获取对方联系方式！");
                            break;
                        case "60016":
                            showMessage("请先完成工作认证");
                            MyAuthActivity.start(getActivity());
                            break;
                        case "60017":
                            showUseAQDToGetWeChatDialog();
                            break;
                        case "500":
                            showLongContentTipDialog("对方暂未填写微信号！我们将通过短信方式通知对方尽快补充，请稍后再试！");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Empty or null messages are ignored, so error paths with no text show no toast.
     */
    public void showMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Shows a dialog with the peer's avatar, number and a long text. Callers use it for blocking
     * errors that open no other screen.
     */
    private void showLongContentTipDialog(String tip) {
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(getActivity())
                .setAvatarUrl(nick_img)
                .setTitle("编号：" + bianhao)
                .setLongContent(tip);
        CommonTipDialog commonTipDialog = builder.build();
        commonTipDialog.show();
    }

    private void initVNickImg() {
        // Loads the peer's profile asynchronously. On success it stores the avatar URL and VIP
        // category, then fills the views.
        InteratorFactory.create(UserInteractor.class).userInfo(bianhao, new IHttpListener() {
            @Override
            public void onResponse(int code, Object jsonObject, String posttag) {
                if (code == RESPONSE_SUCCESS) {
                    if (jsonObject instanceof UserInfoEntity) {
                        UserInfoEntity userEntity = (UserInfoEntity) jsonObject;
                        nick_img = userEntity.getUser().getNick_img();
                        isVip = userEntity.getUser().getVip_cate();
                        refreshViewData(userEntity);
                    }
                }

            }
        });
    }

    /**
     * Fills the help-request row, avatars and both profile cards from the response. The activity
     * check stops work when the response arrives after the fragment has been detached.
     */
    private void refreshViewData(UserInfoEntity userEntity) {
        if (getActivity() == null) {
            return;
        }

        // The help-request row shows only in one-to-one chats whose MessageTextHolder hide flag is
        // false. onCreateView sets that flag to false when the id has an underscore.
        if (mChatInfo.getType() == 1 && !MessageTextHolder.isHideYueTaDialog()) {
            mChatLayout.getInputLayout().getYueLayout().setVisibility(View.VISIBLE);

        } else {
            mChatLayout.getInputLayout().getYueLayout().setVisibility(View.GONE);
        }
        Log.e("yuetaResult", "" + MessageTextHolder.isHideYueTaDialog());
        GlideUtils.loadImg(getActivity(),
                userEntity.getUser().getNick_img(), ivHead);
        GlideUtils.loadImg(getActivity(),
                userEntity.getUser().getNick_img(), mChatLayout.getInputLayout().getIvHead());
        (mChatLayout.getInputLayout().getTvYueTa()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popyueta();
            }
        });

        if (TextUtils.isEmpty(userEntity.getUser().getChusheng())) {
            age = "未知";
        } else {
            // Age is the current calendar year minus the integer in the first four characters of
            // chusheng. Month and day are ignored, so the result can be one more than the exact
            // age. An empty chusheng gives the unknown marker.
            age = (getYear() - Integer.valueOf(userEntity.getUser().getChusheng().substring(0, 4))) + "";
        }

        // Short card line in the form age, marker, jg, zy, joined by "|". An empty zy becomes the
        // unknown marker.
        tvInfo.setText(age
                + "岁" + "|" + userEntity.getUser().getJg() + "|" +
                (TextUtils.isEmpty(userEntity.getUser().getZy()) ? "未知" : userEntity.getUser().getZy()));
        tvVipName.setText(userEntity.getUser().getNick_name());
        GlideUtils.loadImg(getActivity(), userEntity.getUser().getNick_img(), vipHead);
        tvHeight.setText(TextUtils.isEmpty(userEntity.getUser().getSg()) ? "未知" : userEntity.getUser().getSg() + "");
        tvAddress.setText(TextUtils.isEmpty(userEntity.getUser().getXjd()) ? "未知" : userEntity.getUser().getXjd());
        tvJob.setText(TextUtils.isEmpty(userEntity.getUser().getZy()) ? "未知" : userEntity.getUser().getZy());
        tvLoginAddress.setText("登录地区：" + (!TextUtils.isEmpty(userEntity.getUser().getLast_login_address()) ? userEntity.getUser().getLast_login_address() : "未知"));
        tvSelfIntroduce.setText(TextUtils.isEmpty(userEntity.getUser().getZwjs()) ? "暂未填写" : userEntity.getUser().getZwjs());

        // Only the exact value tested here gets the male icon. Any other sex value gets the female
        // icon.
        if (userEntity.getUser().getSex().equals("男")) {
            tvSexAge.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.icon_man), null, null, null);
        } else {
            tvSexAge.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.icon_women), null, null, null);
        }
        tvSexAge.setText("" + age);
        // A green dot shows only when if_online is 1. Any other value shows gray.
        if (userEntity.getUser().getIf_online() == 1) {
            viewState.setBackground(getActivity().getDrawable(R.drawable.drawable_round_green));
        } else {
            viewState.setBackground(getActivity().getDrawable(R.drawable.drawable_round_gray));
        }
    }

    /**
     * Paid variant of the contact-code request (true). Success shows the code at once, without the
     * has_record check. Tag 60003 shows a notice and opens LovingBeanActivity; any other tag shows
     * the response object's text.
     */
    private void getWeChatCodeFromServerByUseAQD() {
        InteratorFactory.create(ChatInteractor.class).forceWeChat(bianhao, true, new IHttpListener() {
            @Override
            public void onResponse(int code, Object jsonObject, String posttag) {
                if (code == 1) {
                    if (jsonObject instanceof WeChatInfoEntity) {
                        WeChatInfoEntity weChatInfoEntity = (WeChatInfoEntity) jsonObject;
                        showWeChatDialog(weChatInfoEntity.getWechat_code(), weChatInfoEntity.getWechat());
                    }
                } else if (code == 2) {
                    switch (posttag) {
                        case "60003":
                            showMessage("爱情豆不足");
                            LovingBeanActivity.start(getActivity());
                            break;
                        default:
                            showMessage(jsonObject.toString());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Confirmation dialog for the paid path. Only its bottom button sends the bean-paid request.
     */
    private void showUseAQDToGetWeChatDialog() {
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(getActivity())
                .setAvatarUrl(nick_img)
                .setTitle("编号：" + bianhao)
                .setShortContent("是否使用爱情豆获取微信？")
                .setBottomButtonText("使用爱情豆获取")
                .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                    @Override
                    public void onBottomButtonClick() {
                        getWeChatCodeFromServerByUseAQD();
                    }
                });
        CommonTipDialog commonTipDialog = builder.build();
        commonTipDialog.show();
    }

    /**
     * Sends a follow ("gz"). On success it sets the label to "已关注", which lacks the follow label,
     * so the next tap unfollows.
     */
    private void doFollowRequest() {
        InteratorFactory.create(UserInteractor.class).follow(bianhao,
                true,
                "gz", new IHttpListener() {
                    @Override
                    public void onResponse(int code, Object jsonObject, String posttag) {
                        if (code == RESPONSE_SUCCESS) {
                            showMessage("关注成功");
                            focusTV.setText("已关注");
                            txfocus.setEnabled(true);

                        }
                    }
                });
    }

    /**
     * Sends an unfollow ("qg"). On success it restores the follow label, so the next tap follows
     * again.
     */
    private void doFollowRequest_NO() {
        InteratorFactory.create(UserInteractor.class).follow(bianhao,
                false,
                "qg", new IHttpListener() {
                    @Override
                    public void onResponse(int code, Object jsonObject, String posttag) {
                        if (code == RESPONSE_SUCCESS) {
                            showMessage("取关成功");
                            focusTV.setText("关注TA");
                            txfocus.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Sets the label from the server's focus value: 2 gives the mutual-follow text, 1 the followed
     * text, and any other value the follow label. Only the last contains the follow label, so the
     * first two make a tap unfollow.
     */
    private void getFocusStatus() {
        InteratorFactory.create(UserInteractor.class).getFocusStatus(bianhao, new IHttpListener() {
            @Override
            public void onResponse(int code, Object jsonObject, String posttag) {
                if (code == RESPONSE_SUCCESS) {
                    if (jsonObject instanceof FocusStatusBean) {
                        FocusStatusBean focusStatusBean = (FocusStatusBean) jsonObject;
                        if (focusStatusBean.getFocus() == 2) {
                            focusTV.setText("相互关注");
                            txfocus.setEnabled(true);
                        } else if (focusStatusBean.getFocus() == 1) {
                            focusTV.setText("已关注");
                            txfocus.setEnabled(true);
                        } else {
                            focusTV.setText("关注TA");
                            txfocus.setEnabled(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * A QR code URL takes priority and offers saving the image. Without one, a non-empty code is
     * shown with a copy button. If both are empty, the dialog shows only the avatar and number,
     * with no button action set.
     */
    private void showWeChatDialog(String qrCodeUrl, String wechatCode) {
        Log.e("qrCodeUrl", "" + qrCodeUrl);
        Log.e("wechatCode", "" + wechatCode);
        boolean hasQrCode = !TextUtils.isEmpty(qrCodeUrl);
        boolean hasWeChat = !TextUtils.isEmpty(wechatCode);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(getActivity())
                .setAvatarUrl(nick_img)
                .setTitle("编号：" + bianhao);
        if (hasQrCode) {
            builder.setMainImageUrl(qrCodeUrl).setBottomButtonText("保存二维码").setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                @Override
                public void onBottomButtonClick() {
                    DownloadSaveImgManager.downloadImg(getContext(), qrCodeUrl);
                }
            });
        } else if (hasWeChat) {
            builder.setShortContent(wechatCode).setBottomButtonText("复制微信号").setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                @Override
                public void onBottomButtonClick() {
                    ClipboardUtils.copyText(getActivity(), wechatCode);
                    showMessage("复制成功");
                }
            });
        }
        CommonTipDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Tells the chat manager this chat is on screen. The null checks cover a fragment created
     * without arguments, where mChatLayout was never assigned.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mChatLayout != null && mChatLayout.getChatManager() != null) {
            mChatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    /**
     * Saves the unsent input as a draft, marks the chat as not shown and stops any audio playing,
     * in that order.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            if (mChatLayout.getInputLayout() != null) {
                mChatLayout.getInputLayout().setDraft();
            }
            if (mChatLayout.getChatManager() != null) {
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Leaves the chat in the kit when the fragment is destroyed, if initView ever ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    //系统版本的名称
    private static String sVersion;

    /**
     * 是否是 OPPO系统.
     */
    public static final String PHONE_OPPO = "OPPO";

    /**
     * 是否是OPPO 手机
     *
     * @return true：是，false：不是
     */
    public static boolean isOPPO() {
        // Compares Build.MANUFACTURER with PHONE_OPPO, ignoring case. initView uses the result to
        // hide the contact-code button.
        if (PHONE_OPPO.equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * vivo 手机
     */
    public static final String ROM_VIVO = "VIVO";

    /**
     * 是否是vivo手机
     */
    public static boolean isVIVO() {
        // Compares Build.MANUFACTURER with "vivo", ignoring case, not with ROM_VIVO.
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 读取系统参数
     */
    public static String getProp(String property) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String result = reader.readLine();

            reader.close();
            return result;
        } catch (IOException e) {
            Log.e(TAG, "Unable to read prop " + property, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Current calendar year from the device clock. refreshViewData uses it to work out the age.
     */
    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
