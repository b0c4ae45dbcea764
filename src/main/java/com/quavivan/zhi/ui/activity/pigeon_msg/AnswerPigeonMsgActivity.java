/*
 * Screen for replying to one pigeon message. The caller passes the message as a JSON string, which
 * is parsed into a PigMsgData.PigMsgBean so its question text and date can be shown. Tapping the
 * publish view sends the trimmed reply and the message id to PigeonMsgIndexPresenter.answerPigMsg.
 * On success the presenter calls showAnswerMsgSuc, which closes the screen. initData reads the val
 * field that initIntent fills, so initIntent must run first.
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
import com.google.gson.Gson;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgBean;
import com.quavivan.zhi.entity.PigMsgData;
import com.quavivan.zhi.event.PigMsgEvent;
import com.quavivan.zhi.mvp.contract.PigeonMsgIndexContract;
import com.quavivan.zhi.mvp.presenter.PigeonMsgIndexPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.ToastUtils;

public class AnswerPigeonMsgActivity extends BaseActivity<PigeonMsgIndexPresenter> implements PigeonMsgIndexContract.View {
    public static final String TAG ="AnswerPigeonMsgActivity";

    @BindView(R.id.et_content)
    EditText editText;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_pub)
    TextView tv_pub;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.state_bar)
    View state_bar;

    /**
     * Raw JSON of the message, read from the "VAL" extra. It is null when the screen was opened
     * through start(Context).
     */
    private String val;

    /**
     * Parsed message. It stays null when val is null or empty, because Gson returns null for such
     * input.
     */
    PigMsgData.PigMsgBean pigMsgBean;

    /**
     * Opens the screen without a "VAL" extra. val is then null, so initData shows the data-error
     * toast and leaves the views unfilled.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AnswerPigeonMsgActivity.class);
        context.startActivity(intent);
    }
    /**
     * Stores the message JSON under "VAL", the same key initIntent reads back.
     */
    public static void start(Context context, String val) {
        Intent intent = new Intent(context, AnswerPigeonMsgActivity.class);
        intent.putExtra("VAL", val);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this,state_bar);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        val = getIntent().getStringExtra("VAL");
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(v->finish());
    }

    @Override
    protected PigeonMsgIndexPresenter initPresenter() {
        return new PigeonMsgIndexPresenter(this);
    }


    @Override
    protected void initData() {
        // Gson maps the JSON onto the bean. A null or empty string gives null, which is handled
        // just below; malformed JSON throws JsonSyntaxException instead.
        pigMsgBean = new Gson().fromJson(val, PigMsgData.PigMsgBean.class);
        if(pigMsgBean==null){
            ToastUtils.showMsg("数据异常");
            return;
        }
        tv_question.setText(pigMsgBean.getContent());
        tv_date.setText(pigMsgBean.getCreated());
        // The publish listener is attached only after a successful parse. With bad data, tapping
        // publish does nothing.
        tv_pub.setOnClickListener(v->{
            // The text is trimmed before the check, so a reply of only spaces or newlines is
            // rejected with a prompt.
            if(TextUtils.isEmpty(editText.getText().toString().trim())){
                ToastUtils.showMsg("请输入回复内容");
                return;
            }
            if(pigMsgBean==null){
                ToastUtils.showMsg("数据异常");
                return;
            }
            // Sends the same trimmed text that passed the check, together with the id of the
            // message being answered. The outcome arrives through showAnswerMsgSuc.
            mPresenter.answerPigMsg(editText.getText().toString().trim(),pigMsgBean.getId());
        });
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
        return R.layout.answer_pigeon_msg_layout;
    }

    @Override
    public void showGetPigeonMsg(PigMsgBean pigMsgBean) {

    }


    @Override
    public void postPigeonMsgToSomeBodySuc() {

    }

    /**
     * Presenter callback after the reply is accepted. It shows a toast, posts PigMsgEvent and then
     * finishes, in that order.
     */
    @Override
    public void showAnswerMsgSuc() {
        ToastUtils.showMsg("回复成功");
        PigMsgEvent.post();
        finish();
    }
}
