/*
 * Hub screen for pigeon messages: a back button, a link to the user's own message list, a link to
 * the question-writing screen, and a button that asks the presenter for a message. The presenter
 * answers through the view callbacks at the bottom of the class. A fetched message goes to one
 * GetPigeonMsgDialog, built once in initView and reused, while the post and answer dialogs are
 * built fresh each time they open. Choosing to answer inside the fetched-message dialog opens an
 * answer dialog that carries that message's id, and a successful answer closes the fetched-message
 * dialog.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.PigMsgBean;
import com.quavivan.zhi.mvp.contract.PigeonMsgIndexContract;
import com.quavivan.zhi.mvp.presenter.PigeonMsgIndexPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.AnswerPigeonMsgDialog;
import com.quavivan.zhi.ui.dialog.GetPigeonMsgDialog;
import com.quavivan.zhi.ui.dialog.PostPigeonMsgDialog;
import com.quavivan.zhi.util.ToastUtils;

import java.util.ArrayList;

//传书
public class PigeonMsgActivity extends BaseActivity<PigeonMsgIndexPresenter>
        implements PigeonMsgIndexContract.View {
    public static final String TAG = "PigeonMsgActivity";

    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.tv_ask)
    TextView tv_ask;
    @BindView(R.id.tv_get_question)
    TextView tv_get_question;
    @BindView(R.id.tv_my_ask_list)
    TextView tv_my_ask_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PigeonMsgActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<IssueEntity> arrayList) {
        Intent intent = new Intent(context, PigeonMsgActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置顶部布局
     */
    @Override
    protected void initTop() {
        // Turns off the shared top bar; the layout supplies its own back button, iv_back.
        enableTop(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        // Must run before any presenter result arrives, because showGetPigeonMsg and
        // showAnswerMsgSuc use getPigeonMsgDialog without a null check.
        initGetPigDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pigeon_index_layout;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }


    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(v -> {
            finish();
        });
        tv_my_ask_list.setOnClickListener(v -> {
            MyPigeonMsgActivity.start(mContext);
        });

        tv_ask.setOnClickListener(v -> {
            PutQuestionActivity.start(mContext);
        });
        // Only starts the request; the fetched message comes back through showGetPigeonMsg.
        tv_get_question.setOnClickListener(v -> {
            mPresenter.getPigMsg();
        });
    }

    @Override
    protected PigeonMsgIndexPresenter initPresenter() {
        return new PigeonMsgIndexPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Opens a new post dialog each call; its submitted text goes to postPigeonMsgToSomeBody, and
     * success comes back through postPigeonMsgToSomeBodySuc.
     */
    public void showHouseRuleDialog() {
        PostPigeonMsgDialog postPigeonMsg = new PostPigeonMsgDialog(this, R.style.MyReportDialog);
        postPigeonMsg.setPostMsgEvent(new PostPigeonMsgDialog.PostMsgEvent() {

            @Override
            public void postMsg(String content) {
                mPresenter.postPigeonMsgToSomeBody(content);
            }
        });
        Window window = postPigeonMsg.getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the dialog span the full screen width,
        // while its height wraps its content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        postPigeonMsg.show();
    }

    /**
     * Shared between initGetPigDialog, which creates it, and the presenter callbacks that show or
     * dismiss it.
     */
    GetPigeonMsgDialog getPigeonMsgDialog;

    public void initGetPigDialog() {
        getPigeonMsgDialog = new GetPigeonMsgDialog(this, R.style.MyReportDialog);
        // getPigMsg fetches another message into the same dialog, and answerPigMsg hands the
        // message id on to a new answer dialog.
        getPigeonMsgDialog.setPigEvent(new GetPigeonMsgDialog.GetPigEvent() {

            @Override
            public void getPigMsg() {
                mPresenter.getPigMsg();
            }

            @Override
            public void answerPigMsg(String id) {
                showAnsPigDialog(id);
            }
        });
        Window window = getPigeonMsgDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The dialog is only configured here; it is not shown.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAnsPigDialog(String msgId) {
        final AnswerPigeonMsgDialog answerPigMsgDialog = new AnswerPigeonMsgDialog(this, R.style.MyReportDialog);
        answerPigMsgDialog.setAnswerEvent(new AnswerPigeonMsgDialog.AnswerEvent() {

            @Override
            public void answer(String content) {
                // msgId is captured from the showAnsPigDialog argument, so each answer is sent for
                // the message that opened this dialog.
                mPresenter.answerPigMsg(content, msgId);
            }
        });
        Window window = answerPigMsgDialog.getWindow();
        // Unlike the other two dialogs, this one is anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerPigMsgDialog.show();
    }

    @Override
    public void postPigeonMsgToSomeBodySuc() {
        showMessage("投递成功！");
    }

    @Override
    public void showGetPigeonMsg(PigMsgBean pigMsgBean) {
        getPigeonMsgDialog.showPigMsg(pigMsgBean);
    }

    @Override
    public void showAnswerMsgSuc() {
        // Closes the fetched-message dialog after a reply; the answer dialog is not dismissed
        // here.
        getPigeonMsgDialog.dismiss();
        ToastUtils.showMsg("回复成功");
    }
}
