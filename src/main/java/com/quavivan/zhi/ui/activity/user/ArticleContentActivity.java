/*
 * Shows one article passed in as a Serializable ArticleEntity extra. initIntent reads the entity,
 * and initView fills the author header from it and loads the entity's path into the web view.
 * initView dereferences the entity, so it relies on initIntent having set it first. A single-line
 * comment box sends its text through doComment when the IME Done action fires. Taps on the comment
 * count, the follow view and the avatar open a comment dialog, send a follow request or open the
 * author's page, each keyed by the same entity. onDestroy detaches and tears down the web view.
 */
package com.quavivan.zhi.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.base.lib.widget.CustomWebView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ArticleEntity;
import com.quavivan.zhi.entity.CommentListEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.DialogCommentDialog;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 干货
 */
public class ArticleContentActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment_all)
    TextView tvCommentSum;
    @BindView(R.id.tv_author_type)
    TextView tvAuthorType;
    @BindView(R.id.content_et)
    EditText contentEdt;

    @BindView(R.id.webview)
    CustomWebView mWebView;
    @BindView(R.id.iv_user_avatar)
    RoundImageView ivHead;

    /**
     * The article on screen. It is read from the launching Intent, and every use below assumes it
     * is set.
     */
    private ArticleEntity entity;
    private DialogCommentDialog dialogCommentDialog;
    private CommentListEntity commentListEntity;
    private CommentListEntity loadMoreListData;
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article_content;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTop() {
        setTitle("");

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // With IME Done and setSingleLine below, Enter shows a Done key and reaches this listener
        // instead of inserting a newline.
        contentEdt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        closeInputKeyboard(ArticleContentActivity.this);
                        doComment();
                        break;
                    default:
                        break;
                }
                // Returns true for every action id, so the editor consumes all actions, not only
                // Done.
                return true;
            }
        });
        contentEdt.setSingleLine();


        ///////////////////////////////////////////////////////////////////////////
        // 明细
        ///////////////////////////////////////////////////////////////////////////

        GlideUtils.loadImg(mContext, entity.getNickimg(), ivHead);
        tvName.setText(entity.getNickname());
        tvAuthorType.setText(entity.getAuthor_type());
        // The badge style depends on the author type. The literal type string gets the 27bf31
        // drawable and colour pair, and any other value gets the f24456 pair.
        if (entity.getAuthor_type().equals("情感导师")) {
            tvAuthorType.setBackground(mContext.getDrawable(R.drawable.bg_solid_27bf31_corner_4));
            tvAuthorType.setTextColor(ContextCompat.getColor(mContext, R.color.color_27bf31));
        } else {
            tvAuthorType.setTextColor(ContextCompat.getColor(mContext, R.color.color_f24456));
            tvAuthorType.setBackground(mContext.getDrawable(R.drawable.bg_solid_f24456_corner_4));
        }
        // This text is also the tap target that opens the comment dialog in click().
        tvCommentSum.setText(entity.getArticle_comm());


        // The article body is rendered from the entity's path URL, not from text held in the
        // entity.
        mWebView.loadUrl(entity.getPath());


    }

    /**
     * Empty text stops with a toast and sends nothing, but whitespace-only text is not empty and
     * is sent as typed. The request carries the article id and the text. On success the box is
     * cleared so the same text is not sent twice. On failure the text stays and
     * HttpResponseListener's own error handling runs.
     */
    private void doComment() {
        String content = contentEdt.getText().toString();
        if (content.isEmpty()) {
            ToastUtil.show(mContext, "评论不能为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", entity.getId());
        map.put("content", content);
        InteratorFactory.create(UserInteractor.class).doComment(map, new HttpResponseListener(this){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                ToastUtil.show(mContext, "评论成功");
                contentEdt.getText().clear();
            }
        });

    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        entity = (ArticleEntity) intent.getSerializableExtra("ArticleEntity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final CustomWebView destroyWebView = mWebView;
        if (destroyWebView != null) {
            // 先从父布局移除，再清理并销毁
            ((ViewGroup) destroyWebView.getParent()).removeView(destroyWebView);

            // After the view is detached, its children and tag are dropped, its history is cleared
            // and about:blank stops the old page. It is then hidden and destroyed, and the field
            // is nulled so nothing touches the destroyed view afterwards.
            destroyWebView.removeAllViews();
            destroyWebView.setTag(null);
            destroyWebView.clearHistory();
            destroyWebView.loadUrl("about:blank");
            destroyWebView.setVisibility(View.GONE);
            destroyWebView.destroy();
            mWebView = null;
        }
    }


    /**
     * Hides the soft keyboard for the activity's focused view, which is the comment box when
     * called from its editor action. A null activity is ignored. HIDE_NOT_ALWAYS leaves the
     * keyboard up if the user opened it explicitly.
     */
    public static void closeInputKeyboard(Activity context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * One handler serves three bound views, told apart by id. The comment count opens a new
     * DialogCommentDialog for the article id. The follow view sends a follow with isFollow true
     * and tag gz. The avatar opens the author's page, using the same bianhao as the follow.
     */
    @OnClick({R.id.tv_comment_all, R.id.tv_focus, R.id.iv_user_avatar})
    public void click(View v) {
        if (v.getId() == R.id.tv_comment_all) {
            dialogCommentDialog = new DialogCommentDialog(mContext, entity.getId());
            dialogCommentDialog.show();
        } else if (v.getId() == R.id.tv_focus) {
            doFollowRequest(entity.getBianhao(), true,
                    "gz");
        } else if (v.getId() == R.id.iv_user_avatar) {
            OtherUserPageNewActivity.start(mContext, entity.getBianhao());
        }
    }


    /**
     * Only success is handled here, with a toast. mContext is cast to IBaseView, so it must be an
     * IBaseView or the cast throws.
     */
    private void doFollowRequest(String bianhao, boolean isFollow, String tag) {
        InteratorFactory.create(UserInteractor.class)
                .follow(bianhao, isFollow, tag, new HttpResponseListener((IBaseView) mContext) {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        ToastUtil.show(mContext, "关注成功");
                    }
                });
    }


    /**
     * Stores the article under the key ArticleEntity, which is the key initIntent reads back.
     */
    public static void start(Context context, ArticleEntity model) {
        Intent starter = new Intent(context, ArticleContentActivity.class);
        starter.putExtra("ArticleEntity", model);
        context.startActivity(starter);
    }


}
