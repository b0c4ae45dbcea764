/*
 * Screen for asking a question in another user's message box. The target user's number arrives as
 * the "USER_BIAN_HAO" extra. Tapping the ask view checks that the trimmed question and that number
 * are both non-empty, then passes them to UserCenterPigeonMsgBoxPresenter.postPigMsgByNoName. The
 * presenter reports success through showPostMsgByNoNameSuc, which shows a message and closes the
 * screen.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;
import com.quavivan.zhi.mvp.contract.PigeonMsgBoxContract;
import com.quavivan.zhi.mvp.presenter.UserCenterPigeonMsgBoxPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

public class AskPigeonMsgBoxActivity extends BaseActivity<UserCenterPigeonMsgBoxPresenter> implements PigeonMsgBoxContract.View {
    public static final String TAG ="PigeonMsgActivity";

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.tv_ask)
    TextView tv_ask;

    /**
     * Starts as an empty string, but initIntent overwrites it with getStringExtra, which returns
     * null when start(Context) was used. TextUtils.isEmpty treats null and "" alike, so both cases
     * end in the user-number error message instead of a request.
     */
    String user_bian_hao="";

    public static void start(Context context) {
        Intent intent = new Intent(context, AskPigeonMsgBoxActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only this overload supplies the user number. It uses the same "USER_BIAN_HAO" key that
     * initIntent reads.
     */
    public static void start(Context context, String user_bian_hao) {
        Intent intent = new Intent(context, AskPigeonMsgBoxActivity.class);
        intent.putExtra("USER_BIAN_HAO", user_bian_hao);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
        StatusBarUtil.setPaddingStateBar(this,state_bar);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this,state_bar);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        user_bian_hao = getIntent().getStringExtra("USER_BIAN_HAO");
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(v->finish());
        tv_ask.setOnClickListener(v->{
            // Trimmed, so a question made only of whitespace counts as empty.
            String content = et_content.getText().toString().trim();
            if(TextUtils.isEmpty(content)){
                showMessage("请输入你的问题");
                return;
            }
            // The question is checked before the user number. An empty question is therefore
            // reported even when the number is also missing.
            if(!TextUtils.isEmpty(user_bian_hao)){
                mPresenter.postPigMsgByNoName(content,user_bian_hao);
            }else {
                showMessage("用户编号数据问题");
            }
        });
    }
    @Override
    protected void initData() {

    }

    @Override
    protected UserCenterPigeonMsgBoxPresenter initPresenter() {
        return new UserCenterPigeonMsgBoxPresenter(this);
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
        return R.layout.activity_ask_other_box_layout;
    }


    @Override
    public void showQuestionListOfUser(PigMsgQuestionData pigMsgQuestionData) {

    }

    @Override
    public void showAnswerOfMsg(PigMsgAnsData.AnswerBean answerBean) {

    }

    @Override
    public void showMsgIsLock(String res) {

    }

    /**
     * Success callback from the presenter. It shows the confirmation and finishes, so the user
     * returns to the previous screen.
     */
    @Override
    public void showPostMsgByNoNameSuc() {
        showMessage("提问成功！");
        finish();
    }
}
