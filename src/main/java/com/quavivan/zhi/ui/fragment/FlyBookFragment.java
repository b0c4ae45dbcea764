/*
 * Shows a single button that opens PigeonMsgActivity for the host activity. The button comes from
 * the fly_book binding, and its click listener is attached in initListeners. The fragment
 * subscribes to UserInfoEvent, and initData reads the current user's nick image only when both the
 * user entity and its user are present.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlyBookFragment extends BaseFragment<BasePresenter>{
    @BindView(R.id.fly_book)
    ImageButton mFlyBookButton;

    public static FlyBookFragment newInstance() {
        return new FlyBookFragment();
    }
    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {
        
    }

    @Override
    protected void initListeners() {
        // Requires mFlyBookButton to be bound before initListeners runs, or setOnClickListener
        // throws NullPointerException.
        mFlyBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PigeonMsgActivity.start(getActivity());
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event){
        getUserInfo();
    }

    @Override
    protected void initData() {
        // Both null checks guard the chained getters that follow.
        if(App.getInstance().getUserEntity()!=null&&App.getInstance().getUserEntity().getUser()!=null){
            String headNickPicUrl = App.getInstance().getUserEntity().getUser().getNick_img();
        }
    }

    private void getUserInfo(){

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fly_book;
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
