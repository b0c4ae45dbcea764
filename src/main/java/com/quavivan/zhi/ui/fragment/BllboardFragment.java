/*
 * Billboard tab with one button that opens EveryListActivity; it has no top bar and no presenter.
 * It opts into the event bus, and each UserInfoEvent starts a fresh user-info request whose
 * UserInfoEntity result is saved on the App instance, replacing the stored user. lookButton is
 * bound by ButterKnife through BaseFragment, so it is set before initListeners uses it.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.EveryListActivity;
import com.quavivan.zhi.util.InteratorFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BllboardFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.look_button)
    ImageButton lookButton;

    public static BllboardFragment newInstance() {
        return new BllboardFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {

    }

    /**
     * 初始化点击监听
     */
    @Override
    protected void initListeners() {
        lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EveryListActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Runs on the main thread, so the network request is always started from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event){
        getUserInfo();
    }

    private void getUserInfo() {
        InteratorFactory.create(UserInteractor.class).userInfo(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Only a UserInfoEntity response is saved; any other type is ignored after the
                // base listener's onSuccess has run.
                if (response instanceof UserInfoEntity) {
                    UserInfoEntity userInfoEntity = (UserInfoEntity) response;
                    App.getInstance().saveUserEntity(userInfoEntity);
                    String nick_img = App.getInstance().getUserEntity().getUser().getNick_img();
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Both the stored entity and its user are null-checked because no user may be saved yet.
        if (App.getInstance().getUserEntity() != null) {
            if (App.getInstance().getUserEntity().getUser() != null) {
                String nick_img = App.getInstance().getUserEntity().getUser().getNick_img();

            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billboard_meet;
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
