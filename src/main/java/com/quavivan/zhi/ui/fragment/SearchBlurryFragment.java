/*
 * Collects optional profile filters for a fuzzy member search and opens the results screen with
 * them. Each row click goes through onViewClick to a dialog or picker, and that dialog's callback
 * writes the chosen label into one of the string fields and shows it in the matching TextView. The
 * fields start as empty strings, so a filter the user never touches is still sent, with an empty
 * value. doSearch reads all ten fields at the moment the search button is pressed and hands them
 * to SearchResultActivity as one map.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.widget.cityselector.widget.CitySelectorDialogBuilder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.search.SearchResultActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SearchBlurryFragment extends BaseFragment {
    @BindView(R.id.tv_search_sex)
    TextView mTvSex;
    @BindView(R.id.tv_search_wedding)
    TextView mTvWedding;
    @BindView(R.id.tv_search_birth)
    TextView mTvBirth;
    @BindView(R.id.tv_search_height)
    TextView mTvHeight;
    @BindView(R.id.tv_search_live)
    TextView mTvLive;
    @BindView(R.id.tv_search_birthPlace)
    TextView mTvBirthPlace;
    @BindView(R.id.tv_search_carHouse)
    TextView mTvCarHouse;
    @BindView(R.id.tv_search_friendType)
    TextView mTvFriendType;

    /**
     * Current filter values, read only by doSearch; each stays "" until its dialog callback sets
     * it.
     */
    private String mSex = "";
    private String mWedding = "";
    /**
     * Year strings taken from the birth picker, each between "1970" and "2019"; they are sent
     * under the df_age1 and df_age2 keys as years, not ages.
     */
    private String minYear = "";
    private String maxYear = "";
    /**
     * Height strings from the height picker, each between "145" and "200".
     */
    private String minHeight = "";
    private String maxHeight = "";
    private String mLive = "";
    private String mBirthPlace = "";
    private String mCarHouse = "";
    private String mFriendType = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_blurry;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used, because every action here is a local dialog or an activity launch.
        return null;
    }

    public static SearchBlurryFragment newInstance() {
        return new SearchBlurryFragment();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The ids listed here must match the switch cases below; the binding class attaches this same
     * method to each of these nine views.
     */
    @OnClick({R.id.ll_search_sex, R.id.ll_search_wedding, R.id.ll_search_birth, R.id.ll_search_height,
            R.id.ll_search_live, R.id.ll_search_birthPlace, R.id.ll_search_carHouse, R.id.ll_search_friendType, R.id.btn_search_user})
    public void onViewClick(View view) {
        // Dispatches on the clicked view's id, so each row opens its own chooser and only the
        // button starts the search.
        switch (view.getId()) {
            case R.id.ll_search_sex:
                showSexDialog();
                break;
            case R.id.ll_search_wedding:
                showWeddingDialog();
                break;
            case R.id.ll_search_birth:
                showBirthPicker();
                break;
            case R.id.ll_search_height:
                showHeightPicker();
                break;
            case R.id.ll_search_live:
                showLiveDialog();
                break;
            case R.id.ll_search_birthPlace:
                showBirthPlaceDialog();
                break;
            case R.id.ll_search_carHouse:
                showCarHouseDialog();
                break;
            case R.id.ll_search_friendType:
                showFriendTypeDialog();
                break;
            case R.id.btn_search_user:
                doSearch();
                break;
            default:
                break;
        }
    }

    private void doSearch() {

        // Every key is always put, even when its value is empty, so the map always holds ten
        // entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("df_sex", mSex);
        map.put("df_hyzt", mWedding);
        map.put("df_age1", minYear);
        map.put("df_age2", maxYear);
        map.put("df_sg1", minHeight);
        map.put("df_sg2", maxHeight);
        map.put("df_xjd", mLive);
        map.put("df_jg", mBirthPlace);
        map.put("df_if_cf", mCarHouse);
        map.put("df_type", mFriendType);
        SearchResultActivity.start(mContext, map);
    }

    /**
     * 显示 sex
     */
    private void showSexDialog() {
        // The menu position indexes this array, and the label text itself (not the index) is
        // stored and sent.
        final String[] sexs = {"男", "女", "不限"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        // The callback dismisses the dialog itself after storing the choice.
        dialog.setMenu(sexs, (dia, view1, position) -> {
            mSex = sexs[position];
            mTvSex.setText(mSex);
            dia.dismiss();
        });
        dialog.show();
    }

    /**
     * 显示婚姻状态
     */
    private void showWeddingDialog() {
        final String[] weddings = {"未婚", "离异", "不限"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(weddings, (dia, view1, position) -> {
            mWedding = weddings[position];
            mTvWedding.setText(mWedding);
            dia.dismiss();
        });
        dialog.show();
    }

    /**
     * 显示生日
     */
    private void showBirthPicker() {
        final List<String> items = new ArrayList<>();
        // The bounds are inclusive, giving 50 entries: index 0 is "1970" and index 49 is "2019".
        for (int i = 1970; i <= 2019; i++) {
            items.add(String.valueOf(i));
        }
        // The second wheel gets its own list with the same values, so the two columns are chosen
        // independently.
        final List<String> items1 = new ArrayList<>(items);

        // The callback receives the selected index of each column; options3 is ignored because
        // only two columns are supplied.
        ViewUtils.showOptionsPicker(mContext, items, items1, (options1, option2, options3, v) -> {
            minYear = items.get(options1);
            maxYear = items1.get(option2);
            // Shown as a range, for example picking indexes 15 and 20 gives "1985 ~ 1990".
            mTvBirth.setText(minYear + " ~ " + maxYear);
        });
    }

    /**
     * 显示身高
     */
    private void showHeightPicker() {
        final List<String> items = new ArrayList<>();
        // The bounds are inclusive, giving 56 entries: index 0 is "145" and index 10 is "155".
        for (int i = 145; i <= 200; i++) {
            items.add(String.valueOf(i));
        }
        final List<String> items1 = new ArrayList<>(items);
        ViewUtils.showOptionsPicker(mContext, items, items1, (options1, option2, options3, v) -> {
            minHeight = items.get(options1);
            // This reads from items rather than items1, but both lists hold the same values, so
            // the result equals the second column's selection.
            maxHeight = items.get(option2);
            mTvHeight.setText(minHeight + " ~ " + maxHeight);
        });
    }

    private void showCarHouseDialog() {
        // Uses the single-column overload of the picker; only options1 carries meaning in the
        // callback.
        final List<String> items = Arrays.asList("有房有车", "有车无房", "有房无车", "无房无车", "不限");

        ViewUtils.showOptionsPicker(mContext, items, (options1, option2, options3, v) -> {
            mCarHouse = items.get(options1);
            mTvCarHouse.setText(items.get(options1));

        });

    }

    private void showLiveDialog() {
        // Only the checkedIds string is kept and shown, unchanged; provinceId and cityId are
        // ignored.
        ViewUtils.showCitySelectDialog(mContext, new CitySelectorDialogBuilder.OnSaveLocationLister() {
            @Override
            public void onSaveLocation(String checkedIds, String provinceId, String cityId) {

                mLive = checkedIds;
                mTvLive.setText(checkedIds);

            }
        });
    }

    private void showBirthPlaceDialog() {
        // Same city selector as the residence filter, but it writes to the birthplace field and
        // label.
        ViewUtils.showCitySelectDialog(mContext, new CitySelectorDialogBuilder.OnSaveLocationLister() {
            @Override
            public void onSaveLocation(String checkedIds, String provinceId, String cityId) {
                mBirthPlace = checkedIds;
                mTvBirthPlace.setText(checkedIds);
            }
        });
    }

    /**
     * 显示交友类型
     */
    private void showFriendTypeDialog() {
        // The label at the chosen position is stored and displayed, as in the other menu dialogs.
        final String[] types = {"相亲", "交友", "不限"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(types, (dia, view, position) -> {
            mFriendType = types[position];
            mTvFriendType.setText(types[position]);
            dia.dismiss();
        });
        dialog.show();
    }
}
