/*
 * Drives a swipe-card matching screen backed by MeetPresenter. initData, also run on
 * pull-to-refresh, asks for the candidate list and for new matches. Candidates fill the list shown
 * by the CardSlidePanel; each vanished card sends a like or dislike, and the last card's success
 * triggers a reload. Matches queue in matchedList, and an overlay shows the head of the queue
 * until the user continues or opens a chat. showError turns a quota error into a refill dialog or
 * a VIP path, and code 500 into a profile-completion prompt.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.net.listener.BaseHttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.chat.ui.ChatActivity;
import com.quavivan.zhi.entity.MatchBean;
import com.quavivan.zhi.entity.MatchList;
import com.quavivan.zhi.mvp.contract.MeetContract;
import com.quavivan.zhi.mvp.presenter.MeetPresenter;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.CardItemAdapter;
import com.quavivan.zhi.ui.dialog.ChangeTimesDialog;
import com.quavivan.zhi.ui.dialog.VipGuideDialog;
import com.quavivan.zhi.view.cardslide.CardSlidePanel;
import com.quavivan.zhi.view.cardslide.CardSwitchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class MeetFragment extends BaseFragment<MeetPresenter> implements MeetContract.View {

    @BindView(R.id.card_slide_panel)
    CardSlidePanel cardSlidePanel;
    /**
     * Shared with CardItemAdapter and indexed by the panel's card index in onCardVanish, so it
     * must only change through getMatchList followed by notifyDataSetChanged.
     */
    private List<MatchBean> list = new ArrayList<>();
    /**
     * Queue of matched users; index 0 is the one shown in the overlay, and continue or chat
     * removes it.
     */
    private List<MatchBean> matchedList = new ArrayList<>();
    private CardSwitchListener cardSwitchListener;
    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_layout)
    RelativeLayout btnLayout;
    @BindView(R.id.layout_complete_info)
    LinearLayout completeInfoLayout;
    @BindView(R.id.tv_error_msg)
    TextView errorMsgTV;
    @BindView(R.id.layout_userguide)
    RelativeLayout layout_userguide;
    @BindView(R.id.layout_userguide_btn)
    TextView layout_userguide_btn;
    @BindView(R.id.match_successful_layout)
    ConstraintLayout matchSuccessfulLayout;

    @OnClick({R.id.btn_unlike, R.id.btn_like, R.id.btn_to_complete, R.id.input_layout,R.id.btn_continue,R.id.layout_userguide_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                matchSuccessfulLayout.setVisibility(View.GONE);
                // Pops the shown match and shows the next one; for example, with two queued, the
                // first continue shows the second and the next continue hides the overlay.
                if (matchedList.size() > 0) {
                    matchedList.remove(0);
                }
                dealMatchedList();
                break;
            case R.id.btn_unlike:

                // Card buttons do nothing while the match overlay is visible, so swipes cannot be
                // sent behind it.
                if (matchSuccessfulLayout.getVisibility() !=View.VISIBLE) {
                    cardSlidePanel.vanishOnBtnClick(CardSlidePanel.VANISH_TYPE_LEFT);
                }

                break;
            case R.id.btn_like:
                if (matchSuccessfulLayout.getVisibility() !=View.VISIBLE) {
                    cardSlidePanel.vanishOnBtnClick(CardSlidePanel.VANISH_TYPE_RIGHT);
                }

                break;
            case R.id.btn_to_complete:
                // Opens the user's own page, using App's id, so the profile can be completed, and
                // hides the prompt.
                OtherUserPageNewActivity.start(mContext, App.getInstance().getBianHao());
                completeInfoLayout.setVisibility(View.GONE);
                break;

            case R.id.input_layout:
                if (currentMatchBean != null) {
                    // Opens the chat with the matched user's id under the "youzhi_" prefix, marks
                    // the match read by its rec_id, then pops it from the queue like continue
                    // does.
                    ChatActivity.start(mContext, "youzhi_" + currentMatchBean.getBianhao(), null);
                    mPresenter.readMatchList(currentMatchBean.getRec_id());
                    matchSuccessfulLayout.setVisibility(View.GONE);
                    if (matchedList.size() > 0) {
                        matchedList.remove(0);
                    }
                    dealMatchedList();
                }
                break;
            case R.id.layout_userguide_btn:
                // Writing false means the guide stays hidden the next time initView reads this
                // key.
                SPUtils.put(mContext, "isFirstYUJIAN", false);
                layout_userguide.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Head of matchedList as last set by dealMatchedList; the chat button reads it.
     */
    private MatchBean currentMatchBean;

    public static MeetFragment newInstance() {

        return new MeetFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meet;
    }

    @Override
    protected void initTop() {
        enableBack(false);
        setTitle("遇见");
    }


    @Override
    protected void initView() {


        // The key defaults to true, so the guide shows until its button has been tapped once.
        boolean isFirstYUJIAN = (boolean) SPUtils.get(mContext, "isFirstYUJIAN", true);

        if (isFirstYUJIAN) {
            layout_userguide.setVisibility(View.VISIBLE);
        } else {
            layout_userguide.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        cardSwitchListener = new CardSwitchListener() {
            @Override
            public void onShow(int index) {
            }

            @Override
            public void onCardVanish(int index, int type) {
                Map<String, Object> params = new HashMap<>();
                // The vanished card is looked up in list by the panel's index, so list must still
                // match the panel's cards at this point.
                params.put("rec_id", list.get(index).getRec_id());
                // A right vanish sends like_status 1; any other direction sends 2.
                if (type == CardSlidePanel.VANISH_TYPE_RIGHT) {
                    params.put("like_status", 1);
                } else {
                    params.put("like_status", 2);
                }
                mPresenter.matchLike(params, new BaseHttpResponseListener(MeetFragment.this) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The last-card check runs when the reply arrives; for a list of 10 cards,
                        // vanishing index 9 fetches the next batch.
                        if (index == list.size() - 1) {
                            mPresenter.getMatchList();
                        }
                    }
                });
            }

        };
        cardSlidePanel.setCardSwitchListener(cardSwitchListener);
        cardSlidePanel.setAdapter(new CardItemAdapter(mContext, list));
    }

    @Override
    protected void initListeners() {
        // Pull-to-refresh reruns initData, so it refetches both the candidates and the matches.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    public void showLoading(String msg) {
        // Skips the base loading indicator while the swipe spinner is running, so only one
        // indicator shows; the null check covers calls before binding.
        if (mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing()) {
            super.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, so a pull-to-refresh ends whether or not the base
        // indicator was shown.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected MeetPresenter initPresenter() {
        return new MeetPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.getMatchList();
        mPresenter.match();
    }

    @Override
    public void getMatchList(MatchList matchList) {
        // The list is always replaced and the panel told, so an empty reply leaves no stale cards.
        list.clear();
        if (matchList.getList() != null && matchList.getList().size() > 0) {
            list.addAll(matchList.getList());
        }
        cardSlidePanel.getAdapter().notifyDataSetChanged();
    }

    private void showVipGuideDialog(String price) {
        new VipGuideDialog(mContext, price).show();
    }

    @Override
    public void showRefresh(boolean showRefresh) {
        // While showRefresh is true, the like and dislike buttons are hidden.
        btnLayout.setVisibility(showRefresh ? View.GONE : View.VISIBLE);
    }

    /**
     * status:60009（刷新额度耗尽）
     * status:500（提示用户完善个人信息，显示返回的提示文字）
     */
    @Override
    public void showError(String code, String msg) {
        // The quota code is handled by membership: a VIP gets the refill dialog, and anyone else
        // goes to getVipPrice.
        if ("60009".equals(code)) {
            if (App.getInstance().isVip()) {
                ChangeTimesDialog dialog = new ChangeTimesDialog(mContext);
                dialog.setListener(new ChangeTimesDialog.ChangeClickListener() {
                    @Override
                    public void change(int times) {
                        Map<String, Object> params = new HashMap<>();
                        // Each unit the dialog returns is sent as five; picking 2 sends num 10.
                        params.put("num", times * 5);
                        mPresenter.change(params, new BaseHttpResponseListener(MeetFragment.this) {
                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                dialog.dismiss();
                                // After a successful refill, the dialog closes and the candidate
                                // list is fetched again.
                                mPresenter.getMatchList();

                            }

                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                                // A 500 failure shows the dialog's error state without text; any
                                // other code shows the server message.
                                if ("500".equals(code)) {
                                    dialog.showError(false, "");
                                } else {
                                    dialog.showError(true, msg);
                                }
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                getVipPrice();
            }

        } else if ("500".equals(code)) {
            // The server's text is shown in the completion prompt, which stays until
            // btn_to_complete hides it.
            errorMsgTV.setText(msg);
            completeInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void matchSuccess(MatchList list) {

        // New matches are appended behind any still queued, so one already on screen stays at the
        // head.
        if (list.getList() != null && list.getList().size() > 0) {
            matchedList.addAll(list.getList());
        }
        dealMatchedList();
    }

    /**
     * Shows the overlay whenever the queue is non-empty and hides it otherwise; currentMatchBean
     * is updated only when something is queued.
     */
    private void dealMatchedList() {
        try {
            if (matchedList.size()>0){
                currentMatchBean = matchedList.get(0);
                matchSuccessfulLayout.setVisibility(View.VISIBLE);
            }else {
                matchSuccessfulLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVipPrice() {
    }
}
