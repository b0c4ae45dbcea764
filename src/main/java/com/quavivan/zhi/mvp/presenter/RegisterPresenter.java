/*
 * Handles registration screen requests; of its two methods, only the SMS code request does any
 * work. getSmsCode rejects an empty phone number with a message to the view. Otherwise it asks the
 * user interactor for a code of type "reg" and tells the attached view when the request succeeds.
 */
package com.quavivan.zhi.mvp.presenter;

import android.text.TextUtils;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.mvp.contract.RegisterContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View, UserInteractor> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(UserInteractor.class);
    }

    @Override
    public void register() {

    }

    /**
     * 获取短信验证码
     *
     * @param phone
     */
    @Override
    public void getSmsCode(String phone) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one stops here
        // before any network call.
        if (TextUtils.isEmpty(phone)) {
            view.showMessage("请输入手机号");
            return;
        }
        interactor.getSmsCode(phone, "reg", new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // The success callback ignores the payload and only signals that the code was
                    // sent.
                    view.showSmsCodeSuccess();
                }
            }
        });
    }
}
