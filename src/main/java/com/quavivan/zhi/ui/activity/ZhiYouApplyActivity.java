/*
 * Shows one AnswerBean passed in by the caller and lets the user agree to it or refuse it with a
 * reason. start launches the screen for a result, initIntent reads the mode and the bean, and
 * initView picks the panel to show and caches the bean's id. Agree sends operation 1 with an empty
 * message, and refuse opens a dialog whose callback sends -1 with the typed reason. On success the
 * screen shows a toast, sets RESULT_OK and finishes, so the caller can react in onActivityResult.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AnswerBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.PostAnswerMsgDialog;
import com.quavivan.zhi.util.InteratorFactory;

/**
 * 邀请界面
 */
public class ZhiYouApplyActivity extends BaseActivity {

    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.et_content)
    TextView tVContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private AnswerBean answerBean;
    private String reason;
    private int id;
    private int type;

    /**
     * One interactor per activity instance, used by both the agree path and the refuse path.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);

    /**
     * Started from a fragment with request code 1, so that fragment's onActivityResult gets the
     * RESULT_OK set after a successful operation; the bean travels as a Serializable extra.
     */
    public static void start(Fragment context, int type, AnswerBean answerBean) {
        Intent intent = new Intent(context.getContext(), ZhiYouApplyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("answerBean", answerBean);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives 0, which falls into the else branch in initView and shows the
        // waiting text.
        type = getIntent().getIntExtra("type", 0);
        answerBean = (AnswerBean) getIntent().getSerializableExtra("answerBean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only type 1 shows the apply panel with the buttons; any other value, for example 2,
        // shows tv_wait.
        if(type == 1){
            ll_apply.setVisibility(View.VISIBLE);
        }else{
            tv_wait.setVisibility(View.VISIBLE);
        }
        // The bean must be non-null here because it is dereferenced without a check.
        tVContent.setText(answerBean.getContent());
        // Cached in the field because the agree click and the dialog callback both read this.id.
        this.id = answerBean.getId();
        if (answerBean.getQuestion() != null && !TextUtils.isEmpty(answerBean.getQuestion())) {
            //有提问内容才展示
            tvTips.setText(answerBean.getQuestion());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhi_you_apply;
    }

    @Override
    protected void initData() {

    }

    /**
     * No presenter; this screen calls the interactor directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.back, R.id.btn_agree, R.id.btn_refuse})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_agree:
                // Agree uses operation code 1 and sends no message.
                answerOpera(id, 1, "");
                break;
            case R.id.btn_refuse:
                showRefuseDialog();
                break;
        }

    }

    /**
     * 弹出填写拒绝理由的对话框
     */
    private void showRefuseDialog() {
        PostAnswerMsgDialog dialog = new PostAnswerMsgDialog(this, R.style.MyReportDialog);
        dialog.setPostMsgEvent(new PostAnswerMsgDialog.PostMsgEvent() {
            @Override
            public void postMsg(String msg) {
                // Refuse uses operation code -1 and sends the reason entered in the dialog, with
                // the id cached in initView.
                answerOpera(ZhiYouApplyActivity.this.id, -1, msg);
            }
        });
        Window window = dialog.getWindow();
        // Zero decor padding and a MATCH_PARENT width, set before show, make the dialog span the
        // full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void answerOpera(int id, int type, String msg) {
        // Only onSuccess is overridden, so a failed request leaves the screen open and is handled
        // by the base listener.
        mUserInteractor.answerOpera(id, type, msg, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                ToastUtil.show(ZhiYouApplyActivity.this.mContext, "操作成功");
                Intent intent = new Intent();
                // The result intent carries no data; RESULT_OK alone tells the caller the answer
                // was processed.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
