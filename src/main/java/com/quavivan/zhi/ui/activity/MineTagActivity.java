/*
 * Lets the user pick up to ten profile tags and saves them as a comma-separated id list. getSort
 * loads tag categories as tabs, and selecting a tab (the first tab is selected automatically when
 * added) loads that category's tags into mRecyclerView, with tags the user already chose marked as
 * checked. Tapping a tag copies it into the chosen list in rvMyTag, which starts from the list
 * passed in the intent. The delete icon removes a chosen tag and unchecks it in the visible
 * category. Save posts the ids and finishes with result code 1. The two lists are matched by tag
 * name, not by id.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.MyTagData;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.StatusBarUtil;
import com.base.lib.util.ToastUtil;
import com.base.lib.widget.flow.FlowLayoutManagers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TagSortBean;
import com.quavivan.zhi.entity.TypeAllTagBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.MineAlreadyAdapter;
import com.quavivan.zhi.ui.adapter.MineTagAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MineTagActivity extends BaseActivity {

    @BindView(R.id.tab_tag)
    TabLayout mTabLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_myTag)
    RecyclerView rvMyTag;
    /**
     * Chosen tags from the intent's "myTagBeanList" extra. initView hands this list to
     * mineAlreadyAdapter, so initIntent must have filled it first.
     */
    private List<MyTagData.MyTagBean> myTagBeanList;
    private MineTagAdapter mineTagAdapter;
    private MineAlreadyAdapter mineAlreadyAdapter;
    /**
     * Tag categories from getSort. It stays null until that request succeeds, and tabs are matched
     * to entries by name.
     */
    private List<TagSortBean> list;
    private List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragment = new ArrayList<>();
    private int mType;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine_tag;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        StatusBarUtil.setPaddingStateBar(this,findViewById(R.id.state_bar));
        findViewById(R.id.iv_back).setOnClickListener(v->{
            finish();
        });
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mineAlreadyAdapter = new MineAlreadyAdapter();
        rvMyTag.setLayoutManager(new FlowLayoutManagers());
        rvMyTag.setAdapter(mineAlreadyAdapter);
        mineAlreadyAdapter.setNewData(myTagBeanList);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check also guarantees the buffer below holds at least one character
                // for deleteCharAt.
                if (mineAlreadyAdapter.getData().size() == 0) {
                    ToastUtil.show(mContext, "请选择标签");
                    return;
                }

                StringBuffer stringBuffer = new StringBuffer();
                Map<String, Object> map = new HashMap<>();
                for (MyTagData.MyTagBean myTagBean : mineAlreadyAdapter.getData()) {
                    stringBuffer.append(myTagBean.getId() + ",");
                }
                // Strips the trailing comma. For chosen ids 3, 7 and 12, the buffer "3,7,12,"
                // becomes "3,7,12".
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                map.put("tags", stringBuffer.toString());
                InteratorFactory.create(UserInteractor.class).addTag(map, new HttpResponseListener(MineTagActivity.this) {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        Intent intent = getIntent();
                        // Result code 1 with the original intent signals a successful save to the
                        // caller.
                        setResult(1, intent);
                        finish();
                        ToastUtil.show(mContext, "添加成功");
                    }
                });
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories are matched to the selected tab by name. Nothing happens until getSort
                // has returned, and a tab must be selected, otherwise requireNonNull throws.
                if (list == null) {
                    return;
                }
                for (TagSortBean tagSortBean : list) {
                    if (Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())).getText().equals(tagSortBean.getName())) {
                        // Math.random() is in [0, 1), so the page is 0–9. For example, 0.47 × 10 =
                        // 4.7 gives page 4. Selecting a tab always loads page 1 instead.
                        int page = (int) (Math.random() * 10);
                        getTypeAllTag(page, tagSortBean.getId() + "");
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new FlowLayoutManagers());
        mineTagAdapter = new MineTagAdapter();
        mRecyclerView.setAdapter(mineTagAdapter);
        mineTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MyTagData.MyTagBean myTagBean : mineAlreadyAdapter.getData()) {
                    // Tapping a tag already in the chosen list, matched by name, does nothing.
                    if (myTagBean.getName().equals(mineTagAdapter.getData().get(position).getName())) {
                        return;
                    }
                }
                // The check runs before adding, so the list grows to ten at most through taps.
                if (mineAlreadyAdapter.getData().size() == 10) {
                    ToastUtil.show(mContext, "最多只能添加10个标签");
                    return;
                }
                Objects.requireNonNull(mineTagAdapter.getItem(position)).setCheck(true);
                mineTagAdapter.notifyItemChanged(position);
                // A new chosen entry is built with only the id and name copied from the tapped
                // tag, which is all that save and name matching use.
                MyTagData.MyTagBean myTagBean = new MyTagData.MyTagBean();
                myTagBean.setId(mineTagAdapter.getData().get(position).getId());
                myTagBean.setName(mineTagAdapter.getData().get(position).getName());
                mineAlreadyAdapter.addData(myTagBean);
            }
        });

        mineAlreadyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.icon_delete) {
                    // Looks for the removed tag among the currently loaded category tags. If
                    // found, it is also unchecked there.
                    for (int i = 0; i < mineTagAdapter.getData().size(); i++) {
                        if (mineAlreadyAdapter.getData().get(position).getName().equals(mineTagAdapter.getData().get(i).getName())) {
                            mineAlreadyAdapter.getData().remove(position);
                            mineAlreadyAdapter.notifyItemRemoved(position);
                            mineTagAdapter.getData().get(i).setCheck(false);
                            mineTagAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                    // Reached when the tag is not in the loaded category, for example a tag from
                    // the intent or from another tab. Then the tag is only removed from the chosen
                    // list.
                    mineAlreadyAdapter.getData().remove(position);
                    mineAlreadyAdapter.notifyItemRemoved(position);
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (TagSortBean tagSortBean : list) {
                    // The first tab is added inside getSort's callback after list is assigned, so
                    // list is non-null whenever this fires.
                    if (tab.getText().equals(tagSortBean.getName())) {
                        getTypeAllTag(1, tagSortBean.getId() + "");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getTypeAllTag(int page, String type) {
        InteratorFactory.create(UserInteractor.class).getTypeAll(page, type, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                Log.e("obj", obj.toString());
                TypeAllTagBean typeAllTagBean = (TypeAllTagBean) obj;
                // Marks each fetched tag whose name is already chosen, so reloading a category or
                // page keeps earlier picks checked.
                for (TypeAllTagBean.TagBean tagBean : typeAllTagBean.getTag()) {
                    for (MyTagData.MyTagBean myTagBean : mineAlreadyAdapter.getData()) {
                        if (tagBean.getName().equals(myTagBean.getName())) {
                            tagBean.setCheck(true);
                        }
                    }
                }
                mineTagAdapter.setNewData(typeAllTagBean.getTag());
            }
        });
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        List<MyTagData.MyTagBean> myTagBeans = (List<MyTagData.MyTagBean>) getIntent().getSerializableExtra("myTagBeanList");
        myTagBeanList = myTagBeans;
        if (myTagBeanList != null && myTagBeanList.size() > 0) {
            // A first entry whose image is the literal "defalut_url" is dropped, so it is neither
            // shown nor included on save.
            if (myTagBeanList.get(0).getImage().equals("defalut_url")) {
                myTagBeanList.remove(0);
            }
        }
    }

    @Override
    protected void initListeners() {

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
    protected void initData() {
        getSort();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used. Every request goes directly through InteratorFactory interactors.
        return null;
    }

    private void getSort() {
        InteratorFactory.create(UserInteractor.class).getSort(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                Log.e("obj", obj.toString());
                // Assigned before any tab is added, because adding the first tab to the empty
                // TabLayout selects it. That fires onTabSelected, which iterates list and loads
                // page 1 of the first category.
                list = (List<TagSortBean>) obj;
                for (TagSortBean tagSortBean : list) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(tagSortBean.getName()));
                }
            }
        });
    }
}
