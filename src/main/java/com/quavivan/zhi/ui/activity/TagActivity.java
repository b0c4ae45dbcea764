/*
 * Shows the users under one tag in a three-column grid with pull-to-refresh and load-more paging.
 * initIntent reads the launch extras, and initView uses them to pick one of two headers. A
 * non-empty type gives a fixed category with an icon and label. Otherwise a recommended tag
 * supplies its name, image and id, and the add-tag button is shown. getData fetches a page for the
 * current id and type, and the refresh layout's state decides whether the rows replace or extend
 * the adapter. The page field is shared between the listeners and the failure path.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.OfficialDataBean;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.entity.TagAllUserBean;
import com.quavivan.zhi.entity.TagAllUserList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.AllUserTagAdapter;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagActivity extends BaseActivity {

    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_tab)
    RoundImageView rvTab;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    /**
     * 1-based page number of the latest request. Refresh resets it to 1, load-more raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private int page = 1;
    private OfficialDataBean officialDataBean;
    private UserInteractor interactor = InteratorFactory.create(UserInteractor.class);
    /**
     * Tag id sent with every list request and with add-tag. In recommended-tag mode initView
     * replaces the intent value with the bean's id.
     */
    private String id;
    /**
     * An empty or null value selects the recommended-tag header, and any other value selects the
     * category header. initIntent overwrites this initial empty string and may set null, which
     * TextUtils.isEmpty treats the same as empty.
     */
    private String type = "";
    private AllUserTagAdapter adapter;
    private RecommendTagBean bean;
    /**
     * Handed to the adapter at construction. It is -1 when the intent has no index extra.
     */
    private int index;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tag;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("");
    }

    /**
     * Depends on initIntent having already filled type, id, officialDataBean, bean and index.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        adapter = new AllUserTagAdapter(mContext, index);
        recyclerViewList.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerViewList.setAdapter(adapter);
        // Category mode takes its icon from officialDataBean and a fixed label from the id strings
        // "1" to "4". Any other id leaves the title text as laid out. The love line and the add
        // button are hidden.
        if (!TextUtils.isEmpty(type)) {
            tvAddTag.setVisibility(View.GONE);
            rvTab.setImageResource(officialDataBean.getIcon());
            tvLove.setVisibility(View.GONE);
            switch (id) {
                case "1":
                    tvTag.setText("官方认证");
                    break;
                case "2":
                    tvTag.setText("在线秒回");
                    break;
                case "3":
                    tvTag.setText("热搜榜单");
                    break;
                case "4":
                    tvTag.setText("活跃用户");
                    break;
                default:
                    break;

            }
        } else {
            // In recommended mode the id comes from the bean, so the intent's id is ignored, and
            // later getData calls use this value.
            id = String.valueOf(bean.getId());
            tvTag.setText(bean.getName());
            tvLove.setVisibility(View.VISIBLE);
            tvLove.setText(bean.getSore_name());
            GlideUtils.loadImg(mContext, bean.getImage(), rvTab);
            tvAddTag.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with TagActivity.this because the callback parameter named adapter
                // hides the field. The tapped row's getBianhao value opens that user's page.
                OtherUserPageNewActivity.start(mContext,
                        ((TagAllUserBean) TagActivity.this.adapter.getData().get(position)).getBianhao());
            }
        });

        tvAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current type and id. Hiding the button on success means it cannot be
                // tapped again on this screen.
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("id", id);
                interactor.addTag(map, new HttpResponseListener(TagActivity.this) {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        ToastUtil.show(TagActivity.this.mContext, "添加成功");
                        tvAddTag.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void initListeners() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, and the response replaces the rows.
                page = 1;
                getData(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request goes out. If a load from page 2 asks for 3 and fails,
                // onFail returns page to 2, so the next load-more asks for 3 again.
                page = page + 1;
                getData(page);
            }
        });
    }

    @Override
    protected void initData() {
        getData(page);

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        officialDataBean = (OfficialDataBean) intent.getSerializableExtra("tag_bean");
        bean = (RecommendTagBean) intent.getSerializableExtra("recommend_bean");
        index = intent.getIntExtra("index", -1);
    }

    /**
     * A null list, or fewer than 10 rows, is treated as the last page: 7 rows ends paging, 10 rows
     * allows another load. The no-more-data calls are posted 100 ms later, after the finish call
     * made in the same pass.
     */
    private void getData(int pageNum) {
        interactor.getTagAllUser(id, type, pageNum, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                List<TagAllUserBean> list = ((TagAllUserList) result).getList();

                // Pull-to-refresh replaces the rows even when the list is null or empty.
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                    adapter.setNewData(list);
                    if (list == null || list.size() < 10) {
                        smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishRefreshWithNoMoreData(), 100);
                    }
                } else if (smartRefreshLayout.getState() == RefreshState.Loading) {

                    if (list == null || list.size() < 10) {
                        smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 100);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (list != null) {
                        adapter.addData(list);
                    }
                } else {
                    // On the first load, or in any state other than refreshing or loading, rows
                    // are replaced only when some arrived. An empty page leaves the adapter as it
                    // was.
                    if (list != null && list.size() != 0) {
                        adapter.setNewData(list);
                    }
                    if (list == null || list.size() < 10) {
                        smartRefreshLayout.postDelayed(() -> smartRefreshLayout.setNoMoreData(true), 100);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                    // Undoes the increment from onLoadMore so the same page is requested on the
                    // next attempt. A failed refresh needs no change because page is already 1.
                    page = page - 1;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
