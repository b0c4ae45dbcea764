/*
 * Shows a list of users for one sex, chosen by an int type passed to newInstance. initTop reads
 * the type into mType, and initView sets up a vertical EveryDataAdapter list in which a tap opens
 * that user's page. initListeners makes tv_every open EveryActivity. initData maps mType to "boy"
 * or "girl", requests getEveryTop and replaces the adapter's data on success. The fragment also
 * subscribes to UserInfoEvent through the event bus.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserEveryList;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.EveryActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.EveryDataAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EveryFragment extends BaseFragment<BasePresenter>{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_every)
    TextView tvEvery;
    /**
     * Set in initTop; only the value 1 selects "boy", and every other value selects "girl".
     */
    private int mType;
    /**
     * The adapter's first backing list; setNewData later swaps in the list from the response.
     */
    private List<UserRecoBean> list = new ArrayList<>();
    private EveryDataAdapter mkRecoDataAdapter;
    public static EveryFragment newInstance(int typeManEvery) {
        EveryFragment finish = new EveryFragment();
        Bundle bundle = new Bundle();
        // putSerializable stores the int boxed as an Integer, and Bundle.getInt in initTop reads
        // that Integer back.
        bundle.putSerializable("type", typeManEvery);
        finish.setArguments(bundle);
        return finish;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        mType = getArguments().getInt("type");
        Log.e("getArguments",""+mType);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mkRecoDataAdapter = new EveryDataAdapter(R.layout.mk_reco_item_layout, list);
        mRecyclerView.setAdapter(mkRecoDataAdapter);
        mkRecoDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is whatever list
                // setNewData set last.
                OtherUserPageNewActivity.start(mContext, mkRecoDataAdapter.getData().get(position).getBianhao());
            }
        });
        
    }

    @Override
    protected void initListeners() {
        tvEvery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, EveryActivity.class));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event){
        getUserInfo();
    }

    @Override
    protected void initData() {
        // For example, a type of 1 sends "boy", while 0 or 2 both send "girl".
        String sex = mType == 1 ? "boy" : "girl";

        InteratorFactory.create(UserInteractor.class).getEveryTop(sex,new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                Log.e("obj", result.toString());
                // The cast assumes a UserEveryList result, and a null inner list leaves the
                // displayed data unchanged.
                UserEveryList list = (UserEveryList) result;
                if (list.getList() != null) {
                    Log.e("UserTopList", list.toString());
                    mkRecoDataAdapter.setNewData(list.getList());
                }
            }
        });
    }

    private void getUserInfo(){

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_every;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
