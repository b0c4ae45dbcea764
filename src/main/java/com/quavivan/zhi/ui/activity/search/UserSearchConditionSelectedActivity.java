/*
 * Collects people-search filters and, on save, serializes them to JSON in a SearchParamsBean that
 * is handed to SearchMoreActivity before this screen closes. initData builds four single-choice
 * grids (sex, marital status, partner type, car and house) with SexSelAdapter. It also wires two
 * dual-thumb bars that rewrite the height and birth-year fields when released. The two place
 * fields open a shared CityPicker whose choice is written back as text. All choices live in the
 * activity's fields and adapters until the save click reads them, so initDataAndEvent must have
 * run before save is pressed.
 */
package com.quavivan.zhi.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.util.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HighSelBean;
import com.quavivan.zhi.entity.SearchParamsBean;
import com.quavivan.zhi.mvp.presenter.UserCenterPigeonMsgBoxPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.adapters.SexSelAdapter;
import com.quavivan.zhi.widget.seekbar.DoubleHeadedDragonBar;

import java.util.ArrayList;
import java.util.List;

public class UserSearchConditionSelectedActivity extends BaseActivity<UserCenterPigeonMsgBoxPresenter> {
    public static final String TAG = "PigeonMsgActivity";
    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_sex)
    RecyclerView rv_sex;
    @BindView(R.id.rv_marry)
    RecyclerView rv_marry;
    @BindView(R.id.rv_friends_type)
    RecyclerView rv_friends_type;
    @BindView(R.id.rv_car_house)
    RecyclerView rv_car_house;
    @BindView(R.id.tv_high_val)
    TextView tv_high_val;
    @BindView(R.id.tv_age_val)
    TextView tv_age_val;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_orign_live)
    EditText et_orign_live;
    @BindView(R.id.et_now_live)
    EditText et_now_live;
    SexSelAdapter sexSelAdapter;
    SexSelAdapter marryAdapter;
    SexSelAdapter friendsAdapter;
    SexSelAdapter carHouseAdapter;
    String user_bian_hao = "";
    /**
     * Despite the height-like name, holds the sex options shown in rv_sex; the save handler reads
     * the chosen name back through sexSelAdapter.
     */
    List<HighSelBean> highSelBeans;
    List<HighSelBean> marrySelBeans;
    List<HighSelBean> friendsSelBeans;
    List<HighSelBean> carHouseSelBeans;
    // 身高
    int perHighSt = 160;
    /**
     * Height range sent as df_sg1 and df_sg2; both ends keep these starting values until the
     * height bar's onEndTouch recomputes them.
     */
    int perHigEnd = 195;
    // 年龄（出生年份）
    int perAgeSt = 1970;
    /**
     * Birth-year range, sent under the age keys df_age1 and df_age2; the age bar's onEndTouch
     * replaces both ends together.
     */
    int perAgeEnd = 2005;
    /**
     * One picker is shared by both place fields, and cityPickerForNow records which field it was
     * last built for.
     */
    private CityPicker cityPicker;
    // True when the shared picker was last built for the current-residence field.
    private boolean cityPickerForNow;

    /**
     * Launches the screen with no extras, which matches initIntent reading nothing.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSearchConditionSelectedActivity.class));
    }

    @Override
    protected void initTop() {
        enableTop(false);
        StatusBarUtil.setPaddingStateBar(this, state_bar);
    }

    @Override
    protected void initView(Bundle sInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);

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
        tv_save.setOnClickListener(v -> {
            // Each single choice is the name of the item at the adapter's getSel() index, so the
            // four adapters must already exist and their selection must point inside their lists;
            // the range fields and place texts are taken as they stand at the moment of the click.
            SearchParamsBean searchParams = new SearchParamsBean();
            // 性别
            searchParams.setDf_sex(sexSelAdapter.getData().get(sexSelAdapter.getSel()).getName());
            // 年龄
            searchParams.setDf_age1(perAgeSt + "");
            searchParams.setDf_age2(perAgeEnd + "");
            // 身高
            searchParams.setDf_sg1(perHighSt + "");
            searchParams.setDf_sg2(perHigEnd + "");
            // 有车房
            searchParams.setDf_if_cf(carHouseAdapter.getData().get(carHouseAdapter.getSel()).getName());
            // 婚姻
            searchParams.setDf_hyzt(marryAdapter.getData().get(marryAdapter.getSel()).getName());
            // 找对象类型
            searchParams.setDf_type(friendsAdapter.getData().get(friendsAdapter.getSel()).getName());
            // 现居地
            searchParams.setDf_xjd(et_now_live.getText().toString().trim());
            // 籍贯
            searchParams.setDf_jg(et_orign_live.getText().toString().trim());

            // 发送条件搜索
            SearchMoreActivity.start(mContext, "user", "", new Gson().toJson(searchParams));
            // Finishing after launching the results means going back from SearchMoreActivity does
            // not return to this form; the JSON carries the place fields' trimmed text, which may
            // be empty.
            finish();
        });

        // 籍贯
        et_orign_live.setOnClickListener(v -> {
            // Tapping the field opens the native-place picker, and a confirmed choice overwrites
            // the field's text.
            showBirthPlaceDialog();
        });

        // 现居
        et_now_live.setOnClickListener(v -> {
            // Same pattern for the current-residence field, which reuses the picker instance only
            // if it was last built for this field.
            showNowPlaceDialog();
        });
    }

    @Override
    protected void initData() {
        initDataAndEvent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_search_condition_layout;
    }

    @Override
    protected UserCenterPigeonMsgBoxPresenter initPresenter() {
        // No presenter is created, and nothing in this screen calls one.
        return null;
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
     * Builds all four option grids the same way: a list of HighSelBean items, a three-column
     * GridLayoutManager with scrolling off, a SexSelAdapter on item_rl2, and a click listener that
     * moves the single selection. It also attaches the bar callbacks. Every step runs
     * synchronously, so the loading indicator is shown only while this method runs.
     */
    void initDataAndEvent() {
        showLoading();
        /*
         * 性别选择
         * */
        highSelBeans = new ArrayList<>();
        /*
         * 性别选择布局管理器
         * */
        GridLayoutManager sexLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                // Scrolling is disabled in both directions, so with three columns the two sex
                // items sit in one row and the four car-and-house items wrap onto a second row
                // that still cannot scroll.
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 性别默认数据
        highSelBeans.add(new HighSelBean().setName("男").setSel(true));
        highSelBeans.add(new HighSelBean().setName("女"));
        // 配置数据提供者适配器
        sexSelAdapter = new SexSelAdapter(R.layout.item_rl2, highSelBeans);
        sexSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSel records the single chosen index, and the full notify rebinds every row,
                // so the previously chosen item is redrawn as unselected as well.
                sexSelAdapter.setSel(position);
                sexSelAdapter.notifyDataSetChanged();
            }
        });
        /*
         * 性别选择
         * */
        rv_sex.setLayoutManager(sexLayoutManager);
        rv_sex.setAdapter(sexSelAdapter);


        // 身高选择
        DoubleHeadedDragonBar bar_high = (DoubleHeadedDragonBar) findViewById(R.id.bar_high);
        // 年龄选择
        DoubleHeadedDragonBar bar_age = (DoubleHeadedDragonBar) findViewById(R.id.bar_age);
        bar_high.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public void onEndTouch(float leftPercentage, float rightPercentage) {
                Log.d("数值", (int) leftPercentage + "--" + (int) rightPercentage);
                // The callback treats leftPercentage and rightPercentage as 0 to 100 and maps the
                // bar onto 150 to 195 in steps of 0.45, with the int cast truncating. For example,
                // left 10 and right 90 give 150 + 4 = 154 and 195 - 4 = 191, shown as "154-191".
                perHighSt = 150 + (int) (leftPercentage * 0.45f);
                perHigEnd = 195 - (int) ((100 - rightPercentage) * 0.45f);
                tv_high_val.setText(perHighSt + "-" + perHigEnd);
            }

            @Override
            public String getMinMaxString(int leftProgress, int rightProgress) {
                Log.d("数值", leftProgress + "--" + rightProgress);
                // Supplies the bar's own label as "left~right" from its integer progress; it does
                // not affect the saved range.
                return leftProgress + "~" + rightProgress;
            }
        });
        bar_age.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public void onEndTouch(float leftPercentage, float rightPercentage) {
                Log.d("数值", (int) leftPercentage + "--" + (int) rightPercentage);
                // Same mapping onto 1970 to 2005 in steps of 0.35: left 10 gives 1970 + 3 = 1973
                // and right 90 gives 2005 - 3 = 2002, shown as "1973-2002".
                perAgeSt = 1970 + (int) (leftPercentage * 0.35f);
                perAgeEnd = 2005 - (int) ((100 - rightPercentage) * 0.35f);
                tv_age_val.setText(perAgeSt + "-" + perAgeEnd);
            }

            @Override
            public String getMinMaxString(int leftProgress, int rightProgress) {
                Log.d("数值", leftProgress + "--" + rightProgress);
                return leftProgress + "~" + rightProgress;
            }
        });

        /*
         * 婚姻状态选择
         * */
        marrySelBeans = new ArrayList<>();
        /*
         * 婚姻状态选择布局管理器
         * */
        GridLayoutManager marryLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 婚姻状态默认数据
        marrySelBeans.add(new HighSelBean().setName("不限"));
        // 未婚 is the only marital option flagged as selected when the list is built.
        marrySelBeans.add(new HighSelBean().setName("未婚").setSel(true));
        marrySelBeans.add(new HighSelBean().setName("离异"));
        // 配置数据提供者适配器
        marryAdapter = new SexSelAdapter(R.layout.item_rl2, marrySelBeans);
        rv_marry.setLayoutManager(marryLayoutManager);
        // 选择绑定
        rv_marry.setAdapter(marryAdapter);
        marryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                marryAdapter.setSel(position);
                marryAdapter.notifyDataSetChanged();
            }
        });

        /*
         * 找对象类型选择
         * */
        friendsSelBeans = new ArrayList<>();
        /*
         * 找对象类型选择布局管理器
         * */
        GridLayoutManager friendsLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        friendsSelBeans.add(new HighSelBean().setName("不限"));
        friendsSelBeans.add(new HighSelBean().setName("交友"));
        // 相亲 is the option flagged as selected when the partner-type list is built.
        friendsSelBeans.add(new HighSelBean().setName("相亲").setSel(true));
        // 配置数据提供者适配器
        friendsAdapter = new SexSelAdapter(R.layout.item_rl2, friendsSelBeans);
        rv_friends_type.setLayoutManager(friendsLayoutManager);
        // 选择绑定
        rv_friends_type.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                friendsAdapter.setSel(position);
                friendsAdapter.notifyDataSetChanged();
            }
        });

        /*
         * 有车房选择
         * */
        carHouseSelBeans = new ArrayList<>();
        /*
         * 有车房选择布局管理器
         * */
        GridLayoutManager carHouseLayoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        carHouseSelBeans.add(new HighSelBean().setName("不限"));
        carHouseSelBeans.add(new HighSelBean().setName("必须有车"));
        carHouseSelBeans.add(new HighSelBean().setName("必须有房"));
        carHouseSelBeans.add(new HighSelBean().setName("有车有房"));
        // 配置数据提供者适配器
        carHouseAdapter = new SexSelAdapter(R.layout.item_rl2, carHouseSelBeans);
        rv_car_house.setLayoutManager(carHouseLayoutManager);
        // 选择绑定
        rv_car_house.setAdapter(carHouseAdapter);
        carHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                carHouseAdapter.setSel(position);
                carHouseAdapter.notifyDataSetChanged();
            }
        });

        hideLoading();
    }

    private void showNowPlaceDialog() {
        // Built lazily on first use and kept for reuse. It is rebuilt when the other field built
        // it last, so the title matches the field.
        if (cityPicker == null || !cityPickerForNow) {
            // The flag is set before building, so a later birth-place tap sees the picker as
            // belonging to this field and rebuilds it with the other title.
            cityPickerForNow = true;
            cityPicker = new CityPicker.Builder(mContext).title("现居地")
                    // 文字的大小
                    .textSize(20)
                    // 标题背景颜色
                    .titleBackgroundColor("#FFFFFF")
                    // 是否只显示省份和地级市
                    .onlyShowProvinceAndCity(true)
                    .cancelTextColor("#FF4081")
                    .confirTextColor("#FF4081")
                    // 文字的颜色
                    .textColor(Color.parseColor("#000000"))
                    // 省份滚轮是否可以循环滚动
                    .provinceCyclic(false)
                    // 城市滚轮是否可以循环滚动
                    .cityCyclic(false)
                    // 区县滚轮是否循环滚动
                    .districtCyclic(false)
                    // 滚轮显示的item个数
                    .visibleItemsCount(7)
                    // 滚轮item间距
                    .itemPadding(10)
                    .build();
            cityPicker.show();
        } else {
            cityPicker.show();
        }
        // The listener is set again on every call and joins the first two selected values with
        // "-"; with onlyShowProvinceAndCity set, those are province and city.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                et_now_live.setText(citySelected[0] + "-" + citySelected[1]);
            }
        });
    }

    private void showBirthPlaceDialog() {
        // Mirror of the current-residence check: the picker is rebuilt when none exists or when
        // the last build was for the current-residence field, and otherwise the existing
        // native-place picker is shown.
        if (cityPicker == null || cityPickerForNow) {
            cityPickerForNow = false;
            cityPicker = new CityPicker.Builder(mContext).title("籍贯")
                    // 文字的大小
                    .textSize(20)
                    // 标题背景颜色
                    .titleBackgroundColor("#FFFFFF")
                    // 是否只显示省份和地级市
                    .onlyShowProvinceAndCity(true)
                    .cancelTextColor("#FF4081")
                    .confirTextColor("#FF4081")
                    // 文字的颜色
                    .textColor(Color.parseColor("#000000"))
                    // 省份滚轮是否可以循环滚动
                    .provinceCyclic(false)
                    // 城市滚轮是否可以循环滚动
                    .cityCyclic(false)
                    // 区县滚轮是否循环滚动
                    .districtCyclic(false)
                    // 滚轮显示的item个数
                    .visibleItemsCount(7)
                    // 滚轮item间距
                    .itemPadding(10)
                    .build();
            cityPicker.show();
        } else {
            cityPicker.show();
        }
        // Writes the first two selected values, joined by "-", into the native-place field.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                et_orign_live.setText(citySelected[0] + "-" + citySelected[1]);
            }
        });
    }
}
