/*
 * Runs the search screen. Before a query it shows hot words, stored history chips and a paged list
 * of recommended users; after a query it swaps that panel for grouped user, topic and diary
 * results. A query can come from the search button, the keyboard's search action, a hot word or a
 * history chip, and each of these paths ends in doSearch, which stores the trimmed text in the
 * history and calls searchGlobal. Recommended users load through searchPresenter, and the page
 * field advances on each load-more. Results return through showRecoDataForYou, which treats a page
 * of fewer than twenty as the last one. initView must run before initData, because recommendUsr
 * uses the presenter that initView creates.
 */
package com.quavivan.zhi.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.entity.GlobalSearchEntity;
import com.quavivan.zhi.entity.HotWordListBean;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.mvp.contract.SearchContract;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.SearchPresenter;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.MkRecoDataAdapter;
import com.quavivan.zhi.ui.adapter.RecommentAdapter;
import com.quavivan.zhi.ui.adapter.TopicListAdapter;
import com.quavivan.zhi.ui.adapter.UserAdapter;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.FlowLayout;
import com.quavivan.zhi.widget.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the search view for SearchContract and as the load-more listener of the recommended-user
 * list inside smart.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.search_et)
    EditText searchET;
    @BindView(R.id.drawer_view)
    DrawerLayout drawerLayout;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv_search_support)
    RecyclerView rvSupportUser;
    @BindView(R.id.users_rcv)
    RecyclerView userRecyclerView;
    @BindView(R.id.topic_rcv)
    RecyclerView topicRecyclerView;
    @BindView(R.id.diary_rcv)
    RecyclerView diaryRecyclerView;

    @BindView(R.id.fl_search_common)
    FlowLayout flCommon;

    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;

    @BindView(R.id.tv_search_filter)
    TextView tvSearch;

    @BindView(R.id.label1)
    TextView label1;

    @BindView(R.id.label2)
    TextView label2;

    @BindView(R.id.cl_searched_info)
    ConstraintLayout clSearchInfo;
    @BindView(R.id.ll_search_support)
    LinearLayout llSupport;
    @BindView(R.id.more_topic_btn)
    TextView moreTopicBtn;
    @BindView(R.id.more_diary_btn)
    TextView moreDiaryBtn;
    @BindView(R.id.tv_search_hot1)
    TextView tvHot1;
    @BindView(R.id.tv_search_hot2)
    TextView tvHot2;
    @BindView(R.id.tv_search_hot3)
    TextView tvHot3;
    @BindView(R.id.tv_search_hot4)
    TextView tvHot4;
    @BindView(R.id.tv_search_hot5)
    TextView tvHot5;
    @BindView(R.id.tv_search_hot6)
    TextView tvHot6;
    @BindView(R.id.tv_search_hot7)
    TextView tvHot7;
    @BindView(R.id.tv_search_hot8)
    TextView tvHot8;

    /**
     * Built over the field list in initView, then filled by showRecoDataForYou through setNewData
     * and addData.
     */
    MkRecoDataAdapter mkRecoDataAdapter;
    // 初始值为0，搜索后置为1
    private int page_mode = 0;
    private static final String TAG = "搜索页面";
    /**
     * Separator between history words in the single stored string. String.split reads it as a
     * regex, and none of its characters is special, so it matches literally. A word that itself
     * contains it would read back as several words.
     */
    private static final String WORDS_SAP = "!@#";

    private UserAdapter userAdapter;
    private TopicListAdapter topicListAdapter;
    private RecommentAdapter recommentAdapter;
    private TopicListAdapter diaryListAdapter;
    /**
     * Assigned in initView rather than through initPresenter, which returns null here.
     */
    private SearchPresenter searchPresenter;
    private TopicInteractor mTopicInteractor = InteratorFactory.create(TopicInteractor.class);
    /**
     * SPUtils key under which the whole history is kept as one WORDS_SAP-joined string.
     */
    private static final String ALWAYS_WORDS = "HIS_SEARCH_WORDS";
    @BindView(R.id.cons_his)
    ConstraintLayout con_his;

    /**
     * Shared by every history chip that setAlwaysViews inflates. Unlike the hot-word case in
     * clickEvent, it leaves load-more and page_mode untouched.
     */
    private View.OnClickListener wordListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            wordViewClicked((TextView) v);
        }
    };

    List<UserRecoBean> list = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_drawer;
    }

    @OnClick({R.id.iv_back, R.id.tv_display_all, R.id.tv_search, R.id.more_topic_btn,
            R.id.tv_search_filter, R.id.iv_search_delete, R.id.more_diary_btn,
            R.id.tv_search_hot1, R.id.tv_search_hot2, R.id.tv_search_hot3, R.id.tv_search_hot4,
            R.id.tv_search_hot5, R.id.tv_search_hot6, R.id.tv_search_hot7, R.id.tv_search_hot8})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_display_all:
                SearchMoreActivity.start(mContext, "user", searchET.getText().toString());
                break;
            case R.id.more_topic_btn:
                SearchMoreActivity.start(mContext, "topic", searchET.getText().toString());
                break;
            case R.id.more_diary_btn:
                SearchMoreActivity.start(mContext, "diary", searchET.getText().toString());
                break;
            // The empty check uses the trimmed text, the same string that doSearch searches.
            case R.id.tv_search:
                // An empty or blank query only shows a toast and returns, before load-more is
                // disabled or page_mode changes.
                if (TextUtils.isEmpty(searchET.getText().toString().trim())) {
                    ToastUtil.show(mContext, "请输入搜索关键词");
                    return;
                }
                // 搜索后关闭推荐列表的上拉加载，page_mode 置为1
                smart.setEnableLoadMore(false);
                page_mode = 1;
                hideSoftKeyboard();
                doSearch();
                break;
            case R.id.iv_search_delete:
                clearAlwaysWords();
                break;
            case R.id.tv_search_filter:
                UserSearchConditionSelectedActivity.start(mContext);
                break;
            case R.id.tv_search_hot1:
            case R.id.tv_search_hot2:
            case R.id.tv_search_hot3:
            case R.id.tv_search_hot4:
            case R.id.tv_search_hot5:
            case R.id.tv_search_hot6:
            case R.id.tv_search_hot7:
            case R.id.tv_search_hot8:
                smart.setEnableLoadMore(false);
                page_mode = 1;
                wordViewClicked((TextView) view);
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        getHotWords();
        setAlwaysViews(getAlwaysWord());
        recommendUsr();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The filter button starts hidden, so its case in clickEvent fires only once something
        // else makes it visible.
        tvSearch.setVisibility(View.GONE);
        // page_mode still holds its initial 0 at this point, so this block always sets up the
        // recommended list: pull-to-refresh off, load-more on, with this activity as the listener.
        if (page_mode == 0) {
            smart.setEnableRefresh(false);
            smart.setEnableLoadMore(true);
            smart.setOnRefreshLoadMoreListener(this);
        }

        searchPresenter = new SearchPresenter(this);
        // Like the tv_search button, this path skips an empty (trimmed) query, but it neither
        // turns off load-more nor sets page_mode. Returning true consumes every editor action,
        // not only search.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && !TextUtils.isEmpty(searchET.getText().toString().trim())) {
                    closeInputKeyboard(SearchActivity.this);
                    doSearch();
                }
                return true;
            }
        });
        // Users appear in a horizontal strip, while topics and diaries use vertical lists.
        userRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new UserAdapter(mContext);
        userRecyclerView.setAdapter(userAdapter);

        topicRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        topicListAdapter = new TopicListAdapter(mContext);
        topicRecyclerView.setAdapter(topicListAdapter);

        // A tap on the avatar child opens that author's page by bianhao. Any other registered
        // child view, and a tap on the row itself, opens the topic detail by id.
        topicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopicEntity item = topicListAdapter.getData().get(position);
                if (view.getId() == R.id.iv_user_avatar) {//点击头像
                    OtherUserPageNewActivity.start(mContext, item.getBianhao());
                } else {
                    TopicDetailActivity.start(mContext, topicListAdapter.getData().get(position).getId());
                }
            }
        });
        topicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicDetailActivity.start(mContext, topicListAdapter.getData().get(position).getId());
            }
        });

        diaryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Diaries reuse the topic adapter and TopicEntity rows but open DiaryDetailActivity
        // instead of the topic screen.
        diaryListAdapter = new TopicListAdapter(mContext);
        diaryRecyclerView.setAdapter(diaryListAdapter);

        diaryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopicEntity item = diaryListAdapter.getData().get(position);
                if (view.getId() == R.id.iv_user_avatar) {//点击头像
                    OtherUserPageNewActivity.start(mContext, item.getBianhao());
                } else {
                    DiaryDetailActivity.start(mContext, diaryListAdapter.getData().get(position).getId());
                }
            }
        });
        diaryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiaryDetailActivity.start(mContext, diaryListAdapter.getData().get(position).getId());
            }
        });

        // Lists recommended users with 18dp spacing. A tap opens the user page for that row's
        // bianhao.
        mkRecoDataAdapter = new MkRecoDataAdapter(R.layout.mk_reco_item_layout, list);
        rvSupportUser.setAdapter(mkRecoDataAdapter);
        rvSupportUser.addItemDecoration(new RecyclerViewSpacesItemDecoration(ViewUtils.dp2px(getContext(), 18)));
        rvSupportUser.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mkRecoDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                UserRecoBean recoEntity = mkRecoDataAdapter.getData().get(i);
                OtherUserPageNewActivity.start(mContext, recoEntity.getBianhao());
            }
        });

    }


    /**
     * Appends a word to the stored history, skipping empty words and exact duplicates, with no cap
     * on the count. For example, stored "cat" plus "dog" becomes "cat!@#dog", and saving "cat"
     * again leaves it unchanged. New words are not added as chips here, so chips show only what
     * setAlwaysViews read in initData.
     */
    private void saveAlwaysWords(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        String wordsFromSp = (String) SPUtils.get(mContext, ALWAYS_WORDS, "");
        // The first word is stored bare, with no leading separator, so a later split gives no
        // empty first element.
        if (TextUtils.isEmpty(wordsFromSp)) {
            SPUtils.put(mContext, ALWAYS_WORDS, word);
        } else {
            String[] split = wordsFromSp.split(WORDS_SAP);
            boolean contains = false;
            if (split != null && split.length != 0) {
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(word, split[i])) {
                        contains = true;
                        break;
                    }
                }
            }
            if (contains) {
                return;
            }
            SPUtils.put(mContext, ALWAYS_WORDS, wordsFromSp + WORDS_SAP + word);
        }
    }

    /**
     * Empties the stored history and removes its chips and section together, so storage and screen
     * stay in step.
     */
    private void clearAlwaysWords() {
        SPUtils.put(mContext, ALWAYS_WORDS, "");
        flCommon.removeAllViews();
        con_his.setVisibility(View.GONE);
    }

    // 获取历史搜索记录
    private List<String> getAlwaysWord() {
        // Returns null when no history is stored. Otherwise it returns a fixed-size list backed by
        // the split array, which is why callers only read it.
        String wordsFromSp = (String) SPUtils.get(mContext, ALWAYS_WORDS, "");
        if (TextUtils.isEmpty(wordsFromSp)) {
            return null;
        }
        String[] split = wordsFromSp.split(WORDS_SAP);
        return Arrays.asList(split);
    }

    /**
     * Inflates one chip per word in stored order. It adds to flCommon without clearing it, so
     * calling it twice would duplicate the chips. The history section is shown only when there is
     * at least one word.
     */
    private void setAlwaysViews(List<String> alword) {
        if (alword == null || alword.size() == 0) {
            return;
        } else {
            con_his.setVisibility(View.VISIBLE);
        }
        int size = alword.size();
        for (int i = 0; i < size; i++) {
            FrameLayout mMediaListItem = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.flow_item_his_layout, null);
            TextView tv_item = mMediaListItem.findViewById(R.id.tv_tag);
            tv_item.setText(alword.get(i));
            tv_item.setOnClickListener(wordListener);
            flCommon.addView(mMediaListItem);
        }
    }

    /**
     * Copies the trimmed chip text into the search box before searching, because doSearch reads
     * its query from the box. Blank text does nothing.
     */
    private void wordViewClicked(TextView view) {
        String trim = view.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            searchET.setText(trim);
            doSearch();
        }
    }

    /**
     * Sends a first-page "index" query for the trimmed box text, after recording it in history. On
     * success it hides the recommendation panel, sets the user strip even when it is empty, and
     * shows the topic and diary sections, each with its label and "more" button, only when that
     * list is non-empty. An empty section is hidden and its adapter keeps its old rows.
     */
    private void doSearch() {
        String trim = searchET.getText().toString().trim();
        saveAlwaysWords(trim);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "index");
        map.put("page", "1");
        map.put("query", trim);
        InteratorFactory.create(UserInteractor.class).searchGlobal(map, new BaseHttpResponseListener<GlobalSearchEntity>(this) {
            @Override
            public void onSuccess(GlobalSearchEntity data) {
                super.onSuccess(data);
                llSupport.setVisibility(View.GONE);
                clSearchInfo.setVisibility(View.VISIBLE);
                userAdapter.setNewData(data.getUser());

                if (data.getTopic().size() == 0) {
                    label1.setVisibility(View.GONE);
                    topicRecyclerView.setVisibility(View.GONE);
                    moreTopicBtn.setVisibility(View.GONE);
                } else {
                    label1.setVisibility(View.VISIBLE);
                    topicRecyclerView.setVisibility(View.VISIBLE);
                    moreTopicBtn.setVisibility(View.VISIBLE);
                    topicListAdapter.setNewData(data.getTopic());
                }
                if (data.getDiary().size() == 0) {
                    label2.setVisibility(View.GONE);
                    diaryRecyclerView.setVisibility(View.GONE);
                    moreDiaryBtn.setVisibility(View.GONE);
                } else {
                    label2.setVisibility(View.VISIBLE);
                    diaryRecyclerView.setVisibility(View.VISIBLE);
                    moreDiaryBtn.setVisibility(View.VISIBLE);
                    diaryListAdapter.setNewData(data.getDiary());
                }
            }
        });
    }

    // 获取热门搜索词
    private void getHotWords() {
        // Fills the eight fixed slots in order. The cap of eight keeps each index on its own slot,
        // because getTextViewByPosition sends any other index to tvHot1. When fewer than eight
        // words arrive, the remaining slots keep the text the layout gives them.
        InteratorFactory.create(UserInteractor.class).getHotSearchWords(new BaseHttpResponseListener<HotWordListBean>(this) {
            @Override
            public void onSuccess(HotWordListBean data) {
                super.onSuccess(data);
                if (data != null && data.getList() != null) {
                    int size = Math.min(data.getList().size(), 8);
                    for (int i = 0; i < size; i++) {
                        getTextViewByPosition(i).setText(data.getList().get(i));
                    }
                }
            }
        });
    }

    // 获取推荐用户
    private void recommendUsr() {
        // Requests the recommended-user page numbered by page. The answer comes back through
        // showRecoDataForYou.
        searchPresenter.getRecoDataForYou(page);
    }

    /**
     * Maps a hot-word index to its slot: 1 to 7 give tvHot2 to tvHot8; 0 and every other index
     * give tvHot1, so only the first eight words are shown.
     */
    private TextView getTextViewByPosition(int index) {
        TextView v;
        switch (index) {
            case 1:
                v = tvHot2;
                break;
            case 2:
                v = tvHot3;
                break;
            case 3:
                v = tvHot4;
                break;
            case 4:
                v = tvHot5;
                break;
            case 5:
                v = tvHot6;
                break;
            case 6:
                v = tvHot7;
                break;
            case 7:
                v = tvHot8;
                break;
            default:
                v = tvHot1;
                break;
        }
        return v;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting it, so each scroll to the end asks for the next
        // page.
        page++;
        recommendUsr();
    }

    @Override
    public void showRecoDataForYou(List<UserRecoBean> list) {
        // A refresh replaces all rows and marks no more data when fewer than twenty arrive. For
        // example, 12 rows gives a short list with paging ended.
        if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();

            mkRecoDataAdapter.setNewData(list);
            if (list == null || list.size() < 20) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (list != null) {
                if (list.size() >= 20) {
                    smart.finishLoadMore();
                } else {
                    smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
                }
            } else {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            }
            if (list != null) {
                mkRecoDataAdapter.addData(list);
            }
        } else {
            // Neither refreshing nor loading, as on the first request from initData: rows are
            // replaced only when some arrived. Under twenty sets the no-more-data flag, so
            // load-more never triggers.
            if (list != null && list.size() != 0) {
                mkRecoDataAdapter.setNewData(list);
            }
            if (list == null || list.size() < 20) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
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
     * Hides the soft keyboard through the window token of the activity's focused view.
     * HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly. A null activity returns
     * without doing anything.
     */
    public static void closeInputKeyboard(Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
