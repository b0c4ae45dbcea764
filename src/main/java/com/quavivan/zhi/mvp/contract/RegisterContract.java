/*
 * Declares the registration view and presenter: the view supplies phone, SMS code and both
 * passwords by getters; register takes no arguments while getSmsCode takes the phone directly.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;

public class RegisterContract
{
    public interface View extends IBaseView
    {
        String getPhone();

        String getSmsCode();

        String getPwd();

        String getConfirmPwd();

        void showSmsCodeSuccess();
    }

    public interface Presenter extends BasePresenter
    {
        void getSmsCode(String phone);

        void register();
    }
}
