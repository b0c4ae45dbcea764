/*
 * Collects a name and an ID-card number, checks them locally and submits them through
 * UserInteractor for real-name verification. A successful submit sets RESULT_OK and closes the
 * screen, so a caller that used startForResult learns of success in onActivityResult. When the
 * submit fails, the server message is shown in a ShenfenTrfDialog. Clicking that dialog sends a
 * second request, verifyIdCardTef, with the user's number and the same ID card, and its success
 * also returns RESULT_OK.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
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
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.ShenfenTrfDialog;
import com.quavivan.zhi.util.InteratorFactory;

/**
 * 功 能：实名认证
 */
public class VerifiedActivity extends BaseActivity {
    /**
     * Used as the screen title through initTop.
     */
    private static final String TAG = "实名认证";

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerifiedActivity.class));
    }

    /**
     * The request code is passed through unchanged so the caller can match the RESULT_OK set by
     * either successful request.
     */
    public static void startForResult(Activity activity, int code) {
        activity.startActivityForResult(new Intent(activity, VerifiedActivity.class), code);
    }

    // 控件
    @BindView(R.id.edit_name)
    EditText mEdtName;
    @BindView(R.id.edit_id_card)
    EditText mEdtIdCard;


    @Override
    protected void initTop() {
        setTitle(TAG);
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verified;
    }


    @OnClick({R.id.btn_verified_submit})
    public void onViewClick(View v) {
        // Both inputs are trimmed, so a field holding only spaces counts as empty.
        String name = mEdtName.getText().toString().trim();
        String idCard = mEdtIdCard.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty name, then empty ID card, then
        // an ID card shorter than 15 characters. A 14-character entry is rejected, while 15 or 18
        // characters go to the server, since only length is checked here.
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入真实姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            showMessage("请输入身份证号");
        } else if (idCard.length() < 15) {
            showMessage("请输入有效身份证号");
        } else {
            InteratorFactory.create(UserInteractor.class).verifyIdCard(name, idCard,
            new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    showMessage("已提交认证");
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    // Failure does not finish the activity; the server message and the entered ID
                    // card are handed to the dialog so a follow-up request can reuse them.
                    takeShenfenTrfDialog(msg, idCard);
                }
            });
        }
    }

    private void takeShenfenTrfDialog(String msg, final String idCard) {
        final ShenfenTrfDialog shenfenTrfDialog = new ShenfenTrfDialog(this, msg);
        shenfenTrfDialog.setClickListener(new ShenfenTrfDialog.ClickListener() {
            @Override
            public void click() {
                // Sends the ID card captured when the dialog was built, not whatever the field
                // holds now.
                postVerTrf(idCard);
            }
        });
        shenfenTrfDialog.show();
    }

    private void postVerTrf(String idCard) {
        // The user number from App goes through Integer.parseInt, so it must be a decimal integer
        // string; there is no onFail override here, so a failed request gets whatever handling
        // HttpResponseListener itself provides.
        InteratorFactory.create(UserInteractor.class).verifyIdCardTef(Integer.parseInt(App.getInstance().getBianHao()), idCard, new HttpResponseListener(VerifiedActivity.this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showMessage("已转移成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; requests go straight through InteratorFactory.
        return null;
    }
}
