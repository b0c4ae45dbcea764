/*
 * Lets the user edit one entry of the about-me card, which a calling Activity passes in through
 * start. initIntent stores the item, and initData fills the title, hint, current text and images
 * from it. The save button checks the length of the text, then sends the item's category, the text
 * and the grid's images through UserInteractor.aboutSave. On success it refreshes the user center,
 * returns RESULT_OK and closes. initData and the save handler both dereference mAboutItem, so the
 * extra must be supplied.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.business.AboutMeView;
import com.quavivan.zhi.view.business.UploadImageGridView;

import java.util.Locale;

/**
 * 描述：个人简介，编辑页面
 */
public class EditAboutMeActivity extends BaseActivity<BasePresenter> {

    /**
     * Used by both the save check and the tips text, so changing it updates the rule and the
     * on-screen hint together.
     */
    private static final int MIN_CONTENT_LENGTH = 15;

    /**
     * Intent extra key written by start and read back by initIntent.
     */
    private static final String PARAM_ABOUT_ME = "param_about_me";

    /**
     * Launches with request code 1000, so the caller's onActivityResult sees RESULT_OK only after
     * a successful save. AboutItem travels as a Serializable extra and is cast back in initIntent.
     */
    public static void start(Activity activity, AboutMeView.AboutItem aboutItem) {
        Intent intent = new Intent(activity, EditAboutMeActivity.class);
        intent.putExtra(PARAM_ABOUT_ME, aboutItem);
        activity.startActivityForResult(intent, 1000);
    }

    private AboutMeView.AboutItem mAboutItem;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.uig_upload_view)
    UploadImageGridView mUigUploadView;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.btn_save)
    TextView mBtnSave;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_about_me_activity;
    }

    @Override
    protected void initTop() {
        setTitle("编辑资料卡");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initIntent(Intent intent) {
        mAboutItem = (AboutMeView.AboutItem) intent.getSerializableExtra(PARAM_ABOUT_ME);
    }

    @Override
    protected void initListeners() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mEtContent.getText().toString();
                // The empty check runs first, so an empty field gets its own message instead of
                // the length message.
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入描述内容");
                    return;
                }

                // length counts UTF-16 chars without trimming, so 14 Chinese characters fail and
                // 15 pass, and spaces count too.
                if (content.length() < MIN_CONTENT_LENGTH) {
                    showMessage(String.format(Locale.getDefault(), "请输入至少%d字的描述内容", MIN_CONTENT_LENGTH));
                    return;
                }

                // Only onSuccess is overridden; failure handling stays with HttpResponseListener.
                InteratorFactory.create(UserInteractor.class).aboutSave(mAboutItem.getCate(), content, mUigUploadView.getImages(), new HttpResponseListener(EditAboutMeActivity.this) {
                    @Override
                    public void onSuccess(Object d) {
                        super.onSuccess(d);
                        showMessage("保存成功");
                        UserCenterFragment.refresh();
                        // The result is set before finish so the caller receives RESULT_OK rather
                        // than the default RESULT_CANCELED.
                        EditAboutMeActivity.this.setResult(Activity.RESULT_OK);
                        EditAboutMeActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(mAboutItem.getTitle());
        mEtContent.setHint(mAboutItem.getHint());
        mEtContent.setText(mAboutItem.getContent());
        mTvTips.setText(String.format(Locale.getDefault(), "至少%d个字以上", MIN_CONTENT_LENGTH));
        // Images are pushed into the grid only when the list is non-null and non-empty; otherwise
        // the grid keeps its initial state.
        if (mAboutItem.getImages() != null && !mAboutItem.getImages().isEmpty()) {
            mUigUploadView.setImages(mAboutItem.getImages());
        }
    }
}
