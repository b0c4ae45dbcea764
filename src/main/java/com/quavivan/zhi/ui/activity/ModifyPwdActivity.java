/*
 * Lets the user change the account password on a screen of three text fields that Butter Knife
 * binds to the fields below. Tapping the modify button runs onViewClick, which checks the entries
 * in a fixed order and only then calls modifyPwd. modifyPwd sends the current and new password
 * through UserInteractor.changePwd. When the response is a UserInfoEntity, it replaces the stored
 * user, shows a success message and closes the screen. The init hooks are empty and no presenter
 * is used.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.InteratorFactory;

public class ModifyPwdActivity extends BaseActivity {
    /**
     * The tag string doubles as the screen title through initTop.
     */
    private static final String TAG = "修改密码";
    @BindView(R.id.edit_pwd)
    EditText mEdtPwd;//当前密码
    @BindView(R.id.edit_confirm_pwd)
    EditText mEdtNewPwd;//新密码
    @BindView(R.id.edit_confirm_new_pwd)
    EditText mEdtRepeatPwd;//确认新密码


    /**
     * Launcher so callers need not build the intent themselves; any Context works, though a
     * non-activity context may need a new-task flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTop() {
        setTitle(TAG);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created; the password request goes straight through the interactor in
        // modifyPwd.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_pwd;
    }


    /**
     * Each check stops at its first failure with its own message, so only one problem is reported
     * per tap. For example, a new password "abc12" (5 characters) fails the length check even when
     * the repeat matches.
     */
    @OnClick({R.id.btn_modify_pwd})
    public void onViewClick(View view) {
        String currentPwd = getCurrentPwd();
        String newPwd = getNewPwd();
        String repeatPwd = getRepeatPwd();
        if (TextUtils.isEmpty(currentPwd)) {
            showMessage("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showMessage("请输入新密码");
            return;
        }
        // The length is counted after trimming, so "  abcdef  " counts as 6 and passes; the range
        // 6 to 15 is inclusive.
        if (newPwd.length() >= 6 && newPwd.length() <= 15) {

        } else {
            showMessage("请输入6~15位新密码");
            return;
        }
        if (TextUtils.isEmpty(repeatPwd)) {
            showMessage("请再次输入新密码");
            return;
        }
        if (!newPwd.equals(repeatPwd)) {
            showMessage("两次输入新密码不一致");
            return;
        }

        //请求接口修改密码
        modifyPwd();
    }

    /**
     * The fields are read again here; because this runs synchronously from onViewClick, the values
     * match the ones just validated.
     */
    private void modifyPwd() {
        InteratorFactory.create(UserInteractor.class)
                .changePwd(getCurrentPwd(), getNewPwd(), new HttpResponseListener(this) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator is raised before the request; hiding it is left to
                        // the base listener.
                        showLoading("正在操作...");
                    }

                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // Only a UserInfoEntity response updates the stored user and closes the
                        // page; any other response type leaves the screen open with no message.
                        if (response instanceof UserInfoEntity) {
                            UserInfoEntity entity = (UserInfoEntity) response;
                            //重新保存当前用户信息
                            UserInfoEntity userEntity = App.getInstance().getUserEntity();
                            App.getInstance().saveUserEntity(entity);
                            //关闭页面
                            showMessage("修改成功");
                            finish();
                        }
                    }

                });
    }

    /**
     * Each getter trims whitespace, so leading or trailing spaces are never validated or sent.
     */
    private String getCurrentPwd() {
        return mEdtPwd.getText().toString().trim();
    }

    private String getNewPwd() {
        return mEdtNewPwd.getText().toString().trim();
    }

    private String getRepeatPwd() {
        return mEdtRepeatPwd.getText().toString().trim();
    }

    /**********系统相关回调start***********************************************************************************************************************************************************************************************************************************/


    @Override
    protected void onPause() {
        // These lifecycle overrides only forward to the superclass.
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**********系统相关回调end***********************************************************************************************************************************************************************************************************************************/
}
