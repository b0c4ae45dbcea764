/*
 * Lets the user pick a topic and hands it back to the caller as an activity result. On open it
 * shows the hot topic list. Each change in the search box starts a fresh search for the trimmed
 * text, and replies for text no longer in the box are ignored. When a search yields nothing, a
 * single entry built from the typed text is shown, so a new topic can still be chosen. A tap on an
 * entry returns it under EXTRA_ENTITY, and callers read it back through onActivityForResult.
 */
package com.quavivan.zhi.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.adapter.TextWatcherAdapter;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.IssueListEntity;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.adapter.IssueAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchIssueActivity extends BasePageActivity<IssueEntity> {


    private static final String TAG = "搜索话题列表";

    /**
     * The result key shared by onItemClick, which writes it, and onActivityForResult, which reads
     * it.
     */
    private static final String EXTRA_ENTITY = "extra_entity";

    EditText mEdtSearch;

    TextView tv_no_choice;

    /**
     * requestNum only takes effect for an Activity context. From any other context the screen is
     * started as a new task, and no result can come back.
     */
    public static void start(Context context, int requestNum) {
        Intent intent = new Intent(context, SearchIssueActivity.class);

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestNum);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns null when the intent is null or has no entity. That covers the "no choice" button,
     * which finishes with RESULT_OK and null data.
     */
    public static IssueEntity onActivityForResult(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ENTITY)) {
            return null;
        }

        return (IssueEntity) data.getSerializableExtra(EXTRA_ENTITY);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mSwipeRefreshLayout.setEnabled(false);

        mEdtSearch = findViewById(R.id.et_issue_search);
        tv_no_choice = findViewById(R.id.tv_no_choice);

        // Each edit triggers its own search with no delay. Clearing the box empties the list
        // rather than restoring the hot topics.
        mEdtSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String input = getEditInput();
                if (!TextUtils.isEmpty(input)) {
                    doSearch(input);
                } else {
                    mAdapter.setNewData(new ArrayList<IssueEntity>());
                }
            }
        });

        findViewById(R.id.finish_search).setOnClickListener(view -> {
            finish();
        });
        tv_no_choice.setOnClickListener(v->{
            setResult(RESULT_OK, null);
            finish();
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Paging is switched off because doSearch always asks for page 0.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(null, mRecyclerView);
    }

    @Override
    protected void initData() {

        InteratorFactory.create(TopicInteractor.class).getHotTopicList(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object body) {
                super.onSuccess(body);

                List<IssueEntity> entities = new ArrayList<>();

                // Any other reply type leaves the list empty.
                if (body instanceof IssueListEntity) {
                    IssueListEntity listEntity = (IssueListEntity) body;

                    entities = listEntity.getList();
                }

                mAdapter.setNewData(entities);
            }
        });
    }

    /**
     * 执行搜索
     *
     * @param key 关键字
     */
    private void doSearch(String key) {

        // onStart is overridden with an empty body, so the base listener's start handling does not
        // run for each keystroke.
        InteratorFactory.create(TopicInteractor.class).searchIssue(key, 0, new BasePageActivity<IssueEntity>.PageHttpResponseListener(this) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object body) {
                // A reply for text that is no longer in the box is dropped.
                if (!key.equals(getEditInput())) {
                    return;
                }
                // Example: the user types "a" then "ab". If the reply for "a" arrives after "ab"
                // is in the box, "a" differs from "ab", so that reply is dropped.
                super.onSuccess(body);
            }

        });
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new IssueAdapter(mContext);
    }

    @Override
    public List<IssueEntity> getPageEntities(Object body) {

        // The old list is cleared before the new one is built, so results replace earlier ones
        // rather than being appended.
        mAdapter.getData().clear();

        List<IssueEntity> entities = new ArrayList<>();

        if (body instanceof List) {
            entities = (List<IssueEntity>) body;
        }

        // An empty result, including a reply that is not a List, becomes one placeholder. It holds
        // the typed topic text and the current user's BianHao, and further loading is ended.
        if (entities.isEmpty()) {
            IssueEntity entity = new IssueEntity();
            entity.setTopic(getEditInput());
            entity.setTopic_host_bianhao(App.getInstance().getBianHao());
            entities.add(entity);

            mAdapter.loadMoreEnd();
        }

        return entities;
    }

    private String getEditInput() {
        // Trimming makes "  cat " and "cat" search alike, and input of only spaces counts as
        // empty.
        return mEdtSearch.getText().toString().trim();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        Intent intent = new Intent();
        // The position indexes the adapter's current data, which may be a search result, the hot
        // list or the placeholder.
        intent.putExtra(EXTRA_ENTITY, (Serializable) mAdapter.getData().get(position));
        setResult(RESULT_OK, intent);

        finish();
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
        return R.layout.activity_search_issue;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; all requests go straight through InteratorFactory.
        return null;
    }

}
