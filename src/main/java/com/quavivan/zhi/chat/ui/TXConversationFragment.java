/*
 * Builds the message tab: it signs in to the Tencent IM service, shows the conversation list under
 * a custom toolbar, and fills a summary of the latest interaction and event above it. onCreateView
 * inflates the layout, starts the login and then runs initView, which finds the views, wires the
 * clicks and sends the summary requests. A successful login registers the offline push token and
 * fires, at most once, a sign-in callback held in a static soft reference. Tapping a conversation
 * copies its fields into a ChatInfo and opens TXChatActivity.
 */
package com.quavivan.zhi.chat.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.base.lib.net.listener.IHttpListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.txchat.GroupListActivity;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.EventBean;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.net.req.HuoDongZhuShouReq;
import com.quavivan.zhi.ui.activity.ZhiYouActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgActivity;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ToastUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TXConversationFragment extends Fragment {
    /**
     * Log tag for the android.util.Log calls in getHuDong.
     */
    String TAG = TXConversationFragment.class.getSimpleName();
    private View mBaseView;
    ConversationLayout mConversationLayout;
    Toolbar toolbar;
    TextView leftTx;
    TextView title;
    TextView righttx;
    /**
     * Static, so it is shared by every instance of this fragment; held softly, so it can be
     * collected before login finishes, and then no callback fires. Only loginTX reads it here.
     */
    private static SoftReference<OnSignInCallBack> signInCallBackReference;
    LinearLayout notification_layout;
    ImageView iv_zhiyou;
    ImageView iv_feige;
    ImageView btn_set;
    ImageView btn_close;
    /**
     * latestInteractionText holds the interaction line, latestEventTitle the newest event title
     * and hasUnreadEvent the unread flag. Each response passes all three to setHDHDValue, so
     * whichever response lands second shows both values.
     */
    String latestInteractionText = "";
    String latestEventTitle = "";
    boolean hasUnreadEvent = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view is attached by the framework.
        mBaseView = inflater.inflate(R.layout.fragment_message, container, false);
        // Login starts before the views exist; its success path touches no views, so the order
        // only matters for the error toast, which needs an activity.
        loginTX();
        initView();
        return mBaseView;
    }

    private void loginTX() {
        // The login id is the app's user number with a fixed prefix, so number 1234 signs in as
        // youzhi_1234.
        String str_userId = App.getInstance().getBianHao();
        String str_sig = App.getInstance().getUserSign();
        TUIKit.login("youzhi_" + str_userId, str_sig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                // If the fragment is no longer attached when the error arrives, getActivity is
                // null and the error is dropped without a toast.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The toast is posted through runOnUiThread so it runs on the main thread whatever
                // thread delivers the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(activity, "登录失败, errCode = " + code + ", errInfo = " + desc);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                // The offline push token is reported only after a successful login.
                reportToken(App.getInstance().getTpnsToken());
                // After the first success the reference is cleared and set to null, so a later
                // login finds no callback and the callback runs at most once.
                if (signInCallBackReference != null) {
                    TXConversationFragment.OnSignInCallBack callBack = signInCallBackReference.get();
                    if (callBack != null) {
                        callBack.onSignInSuccess();
                    }
                    signInCallBackReference.clear();
                    signInCallBackReference = null;
                }
            }
        });
    }

    private void reportToken(String token) {

        // Logs only whether the token is empty, never the token itself.
        Log.d("V2TIMOfflinePushConfigV2TIMOfflinePushConfig token", "token empty = " + TextUtils.isEmpty(token));
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(0, token, true);
        // The result is only logged; a failed push registration is not retried here.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                Log.d("V2TIMOfflinePushConfig", "setOfflinePushToken success");
            }
        });
    }

    /**
     * Takes no arguments and sets no Bundle; all state comes from App and the network.
     */
    public static TXConversationFragment newInstance() {
        return new TXConversationFragment();
    }

    /**
     * Needs mBaseView already inflated, since every lookup goes through it.
     */
    protected void initView() {
        mConversationLayout = mBaseView.findViewById(R.id.conversationlayout);
        toolbar = mBaseView.findViewById(R.id.base_toolBar);
        leftTx = mBaseView.findViewById(R.id.tv_left_text);
        title = mBaseView.findViewById(R.id.tv_base_title);
        righttx = mBaseView.findViewById(R.id.tv_right_text);
        notification_layout = mBaseView.findViewById(R.id.notification_layout);
        iv_zhiyou = mBaseView.findViewById(R.id.iv_zhiyou);
        iv_feige = mBaseView.findViewById(R.id.iv_feige);
        btn_set = mBaseView.findViewById(R.id.btn_to_set);
        btn_close = mBaseView.findViewById(R.id.btn_close);

        //设置标题
        toolbar.setNavigationIcon(null);
        leftTx.setVisibility(View.VISIBLE);
        leftTx.setText("消息");
        leftTx.setTextSize(18);
        leftTx.setTextColor(getResources().getColor(R.color.color_black_333333));
        righttx.setText("群聊");
        righttx.setTextSize(13);
        title.setVisibility(View.VISIBLE);
        righttx.setVisibility(View.VISIBLE);
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_group_chat);
        //调整图标的大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //图标放在文字左侧
        righttx.setCompoundDrawables(drawable, null, null, null);
        righttx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GroupListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });
        iv_zhiyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ZhiYouActivity.class);
                startActivity(intent);
            }
        });
        iv_feige.setOnClickListener(v -> PigeonMsgActivity.start(getActivity()));
        btn_set.setOnClickListener(v -> gotoSet());
        // The banner is only hidden on this view; nothing is stored, so a newly inflated view
        // shows it again.
        btn_close.setOnClickListener(v -> notification_layout.setVisibility(View.GONE));
        mConversationLayout.setOnItemClickListener((view, position, conversationInfo) -> startChatActivity(conversationInfo));
        // Both calls send requests; the event title request here and the two requests in getHuDong
        // fill different parts of mConversationLayout.
        loadLatestEventTitle();
        getHuDong();
    }

    private void loadLatestEventTitle() {
        // Only a response with code 200 is read; the list under data is mapped to EventBean, and
        // the first entry's title goes to setHuoDong.
        Xutils.post(new HuoDongZhuShouReq(1), new XutilsCallBack() {
            List<EventBean> allEventBean = new ArrayList<>();

            @Override
            public void Result(String result) {
                if (!TextUtils.isEmpty(result)) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            Gson gson = new Gson();
                            allEventBean = gson.fromJson(list.toString(), new TypeToken<List<EventBean>>() {
                            }.getType());
                            // With an empty list setHuoDong is not called and any earlier text
                            // stays.
                            if (allEventBean.size() > 0) {
                                mConversationLayout.setHuoDong(allEventBean.get(0).getTitle());
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed response is printed and ignored, leaving the layout
                        // unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void gotoSet() {
        Intent localIntent = new Intent();
        // API 26 and up pass the package under the android.provider.extra.APP_PACKAGE key; API 21
        // to 25 pass app_package and app_uid; older versions fall back to the app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getActivity().getPackageName());
            localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        } else {
            //4.4以下没有从app跳转到应用通知设置页面的Action，可考虑跳转到应用详情页面
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a package: URI from the package name, which the app details screen uses to
            // pick the app.
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        }
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Type is 2 for a group conversation and 1 otherwise, and the group type is empty for
        // non-groups.
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setGroupType(conversationInfo.isGroup() ? conversationInfo.getGroupType() : "");
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setDraft(conversationInfo.getDraft());
        Intent intent = new Intent(getActivity(), TXChatActivity.class);
        // The whole ChatInfo travels as an extra under the key chatInfo, so TXChatActivity must
        // read that same key.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //加载最新互动消息和活动助手消息
    public void getHuDong() {
        android.util.Log.e(TAG, "111");
        // The response object is turned into a JSON string with fastjson and parsed again with
        // org.json to reach its list; only the first entry is used.
        InteratorFactory.create(ChatInteractor.class).interactMsg(1, new IHttpListener() {
            @Override
            public void onResponse(int code, Object jsonObject, String status) {
                if (jsonObject != null) {
                    android.util.Log.e(TAG, "222");
                    try {
                        String str = JSON.toJSONString(jsonObject);
                        JSONObject obj = new JSONObject(str);
                        JSONArray list = obj.getJSONArray("list");


                        // An empty list leaves latestInteractionText and the layout unchanged.
                        if (list.length() > 0) {

                            JSONObject latestInteraction = list.getJSONObject(0);

                            // getString throws if nick_name or type is missing, and the catch
                            // below then drops the whole update.
                            String nick_name = latestInteraction.getString("nick_name");
                            String type = latestInteraction.getString("type");
                            latestInteractionText = nick_name;
                            // Types match without regard to case; for nick Ann and type topic_like
                            // the text becomes "Ann 赞了我", and an unknown type leaves just the nick
                            // name.
                            if (type.equalsIgnoreCase("user_focus")) {
                                latestInteractionText = nick_name + " 关注了我";
                            } else if (type.equalsIgnoreCase("topic_like")) {
                                latestInteractionText = nick_name + " 赞了我";
                            } else if (type.equalsIgnoreCase("topic_comment")) {
                                latestInteractionText = nick_name + " 评价了我";
                            }


                            android.util.Log.e(TAG, nick_name);
                            // Sends the event fields as they stand, so if the event response has
                            // not landed yet they are still the empty title and false.
                            mConversationLayout.setHDHDValue(latestInteractionText, latestEventTitle,hasUnreadEvent);

                            android.util.Log.e("TXConversationFrataa", latestInteractionText);
                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }


                }
            }
        });


        // This request is the same one loadLatestEventTitle sends. Here it fills latestEventTitle
        // and hasUnreadEvent instead of calling setHuoDong.
        Xutils.post(new HuoDongZhuShouReq(1), new XutilsCallBack() {

            @Override
            public void Result(String result) {
                // An empty result skips all parsing, leaving the event fields and the layout as
                // they were.
                if (!TextUtils.isEmpty(result)) {
                    android.util.Log.e(TAG, "55");

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Any code other than 200 leaves the event fields unchanged.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            Gson gson = new Gson();
                            List<EventBean> allEventBean = gson.fromJson(list.toString(), new TypeToken<List<EventBean>>() {
                            }.getType());
                            if (allEventBean.size() > 0) {

                                latestEventTitle = ""+allEventBean.get(0).getTitle();


                            }
                            // The unread flag is set if any event has is_read 0; for example,
                            // is_read values [1, 0, 1] give true. An empty list clears the flag
                            // and keeps the old latestEventTitle.
                            boolean hasUnread = false;
                            for (int i = 0; i < allEventBean.size(); i++) {
                                if(allEventBean.get(i).getIs_read() == 0){
                                    hasUnread = true;
                                }
                            }

                            if(hasUnread){
                                hasUnreadEvent = true;
                            } else {
                                hasUnreadEvent = false;
                            }

                            // Sends the interaction text as it stands; if the interaction response
                            // has not landed yet it is still the empty string.
                            mConversationLayout.setHDHDValue(latestInteractionText, latestEventTitle,hasUnreadEvent);

                            android.util.Log.e(TAG, "66");


                        }
                    } catch (JSONException e2) {
                        // A JSON error here is printed and the event fields keep their previous
                        // values.
                        e2.printStackTrace();
                    }


                }
            }
        });

        // These run in the same call that sends both requests, not from their callbacks, so the
        // layout is set up and the search bar shown whatever the requests return.
        mConversationLayout.initDefault();
        mConversationLayout.showSearchBar(true);
    }

    /**
     * Listener for a successful IM login; the shown code only reads it through
     * signInCallBackReference and calls it once.
     */
    public interface OnSignInCallBack {
        /**
         * 登录成功
         */
        void onSignInSuccess();
    }
}
