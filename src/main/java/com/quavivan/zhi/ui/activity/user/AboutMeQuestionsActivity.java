/*
 * Loads one user's about-me cards in a single request and lists them. start passes the user's
 * bianHao as an extra. initIntent reads it and sets isMine by comparing it with the logged-in
 * user's bianHao; that flag then picks the title, the adapter and which cards getPageEntities
 * keeps. Tapping edit on a card opens EditAboutMeActivity, and a successful result reloads the
 * list.
 */
package com.quavivan.zhi.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AboutMe;
import com.quavivan.zhi.entity.AboutMeList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.EditAboutMeActivity;
import com.quavivan.zhi.ui.adapter.MineThreeQuestionAdapter;
import com.quavivan.zhi.ui.adapter.ThreeQuestionAdapter;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.business.AboutMeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All "about me" cards of one user (user/about_me). The user's own cards show every question, with
 * a hint where unanswered and an edit action; another user's show only the answered ones.
 */
public class AboutMeQuestionsActivity extends BasePageActivity<AboutMeView.AboutItem> {

    private String mBianHao;
    /**
     * Set once in initIntent and read by initTop, getPageAdapter and getPageEntities, so those
     * depend on initIntent having run first.
     */
    private boolean isMine;

    /**
     * Hints by question category, as on the profile screens.
     */
    private final Map<Integer, String> mAboutMeHintMap = new HashMap<Integer, String>() {{
        // Keys are AboutMe cate values; a category with no entry here gets a null hint.
        put(1, "所谓门当户对，介绍下父母职业，比如普通家庭，职工家庭，经商家庭");
        put(2, "业余喜欢做什么？比如喜欢看什么样的书，喜欢去什么样的地方旅行等");
        put(3, "你期待什么样的爱情？");
        put(4, "说说你单身的原因");
        put(5, "说出你对理想生活的期许");
        put(6, "说说异性的什么缺点你最不能接收");
    }};

    public static void start(Context context, String bianHao) {
        Intent intent = new Intent(context, AboutMeQuestionsActivity.class);
        intent.putExtra("bianHao", bianHao);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        mBianHao = intent.getStringExtra("bianHao");
        // TextUtils.equals treats two nulls as equal, so a missing extra counts as mine when the
        // app's own bianHao is also null.
        isMine = TextUtils.equals(mBianHao, App.getInstance().getBianHao());
    }

    @Override
    protected void initTop() {
        setTitle(isMine ? "关于我" : "关于TA");
    }

    @Override
    protected void initListeners() {
        // The cards come whole in one answer, so only pull-to-refresh is wired, no load-more.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // aboutMe takes no page number, so mPageIndex matters here only to the page base's
            // handling of the answer.
            mPageIndex = 1;
            initData();
        });
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        InteratorFactory.create(UserInteractor.class).aboutMe(mBianHao, new PageHttpResponseListener(this));
    }

    @Override
    public List<AboutMeView.AboutItem> getPageEntities(Object data) {
        List<AboutMeView.AboutItem> items = new ArrayList<>();
        // Any other answer type, or a missing list, yields an empty list rather than null.
        if (!(data instanceof AboutMeList) || ((AboutMeList) data).getList() == null) {
            return items;
        }
        for (AboutMe aboutMe : ((AboutMeList) data).getList()) {
            // A card with content "" and one image counts as answered; a card with null content
            // and a null image list does not, and then shows only on the user's own screen.
            boolean answered = !TextUtils.isEmpty(aboutMe.getContent())
                    || (aboutMe.getImages() != null && !aboutMe.getImages().isEmpty());
            if (isMine || answered) {
                items.add(new AboutMeView.AboutItem(aboutMe.getCate(), aboutMe.getTitle(), aboutMe.getContent(),
                        mAboutMeHintMap.get(aboutMe.getCate()), aboutMe.getImages()));
            }
        }
        return items;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return isMine ? new MineThreeQuestionAdapter(mContext) : new ThreeQuestionAdapter(mContext);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_edit_question) {
            // The row's AboutItem is passed over whole; the cast requires mContext to be an
            // Activity.
            EditAboutMeActivity.start((Activity) mContext, mAdapter.getData().get(position));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditAboutMeActivity answers RESULT_OK after a save.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Only a saved edit under request 1000 reloads; a cancel or any other request code
            // leaves the list as it is.
            mPageIndex = 1;
            initData();
        }
    }
}
