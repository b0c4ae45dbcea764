/*
 * Hosts a card slide panel using the fragment_meet layout. The panel gets a switch listener whose
 * callbacks take no action and a CardItemAdapter over the list field. After a 500 ms delay,
 * prepareDataList runs and the panel's adapter is told its data changed. initTop, initData and
 * initListeners are empty.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MatchBean;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.CardItemAdapter;
import com.quavivan.zhi.view.cardslide.CardSlidePanel;
import com.quavivan.zhi.view.cardslide.CardSwitchListener;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    private List<MatchBean> list = new ArrayList<>();
    @BindView(R.id.card_slide_panel)
    CardSlidePanel cardSlidePanel;
    private CardSwitchListener cardSwitchListener;


    public static void start(Context context) {
        Intent starter = new Intent(context, TestActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meet;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        cardSwitchListener = new CardSwitchListener() {

            @Override
            public void onShow(int index) {
            }

            @Override
            public void onCardVanish(int index, int type) {
            }
        };

        cardSlidePanel.setCardSwitchListener(cardSwitchListener);
        cardSlidePanel.setAdapter(new CardItemAdapter(mContext, list));

        // The Handler is bound to the looper of the thread running initView. The runnable
        // therefore runs on that thread half a second later, after the panel and adapter are
        // attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareDataList();
                cardSlidePanel.getAdapter().notifyDataSetChanged();
            }
        }, 500);
    }

    private void prepareDataList() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


}
