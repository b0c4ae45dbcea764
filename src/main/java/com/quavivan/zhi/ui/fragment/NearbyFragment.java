/*
 * Shows a stack of daily recommended user cards and reacts to the dislike, like and super-like
 * buttons on each card. On start, the list comes from a cached JSON copy when the stored day stamp
 * matches today's; otherwise it comes from a daily recommendation request. Every later change to
 * the list is written back to that cache together with the stamp. Each button sends a follow
 * request, and the card is removed only when that request succeeds, sometimes after a chat or
 * match dialog opens. When the list runs out, the cards are hidden and a recommendation fragment
 * fills the container, while separate dialogs offer a once-a-day message and a first-run guide.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.FocusBean;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.PigMsgBean;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.entity.RecommendUserList;
import com.quavivan.zhi.mvp.interactor.SlideInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.FeiGeDetailsActivity;
import com.quavivan.zhi.ui.adapter.NewNearbyAdapter;
import com.quavivan.zhi.ui.dialog.ChatFocusDialog;
import com.quavivan.zhi.ui.dialog.FeiGeDialog;
import com.quavivan.zhi.ui.dialog.GuideDialog;
import com.quavivan.zhi.ui.dialog.RechargeDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.SharedPreferencesUtil;
import com.quavivan.zhi.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class NearbyFragment extends BaseFragment {
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_container)
    FrameLayout frameLayout;
    private FeiGeDialog feiGeDialog;
    private NewNearbyAdapter newNearbyAdapter;
    private RechargeDialog rechargeDialog;
    /**
     * Set in initView; getNearbyListData compares the stored TODAYTIME stamp against it to choose
     * between the cache and the network.
     */
    private String currentDayTime;
    private boolean isFirst;
    /**
     * Holds the latest list, whether parsed from the cache or returned by the recommendation
     * request.
     */
    private List<RecommendUser> list;
    private ChatFocusDialog chatFocusDialog;
    private Gson gson = new Gson();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {
        currentDayTime = TimeUtils.getTimeFromTimestamp();
        rechargeDialog = new RechargeDialog(mContext);
        newNearbyAdapter = new NewNearbyAdapter(mContext);
        // This horizontal manager refuses horizontal scrolling, so the user cannot swipe between
        // cards; the front card changes only when a button click removes it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newNearbyAdapter);
        newNearbyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at click time. Every button
                // passes isGz as true and differs only in the type string sent to the server.
                RecommendUser datum = (RecommendUser) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        doFollowRequest(datum,true,"nolike",position);
                        break;
                    case R.id.iv_like:
                        doFollowRequest(datum,true,"gz",position);
                        break;
                    case R.id.iv_super_like:
                        doFollowRequest(datum,true,"superlike",position);
                        break;
                }

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The list is loaded before the daily dialog check below because initFeiGeDialog rewrites
        // the shared TODAYTIME key that getNearbyListData reads.
        getNearbyListData();
        // The fallback string never matches a yyyy-MM-dd date, so a missing key always counts as a
        // new day.
        String today = (String) SPUtils.get(mContext, "TODAYTIME", "thi is null time");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date());
        if (!date.equals(today)) {
            // The daily dialog appears only on API 26 and above; on older devices TODAYTIME is not
            // written here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                initFeiGeDialog();
            }
        }
        // Copies the user's VIP category into a static AppUtils field, which is shared app-wide
        // state, on every data load.
        AppUtils.ifVip = App.getInstance().getUserEntity().getUser().getVip_cate();
        initGuide();

    }

    private void initGuide() {
        // A missing key counts as a first run, so the guide shows whenever the flag is true or
        // absent.
        isFirst = (boolean) SPUtils.get(mContext, "isFirstIn", true);
        if (isFirst) {
            final GuideDialog guideDialog = new GuideDialog(mContext);
            guideDialog.show();
        }
    }

    private void initFeiGeDialog() {
        feiGeDialog = new FeiGeDialog(mContext);
        feiGeDialog.show();
        // The date is saved as soon as the dialog opens, so closing it without acting still uses
        // up today's showing.
        saveTime();
        // The sex label and the head icon both show the opposite of the user's own sex; any value
        // other than 男 is treated as the other case.
        feiGeDialog.getTvSex().setText(getFeiGeUserSex());
        // nextInt(88) yields 0 to 87, % 8 maps that to 0 to 7, and +88 gives 88 to 95; for
        // example, 45 % 8 = 5, which gives 93.
        int age = new Random().nextInt(88) % 8 + 88;
        feiGeDialog.getTvAge().setText(age + "年");
        feiGeDialog.getRvHead().setImageResource(App.getInstance().getUserEntity().getUser().getSex().equals("男") ? R.drawable.icon_feige_women : R.drawable.icon_feige_man);
        String xjd = App.getInstance().getUserEntity().getUser().getXjd();
        App.getInstance().getUserEntity().getUser().getXjd();
        // An empty or null xjd shows the fixed fallback label, and the later check handles the
        // non-empty case, so exactly one address text is set.
        if (TextUtils.isEmpty(App.getInstance().getUserEntity().getUser().getXjd())) {
            feiGeDialog.getTvAddress().setText("附近的人");
        }
        feiGeDialog.getIvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feiGeDialog.cancel();
            }
        });
        // Strips every hyphen and space before display, so "A - B" becomes "AB".
        if (!TextUtils.isEmpty(xjd)) {
            feiGeDialog.getTvAddress().setText(xjd.replace("-", "").replace(" ", ""));
        }
        feiGeDialog.getTvOpen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feiGeDialog != null) {
                    feiGeDialog.cancel();
                }
                // The dialog is closed before the request is sent, so it is gone even if the
                // request fails. The cast requires the hosting context to implement IBaseView.
                InteratorFactory.create(UserInteractor.class).getPigMsgBySea(new HttpResponseListener((IBaseView) mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // Only a PigMsgBean result opens the details screen, which receives the
                        // question's id, title and content plus the constant 1.
                        if (o instanceof PigMsgBean) {
                            PigMsgBean pigMsgBean = (PigMsgBean) o;
                            pigMsgBean.getQuestion().getId();
                            FeiGeDetailsActivity.start(mContext, pigMsgBean.getQuestion().getId(), pigMsgBean.getQuestion().getTitle(), pigMsgBean.getQuestion().getContent(), 1);
                        }
                    }
                });
            }
        });
    }


    /**
     * Writes the same yyyy-MM-dd format that initData compares against, which marks today's dialog
     * as shown.
     */
    private void saveTime() {
        //获取当前的日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //获取String类型的时间
        String date = formatter.format(new Date());
        SPUtils.put(mContext, "TODAYTIME", date);
    }

    /**
     * Returns 女生 when the user's sex is 男 and 男生 for any other value.
     */
    private String getFeiGeUserSex() {
        return App.getInstance().getUserEntity().getUser().getSex().equals("男") ? "女生" : "男生";
    }

    /**
     * position is the index at click time; the card is looked up again when the request succeeds.
     */
    private void doFollowRequest(RecommendUser datum, boolean isGz, String type, int position) {
        // The card's bianhao is the user id sent to the follow call and is later used for the chat
        // id.
        String userId = datum.getUser_info().getBianhao();
        Log.e("nearbyFragmentsave1", "" + newNearbyAdapter.getData().size() + "   positon" + position);
        // All list and UI changes wait for onSuccess; on failure the card stays in place.
        InteratorFactory.create(UserInteractor.class).follow(userId, isGz, type, new HttpResponseListener((IBaseView) mContext) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                hideLoading();
                // A superlike opens a chat straight away, and a nolike only removes the card. A gz
                // removes the card and, when the server returns focus "2", first shows a dialog
                // that leads to a chat; focus "1" or any other value adds nothing.
                switch (type) {
                    case "superlike":
                        toSuperChat(datum.getUser_info().getBianhao(), datum.getUser_info().getNick_name());
                        break;
                    case "nolike":
                        break;
                    case "gz":
                        // For gz the result must be a FocusBean; otherwise the cast throws before
                        // the card is removed.
                        FocusBean focusBean = (FocusBean) o;
                        if (focusBean.getFocus().equals("1")) {

                        } else if (focusBean.getFocus().equals("2")) {
                            chatFocusDialog = new ChatFocusDialog(mContext, datum.getUser_info().getNick_img());
                            chatFocusDialog.show();
                            chatFocusDialog.setListener(() -> {
                                chatFocusDialog.cancel();
                                receiveChatMessage(datum);
                            });
                        }
                }
                Log.e("newNearbyAdaptersize", "" + newNearbyAdapter.getData().size());
                // With more than two cards, only the clicked item is removed from view and the
                // method returns early. With one or two, the whole list is redrawn.
                int index = newNearbyAdapter.getData().indexOf(datum);
                // A negative index means the card is no longer in the adapter, so nothing is
                // removed or saved.
                if (index < 0) {
                    return;
                }
                if (newNearbyAdapter.getData().size() > 2) {
                    newNearbyAdapter.getData().remove(index);
                    newNearbyAdapter.notifyItemRemoved(index);
                    saveData(newNearbyAdapter.getData());
                    Log.e("newNearbyAdaptersize2", "" + newNearbyAdapter.getData().size());
                    return;
                } else if (newNearbyAdapter.getData().size() > 0) {
                    Log.e("newNearbyAdaptersize", "" + newNearbyAdapter.getData().size());
                    // With two cards, removing one leaves one and the list is redrawn. With one
                    // card, the list becomes empty, replaceFragment runs and "[]" is saved, so the
                    // next cached load also goes straight to the fallback fragment.
                    newNearbyAdapter.getData().remove(index);
                    newNearbyAdapter.notifyDataSetChanged();
                }
                if (newNearbyAdapter.getData().size() == 0) {
                    replaceFragment();
                }
                saveData(newNearbyAdapter.getData());

            }

            @Override
            public void onFail(String code, String err) {
                // Code 60003 replaces the default failure handling with the recharge dialog, whose
                // click opens LovingBeanActivity; every other code gets the base handling.
                switch (code) {
                    case "60003":
                        rechargeDialog.show();
                        rechargeDialog.setClickListener(new RechargeDialog.ClickListener() {
                            @Override
                            public void click() {
                                LovingBeanActivity.start(getContext());
                            }
                        });
                        break;
                    default:
                        super.onFail(code, err);
                }

            }
        });
    }

    private void toSuperChat(String id, String nick_name) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setChatName(nick_name);
        // Chat ids are the bianhao with a youzhi_ prefix. The superLike type extra separates this
        // entry from receiveChatMessage, which builds the same ChatInfo.
        info.setId("youzhi_" + id);
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("type", "superLike");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void getNearbyListData() {

        String today = (String) SPUtils.get(mContext, "TODAYTIME", "thi is null time");
        // A matching stamp means the cache was written today. The sentinel default separates a
        // missing cache from a stored empty list.
        if (today.equals(currentDayTime)) {
            String resultFromSp = SharedPreferencesUtil.getInstance(mContext).getString("meetData", "thi is null data");
            if (resultFromSp.equals("thi is null data")) {
                Log.e("nearbyfragment type", "网络请求");
                showRecommened();
            } else {
                list = gson.fromJson(resultFromSp, new TypeToken<List<RecommendUser>>() {
                }.getType());
                // A cached empty list means today's cards are used up, so the fallback fragment is
                // shown without a network call.
                if (list.size() == 0) {
                    replaceFragment();
                } else {
                    Log.e("nearbyfragment type", "数据存储");
                    newNearbyAdapter.setNewData(list);
                }

            }
        } else {
            Log.e("nearbyfragment type", "网络请求");
            showRecommened();
        }
    }

    private void showRecommened() {
        InteratorFactory.create(SlideInteractor.class)
                .getDailyRecommendUserList(new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The result is cast to RecommendUserList. A null or empty list goes to
                        // the fallback fragment and is not cached.
                        list = ((RecommendUserList) o).getList();
                        Log.e("RecommendUserListsize", "" + (list != null ? list.size() : 0));
                        if (list != null && list.size() > 0) {
                            Log.e("RecommendUserListsize", "" + list.size());
                            newNearbyAdapter.setNewData(list);
                            // Caching here lets later loads on the same day skip the request.
                            saveData(list);
                        } else {
                            replaceFragment();
                        }
                    }
                });
    }

    private void replaceFragment() {
        frameLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // getActivity() must be non-null, so the fragment has to be attached when this runs.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, MoreRecommendFragment.newInstance(MakeFriendsType.RECOMMEND));
        // Because the transaction is on the back stack, Back pops the recommendation fragment off
        // the container.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void saveData(List<RecommendUser> list) {
        String str = gson.toJson(list);
        // Restamps TODAYTIME with the same TimeUtils value that getNearbyListData compares
        // against, so this cache counts as today's.
        SPUtils.put(mContext, "TODAYTIME", TimeUtils.getTimeFromTimestamp());
        // The start time falls back to now when none is stored. The lifetime passed is
        // 24*60*60*1000 = 86,400,000 ms, which is one day from that start.
        long startTimeMillis = (long) SharedPreferencesUtil.getData("startTimeMillis", System.currentTimeMillis());
        SharedPreferencesUtil.getInstance(mContext).setString("meetData", str, 24 * 60 * 60 * 1000, startTimeMillis);
    }

    private void receiveChatMessage(RecommendUser datum) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setChatName(datum.getUser_info().getNick_name());
        // Uses the same youzhi_ id prefix as toSuperChat, with the type extra set to
        // receiveChatMessage.
        info.setId("youzhi_" + datum.getUser_info().getBianhao());
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("type", "receiveChatMessage");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
