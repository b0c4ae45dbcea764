/*
 * Lets the user report another user with one of seven reasons. Exactly one radio button stays
 * checked: onViewChecked clears all of them and re-checks the one just chosen. For the first six
 * buttons it stores that button's preset text in reason; the last button sets isOther instead, so
 * the text comes from reasonET. viewClick sends type "user", the id from the intent and the reason
 * as a complaint request, and it closes the screen once the request succeeds.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 匿名举报
 */
public class ReportActivity extends BaseActivity {
    private static final String TAG = "举报页面";
    @BindView(R.id.radio_btn1)
    RadioButton radioBtn1;
    @BindView(R.id.radio_btn2)
    RadioButton radioBtn2;
    @BindView(R.id.radio_btn3)
    RadioButton radioBtn3;
    @BindView(R.id.radio_btn4)
    RadioButton radioBtn4;
    @BindView(R.id.radio_btn5)
    RadioButton radioBtn5;
    @BindView(R.id.radio_btn6)
    RadioButton radioBtn6;
    @BindView(R.id.radio_btn7)
    RadioButton radioBtn7; // 其他
    @BindView(R.id.reason_et)
    EditText reasonET;



    /**
     * Read from the "df_bh" extra in initIntent and sent as the report's id.
     */
    private String df_bh; // 等待举报的用户
    /**
     * Holds the preset text of the last chosen button; when isOther is set, submit overwrites it
     * from reasonET.
     */
    private String reason; // 举报原因

    /**
     * When true, submit reads the reason from reasonET and refuses an empty one.
     */
    private boolean isOther = false; // 是否是其他 ，默认false

    @OnClick(R.id.btn_report)
    public void viewClick(final View view){
        switch (view.getId()){
            case R.id.btn_report: // 点击举报
                // The request carries only these three keys: type, id and reason.
                Map<String, Object> map = new HashMap<>();
                map.put("type","user");
                map.put("id",df_bh);

                if (isOther) { // 选择的其他原因，写入的举报信息
                    // An empty field stops the submit with a toast, and no request is sent.
                    if (TextUtils.isEmpty(reasonET.getText().toString())) {
                        ToastUtil.show(mContext, "请输入举报原因");
                        return;
                    } else {
                        reason = reasonET.getText().toString();
                    }
                }

                // When isOther is false, this is the preset from the last checked button, or
                // text_reason1 if no button was tapped after initView.
                map.put("reason",reason);

                InteratorFactory.create(UserInteractor.class).complain(map, new BaseHttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object obj) {
                        // The toast and finish run only from onSuccess.
                        super.onSuccess(obj);
                        ToastUtil.show(mContext,"举报提交成功，我们会尽快审核！");
                        finish();
                    }
                });

                break;
        }

    }

    /**
     * All seven buttons share this handler. Calls with checked false, including those that
     * cleanChecked causes, change nothing.
     */
    @OnCheckedChanged({R.id.radio_btn1,R.id.radio_btn2,R.id.radio_btn3,R.id.radio_btn4,R.id.radio_btn5,R.id.radio_btn6, R.id.radio_btn7})
    public void onViewChecked(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.radio_btn1:
                if (checked) {
                    // cleanChecked also unchecks this button, so it is checked again right after.
                    // CompoundButton does not notify a button again while that button's own change
                    // is still being reported, so this does not recurse.
                    cleanChecked();
                    isOther = false;
                    radioBtn1.setChecked(true);
                    reason = getString(R.string.text_reason1);
                }
                break;
            case R.id.radio_btn2:
                if (checked) {
                    cleanChecked();
                    isOther = false;
                    radioBtn2.setChecked(true);
                    reason = getString(R.string.text_reason2);
                }
                break;
            case R.id.radio_btn3:
                if (checked) {
                    cleanChecked();
                    isOther = false;
                    radioBtn3.setChecked(true);
                    reason = getString(R.string.text_reason3);
                }
                break;
            case R.id.radio_btn4:
                if (checked) {
                    cleanChecked();
                    isOther = false;
                    radioBtn4.setChecked(true);
                    reason = getString(R.string.text_reason4);
                }
                break;
            case R.id.radio_btn5:
                if (checked) {
                    cleanChecked();
                    isOther = false;
                    radioBtn5.setChecked(true);
                    reason = getString(R.string.text_reason5);
                }
                break;
            case R.id.radio_btn6:
                if (checked) {
                    cleanChecked();
                    isOther = false;
                    radioBtn6.setChecked(true);
                    reason = getString(R.string.text_reason6);
                }
                break;
            case R.id.radio_btn7:
                if (checked) {
                    cleanChecked();
                    // The seventh button leaves reason as it was; viewClick fills it from reasonET
                    // at submit time.
                    isOther = true;
                    radioBtn7.setChecked(true);
                }
                break;
        }
    }

    /**
     * Puts the reported user's identifier under "df_bh", the key that initIntent reads.
     */
    public static void start(final Context mContext, final String df_bh) {
        final Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("df_bh", df_bh);
        mContext.startActivity(intent);
    }


    /**
     * Each change to false here triggers onViewChecked, which ignores it.
     */
    private void cleanChecked() {
        radioBtn1.setChecked(false);
        radioBtn2.setChecked(false);
        radioBtn3.setChecked(false);
        radioBtn4.setChecked(false);
        radioBtn5.setChecked(false);
        radioBtn6.setChecked(false);
        radioBtn7.setChecked(false);
    }


    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        df_bh = intent.getStringExtra("df_bh");
    }

    @Override
    protected void initTop() {
        setTitle("匿名举报");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the user submits without tapping any button, this preset is sent.
        reason = getString(R.string.text_reason1); // 默认第一个原因
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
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
