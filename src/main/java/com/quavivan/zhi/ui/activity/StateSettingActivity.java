/*
 * Lets the user view and change privacy settings: an if_td choice shown by two selection icons,
 * school and company visibility, share blocking, greeting blocking, who may send private letters,
 * and a local push flag. initView reads the current values into the widgets from the App-held
 * UserInfoEntity and from SharedPreferences. Each change then calls UserInteractor or
 * ChatInteractor, and only on success writes the new value into the cached entity and saves it
 * through App. The school, company, greeting and share listeners act only on user presses, and on
 * request failure they flip the switch back. The push switch instead writes straight to
 * SharedPreferences and sends no request.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.StateDialog;
import com.quavivan.zhi.ui.dialog.UserRightDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class StateSettingActivity extends BaseActivity {

    private static final String TAG = "隐私管理";
    @BindView(R.id.iv_ytd_selected_icon)
    ImageView mIvYtdSelectedIcon;
    @BindView(R.id.iv_ds_selected_icon)
    ImageView mIvDsSelectedIcon;

    @BindView(R.id.sb_school_switch)
    SwitchButton mSbSchoolSwitch;
    @BindView(R.id.sb_company_switch)
    SwitchButton mSbCompanySwitch;
    @BindView(R.id.sb_disable_share_switch)
    SwitchButton mSbDisableShareSwitch;
    @BindView(R.id.sb_disable_say_hello_switch)
    SwitchButton mSbDisableSayHelloSwitch;
    @BindView(R.id.tv_private_letter)
    TextView mTvPrivateLetter;
    @BindView(R.id.switch_on_push)
    SwitchButton mSwitchOnPush;

    /**
     * Both interactors are created with the activity; every network request on this screen goes
     * through one of them.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);
    private ChatInteractor mChatInteractor = InteratorFactory.create(ChatInteractor.class);


    /**
     * The index in this array is the value sent as the chat setting, so 0 and 1 must keep this
     * order; initView and the menu callback both index into it.
     */
    String[] mPrivateLetterMenus = {"所有人（默认）", "企业认证"};


    public static void start(Context context) {
        context.startActivity(new Intent(context, StateSettingActivity.class));
    }


    /**
     * Bound through StateSettingActivity_ViewBinding; both if_td options and the private-letter
     * menu are driven from here.
     */
    @OnClick({R.id.fl_ytd, R.id.fl_ds, R.id.tv_td_permission, R.id.fl_private_letter_authority})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_ytd:
                // fl_ytd maps to isDs false, which sends if_td 1.
                updateTDState(false);
                break;
            case R.id.fl_ds:
                updateTDState(true);
                break;
            case R.id.tv_td_permission:
                UserRightDialog dialog = new UserRightDialog(mContext);
                dialog.show();
                break;
            case R.id.fl_private_letter_authority:
                final SelectMenuDialog selectMenuDialog = new SelectMenuDialog(this);

                selectMenuDialog.setMenu(mPrivateLetterMenus, new SelectMenuDialog.SelectMenuClickListener() {
                    @Override
                    public void onSelectMenuClick(Dialog dialog, View item, int position) {
                        // Positions other than 0 and 1 send nothing but still dismiss the dialog.
                        switch (position) {
                            case 0:
                                updateSettingLimit(0, mPrivateLetterMenus[position]);
                                break;
                            case 1:
                                updateSettingLimit(1, mPrivateLetterMenus[position]);
                                break;
                        }
                        selectMenuDialog.dismiss();
                    }
                });
                selectMenuDialog.show();
                break;

        }
    }

    /**
     * The label and the cached chat setting change only after the server accepts; on failure the
     * previous label stays.
     */
    private void updateSettingLimit(final int item, final String finalValue) {
        mChatInteractor.settingLimit(item, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                mTvPrivateLetter.setText(finalValue);
                UserInfoEntity userEntity = App.getInstance().getUserEntity();
                // Saving the whole entity keeps the cached value in step with what initView reads
                // the next time the screen opens.
                userEntity.setChat_setting(item);
                App.getInstance().saveUserEntity(userEntity);

            }
        });
    }

    private void updateTDState(final boolean isDs) {

        // The mapping is inverted: isDs true sends 0 and false sends 1, matching initView, which
        // selects the ytd icon when if_td is 1.
        final int if_td = isDs ? 0 : 1;

        Map<String, Object> params = new HashMap<>();
        params.put("if_td", if_td);
        mUserInteractor.updateUser(params, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The icons switch only after success, so a failed request leaves the old
                // selection visible.
                updateTDSelect(isDs);
                UserInfoEntity userEntity = App.getInstance().getUserEntity();
                User user = userEntity.getUser();
                user.setIf_td(if_td);
                userEntity.setUser(user);
                App.getInstance().saveUserEntity(userEntity);


                // The dialog is given the if_td value just saved.
                StateDialog dialog = new StateDialog(mContext, if_td);
                dialog.show();


            }
        });

    }

    /**
     * Keeps exactly one of the two icons visible: isDs true shows the ds icon and hides the ytd
     * one.
     */
    private void updateTDSelect(boolean isDs) {
        mIvYtdSelectedIcon.setVisibility(isDs ? View.GONE : View.VISIBLE);
        mIvDsSelectedIcon.setVisibility(isDs ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initTop() {
        setTitle("隐私管理");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_state_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A null user or any if_td other than 1 falls through to the ds selection.
        if (App.getInstance().getUserEntity().getUser() != null
                && App.getInstance().getUserEntity().getUser().getIf_td() == 1) {
            updateTDSelect(false);
        } else {
            updateTDSelect(true);
        }


        // A stored 0 checks the switch and any other value unchecks it; the listeners write back
        // the same mapping.
        mSbCompanySwitch.setChecked(App.getInstance().getUserEntity().getCompany_name() == 0);

        mSbSchoolSwitch.setChecked(App.getInstance().getUserEntity().getSchool_name() == 0);

        // The share and greeting switches use the opposite sense: they are checked when the stored
        // value is 1.
        mSbDisableShareSwitch.setChecked(App.getInstance().getUserEntity().getShare_setting() == 1);
        // Defaults to false when no "push" value has been stored yet.
        mSwitchOnPush.setChecked((Boolean) SharedPreferencesUtil.getData("push", false));

        // There is no isPressed check here, so any change to this switch, whether by touch or by
        // code, is written to preferences.
        mSwitchOnPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putData("push", isChecked);


            }
        });

        mSbDisableSayHelloSwitch.setChecked(App.getInstance().getUserEntity().getUser().getSay_hello_setting() == 1);


        // Any chat setting other than 0 shows the second menu label.
        if (App.getInstance().getUserEntity().getChat_setting() == 0) {
            mTvPrivateLetter.setText(mPrivateLetterMenus[0]);
        } else {

            mTvPrivateLetter.setText(mPrivateLetterMenus[1]);
        }
    }

    @Override
    protected void initListeners() {
        //是否显示学校信息
        mSbSchoolSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // setChecked calls from initView or from the onFail rollbacks also fire this
                // listener; requiring a pressed button keeps those calls from sending a request.
                if (!buttonView.isPressed()) {
                    return;
                }
                // identityType 2 is used for school and 1 for company below.
                setIdentificationShow(2, isChecked, new HttpResponseListener(StateSettingActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);

                        UserInfoEntity userEntity = App.getInstance().getUserEntity();
                        // Stores 0 when checked and 1 when unchecked, the same value
                        // setIdentificationShow sent.
                        userEntity.setSchool_name(!isChecked ? 1 : 0);
                        App.getInstance().saveUserEntity(userEntity);
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                        // Flips the switch back so it matches the value still held in the cache.
                        mSbSchoolSwitch.setChecked(!isChecked);
                    }
                });


            }
        });
        //是否显示公司信息
        mSbCompanySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                if (!buttonView.isPressed()) {
                    return;
                }
                setIdentificationShow(1, isChecked, new HttpResponseListener(StateSettingActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        UserInfoEntity userEntity = App.getInstance().getUserEntity();
                        userEntity.setCompany_name(!isChecked ? 1 : 0);
                        App.getInstance().saveUserEntity(userEntity);
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                        mSbCompanySwitch.setChecked(!isChecked);
                    }
                });
            }
        });
        //是否允许被打招呼
        mSbDisableSayHelloSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                if (!buttonView.isPressed()) {
                    return;
                }

                // Checked sends 1 and unchecked sends 0, and the same value is cached on success.
                mUserInteractor.disableSayHello(isChecked ? 1 : 0, new HttpResponseListener(StateSettingActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        UserInfoEntity userEntity = App.getInstance().getUserEntity();
                        userEntity.getUser().setSay_hello_setting(isChecked ? 1 : 0);
                        App.getInstance().saveUserEntity(userEntity);
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);

                        mSbDisableSayHelloSwitch.setChecked(!isChecked);
                    }
                });
            }
        });
        //是否允许被分享
        mSbDisableShareSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                if (!buttonView.isPressed()) {
                    return;
                }
                // The VIP check runs before any request: a non-VIP user gets the switch reverted,
                // a message and the VIP screen, and nothing is sent.
                if (!App.getInstance().isVip()) {
                    mSbDisableShareSwitch.setChecked(!isChecked);
                    showMessage("只有VIP用户才能使用禁止分享功能");
                    OpenVipUnionActivity.start(StateSettingActivity.this);
                    return;
                }

                mUserInteractor.shareLimit(isChecked ? 1 : 0, new HttpResponseListener(StateSettingActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        UserInfoEntity userEntity = App.getInstance().getUserEntity();
                        userEntity.setShare_setting(isChecked ? 1 : 0);
                        App.getInstance().saveUserEntity(userEntity);
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);

                        mSbDisableShareSwitch.setChecked(!isChecked);
                    }
                });
            }
        });
    }

    /**
     * Turns the switch state into the server value: checked gives 0 and unchecked gives 1,
     * matching the == 0 test in initView.
     */
    private void setIdentificationShow(int identityType, boolean isChecked, IHttpListener listener) {
        mUserInteractor.setIdentificationShow(identityType, !isChecked ? 1 : 0, listener);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
