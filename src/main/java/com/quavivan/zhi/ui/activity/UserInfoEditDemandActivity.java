/*
 * Lets the signed-in user edit partner requirements and a free-text friend-hope note, then saves
 * them. Starting values come from the cached user entity on App. Each picker or menu updates the
 * on-screen text, the local DemandEntity and the piPeiParams map. The friend-hope and area texts
 * come back from EditInfoActivity through onActivityResult. piPeiParams and mParams hold only
 * pending changes: their emptiness decides what saving and going back do, and doSaveRequest sends
 * one request per non-empty map, closing the page once every pending map has been cleared by its
 * own success callback.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.StringUtils;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.DemandEntity;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户资料编辑与选择要求
 */

public class UserInfoEditDemandActivity extends BaseActivity {
    private static final String TAG = "编辑交友资料";
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_REQUEST = 0x222;
    private static final int PICK_WECHAT_REQUEST = 0x333;
    private File mImageFile;

    @BindView(R.id.tv_user_friend_hope)
    TextView mTvFriendHope;

    @BindView(R.id.tv_user_age_demand)
    TextView mTvAgeDemand;
    @BindView(R.id.tv_user_height_demand)
    TextView mTvHeightDemand;
    @BindView(R.id.tv_user_area_demand)
    TextView mTvAreaDemand;
    @BindView(R.id.tv_user_income_demand)
    TextView mTvIncomeDemand;
    @BindView(R.id.tv_user_education_demand)
    TextView mTvEducationDemand;
    @BindView(R.id.tv_user_friendType_demand)
    TextView mTvFriendTypeDemand;
    @BindView(R.id.tv_user_wedding_demand)
    TextView mTvWeddingDemand;
    @BindView(R.id.tv_user_car_house_demand)
    TextView mTvCarHouseDemand;

    /**
     * Cached user read from App in initView; after a successful requirements save its pipei is
     * replaced and the whole entity is stored back through App.
     */
    private UserInfoEntity userEntity;
    /**
     * Pending requirement changes keyed by server field name (df_*), sent by updatePiPei; an empty
     * map means no requirements request is needed.
     */
    private Map<String, Object> piPeiParams=new HashMap<>();
    /**
     * Pending profile changes sent by updateUser; only the friend-hope text, under key lybyq, is
     * put here.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Working copy of the requirements; every picker writes into it so a successful save can
     * attach it to userEntity in one step.
     */
    private DemandEntity demandEntity;
    /**
     * Opens the screen with startActivity and no extras; everything it shows is read from the
     * cached user.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoEditDemandActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_infoeditdemand;
    }

    @Override
    protected void initTop() {
        setTitle("择偶要求");
        mTvRight.setTextColor(mContext.getResources().getColor(R.color.colorc02c38));

        // The title-bar action follows the same rule as the btn_save button, so both entry points
        // behave alike.
        enableRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.e(TAG, "piPeiParams  " + JSON.toJSONString(piPeiParams));

                // 当前没有数据改动，直接关闭页面
                if (piPeiParams.isEmpty() && mParams.isEmpty()) {
                    finish();
                } else {
                    // The page finishes once both requests have succeeded (finishIfSaved), so
                    // their callbacks still reach it. Each map is cleared only in its own
                    // onSuccess.
                    doSaveRequest();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The friend-hope text is filled only when both the cached entity and its user object
        // exist.
        userEntity  = App.getInstance().getUserEntity();
        if (userEntity != null  && userEntity.getUser()!=null) {
            mTvFriendHope.setText(userEntity.getUser().getLybyq());
        }
        initDemandView();
    }

    private void initDemandView() {
       // When no requirements are stored yet, an empty DemandEntity is created so the pickers and
       // the save callback have an object to write into; stored ranges are shown as start~end from
       // their two bounds.
       demandEntity = userEntity.getPipei();
        if(demandEntity!=null){
            mTvAgeDemand.setText(demandEntity.getDf_chusheng1()+"~"+demandEntity.getDf_chusheng2());
            mTvHeightDemand.setText(demandEntity.getDf_sg1()+"~"+demandEntity.getDf_sg2());
            mTvAreaDemand.setText(demandEntity.getDf_dq());
            mTvIncomeDemand.setText(demandEntity.getDf_yx());
            mTvEducationDemand.setText(demandEntity.getDf_xl());
            mTvFriendTypeDemand.setText(demandEntity.getDf_type());
            mTvWeddingDemand.setText(demandEntity.getDf_hyzt());
            mTvCarHouseDemand.setText(demandEntity.getDf_if_cf());
        }else {
            demandEntity=new DemandEntity();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public boolean registerEventBus() {
        return true;
    }


    /***
     * 保存
     */
    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        // Same decision as the title-bar save action in initTop.
        switch (view.getId()) {
            case R.id.btn_save:

                Log.e(TAG, "piPeiParams  " + JSON.toJSONString(piPeiParams));

                // 当前没有数据改动，直接关闭页面
                if (piPeiParams.isEmpty() && mParams.isEmpty()) {
                    finish();
                } else {
                    doSaveRequest();
                }

                break;
        }
    }


    @OnClick({R.id.ll_user_info_age_demand, R.id.ll_user_info_height_demand,
            R.id.ll_user_info_area_demand, R.id.ll_user_info_income_demand, R.id.ll_user_info_education_demand,
            R.id.ll_user_info_friendType_demand, R.id.ll_user_info_CarHouse_demand,
            R.id.ll_user_info_friend_hope, R.id.ll_user_info_wedding_demand})
    public void onDemandViewClick(View view) {
        // Fixed-list rows open a picker or menu in place; friend-hope and area open
        // EditInfoActivity with the row title and current text, and their results return through
        // onActivityResult keyed by that same title.
        switch (view.getId()) {
            case R.id.ll_user_info_age_demand: //年份
                showBirthdayDemandPicker();
                break;
            case R.id.ll_user_info_friend_hope: //交友要求
                EditInfoActivity.start(mContext, "交友要求", mTvFriendHope.getText().toString(), true);
                break;
            case R.id.ll_user_info_height_demand: //身高
                showHeightDemandPicker();
                break;
            case R.id.ll_user_info_area_demand: //区域
                EditInfoActivity.start(mContext, "区域要求", mTvAreaDemand.getText().toString());
                break;
            case R.id.ll_user_info_income_demand: //收入
                showInComeDemandDialog();
                break;
            case R.id.ll_user_info_education_demand: //学历
                showEducationDemandDialog();
                break;
            case R.id.ll_user_info_friendType_demand://交友类型
                showFriendTypeDemandDialog();
                break;
            case R.id.ll_user_info_wedding_demand://婚姻状态
                showWeddingDemandDialog();
                break;
            case R.id.ll_user_info_CarHouse_demand://车房
                showCarHouseDemandDialog();
                break;
        }
    }

    /***
     * 出生年份
     */
    private void showBirthdayDemandPicker() {
        // Both wheels list the years 1970 to 2019 (50 entries, index 0 is 1970). A pair is
        // accepted only when the end year is strictly later than the start: 1985~1990 is stored,
        // while 1990~1985 or 1990~1990 shows a toast and changes nothing.
        List<String> mOptions1Items = new ArrayList<>();
        for (int i = 1970; i <= 2019; i++) {
            mOptions1Items.add(String.valueOf(i));
        }
        List<String> mOptions2Items = new ArrayList<>(mOptions1Items);
        ViewUtils.showOptionsPicker(mContext, mOptions1Items, mOptions2Items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String opt1tx = mOptions1Items.get(options1);
            String opt2tx = mOptions2Items.get(option2);
            if (Integer.parseInt(opt2tx) <= Integer.parseInt(opt1tx)){
                ToastUtil.show(mContext,"开始年份不能大于结束年份，请重新选择");
                return;
            }
            // Only after the check are the entity, the pending map and the label updated together,
            // so the three stay in step.
            demandEntity.setDf_chusheng1(opt1tx);
            demandEntity.setDf_chusheng2(opt2tx);
            piPeiParams.put("df_chusheng1",opt1tx);
            piPeiParams.put("df_chusheng2",opt2tx);
            mTvAgeDemand.setText(opt1tx+" ~ "+opt2tx);
        });
    }

    /***
     * 身高
     */
    private void showHeightDemandPicker() {
        // Same scheme as the year picker over 145 to 200 (56 entries); the second choice is read
        // from the first list, which holds identical values, so 160~175 is accepted and 170~170 is
        // rejected.
        List<String> mOptions1Items = new ArrayList<>();
        for (int i = 145; i <= 200; i++) {
            mOptions1Items.add(String.valueOf(i));
        }
        List<String> mOptions2Items = new ArrayList<>(mOptions1Items);
        ViewUtils.showOptionsPicker(mContext, mOptions1Items, mOptions2Items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String opt1tx = mOptions1Items.get(options1);
            String opt2tx = mOptions1Items.get(option2);
            if (Integer.parseInt(opt2tx) <= Integer.parseInt(opt1tx)){
                ToastUtil.show(mContext,"开始身高不能大于结束身高，请重新选择");
                return;
            }
            demandEntity.setDf_sg1(opt1tx);
            demandEntity.setDf_sg2(opt2tx);
            piPeiParams.put("df_sg1",opt1tx);
            piPeiParams.put("df_sg2",opt2tx);
            mTvHeightDemand.setText(opt1tx+" ~ "+opt2tx);
        });
    }


    /****
     * 收入
     */
    private void showInComeDemandDialog() {
        // The chosen label text itself, not its index, is stored in the entity, sent as df_yx and
        // shown.
        final List<String> items = Arrays.asList("12000及以上", "8000-12000", "5000-8000", "3000-5000",
                "3000及以下", "不限");
        ViewUtils.showOptionsPicker(mContext, items, (opt1, option2, options3, v) -> {
            demandEntity.setDf_yx(items.get(opt1));
            piPeiParams.put("df_yx",items.get(opt1));
            mTvIncomeDemand.setText(items.get(opt1));
        });

    }

    /***
     * 教育
     */
    private void showEducationDemandDialog() {
        // Same single-wheel pattern as income, stored under df_xl; the last entry is sent as an
        // ordinary value like the others.
        final List<String> items = Arrays.asList("小学", "初中", "高中", "大专",
                "本科","硕士","博士", "不限");
        ViewUtils.showOptionsPicker(mContext, items, (opt1, option2, options3, v) -> {
            demandEntity.setDf_xl(items.get(opt1));
            piPeiParams.put("df_xl",items.get(opt1));
            mTvEducationDemand.setText(items.get(opt1));
        });
    }

    /**
     * 交友类型
     */
    private void showFriendTypeDemandDialog() {
        // A SelectMenuDialog is used instead of a wheel; the listener dismisses the dialog itself
        // after writing the item to the entity, df_type and the label.
        String[] items = {"交友", "相亲", "不限"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(items, (dialog1, item, position) -> {
                    demandEntity.setDf_type(items[position]);
                    piPeiParams.put("df_type",items[position]);
                    mTvFriendTypeDemand.setText(items[position]);
                    dialog1.dismiss();
                }
        );
        dialog.show();
    }

    /***
     * 婚姻状态
     */
    private void showWeddingDemandDialog() {
        // Same menu pattern as the friend-type dialog, stored under df_hyzt.
        String[] items = {"未婚", "离异", "不限"};
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(items, (dialog1, item, position) -> {
                    demandEntity.setDf_hyzt(items[position]);
                    piPeiParams.put("df_hyzt",items[position]);
                    mTvWeddingDemand.setText(items[position]);
                    dialog1.dismiss();
                }
        );
        dialog.show();
    }

    /***
     * 房车
     */
    private void showCarHouseDemandDialog() {
        // Wheel picker like income, stored under df_if_cf.
        final List<String> items = Arrays.asList("有房有车", "有车无房", "有房无车",
                "无房无车", "不限");
        ViewUtils.showOptionsPicker(mContext, items, (opt1, option2, options3, v) -> {
            demandEntity.setDf_if_cf(items.get(opt1));
            piPeiParams.put("df_if_cf",items.get(opt1));
            mTvCarHouseDemand.setText(items.get(opt1));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by their bundle keys in handleEditInfo rather than by
        // requestCode.
        if (resultCode == RESULT_OK) {// -1
            handleEditInfo(resultCode, data);
        }
    }

    /**
     * Walks every extra in the result; only keys equal to the two EditInfoActivity titles are
     * applied and other keys are ignored, with values passed through StringUtils.nullStrToEmpty
     * first. Friend-hope goes to mParams while area goes to piPeiParams and the DemandEntity, so
     * the two edits are saved by different requests.
     */
    private void handleEditInfo(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object data = bundle.get(key);
                    String value = StringUtils.nullStrToEmpty(data);
                    switch (key) {
                        case "交友要求":
                            mParams.put("lybyq", value);
                            mTvFriendHope.setText(value);
                            break;
                            case "区域要求":
                        demandEntity.setDf_dq(value);
                            piPeiParams.put("df_dq", value);
                            mTvAreaDemand.setText(value);
                            break;


                    }

                }
            }
        }
    }

    /***
     * 去保存
     */
    private void doSaveRequest() {
        // When both maps have changes, both requests are issued back to back without waiting, and
        // either may finish first; a request that does not succeed leaves its map uncleared, so
        // the page stays open and the user can save again.
        if (!mParams.isEmpty()) {
            InteratorFactory.create(UserInteractor.class).updateUser(mParams, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    showMessage("保存成功");
                    mParams.clear();
                    // refresh runs after each successful request, so it runs twice when both maps
                    // were pending.
                    UserCenterFragment.refresh();
                    finishIfSaved();
                }
            });
        }
        if (!piPeiParams.isEmpty()){
            InteratorFactory.create(UserInteractor.class).updatePiPei(piPeiParams, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    // Only this callback writes back to the cached user: it attaches the edited
                    // DemandEntity and persists the entity through App.
                    userEntity.setPipei(demandEntity);
                    App.getInstance().saveUserEntity(userEntity);
                    showMessage("保存成功");
                    piPeiParams.clear();
                    UserCenterFragment.refresh();
                    finishIfSaved();
                }
            });
        }
    }

    /**
     * Result code 1 tells the caller a save went through.
     */
    private void finishIfSaved() {
        // Example: with both maps pending, the first success leaves the other map non-empty and
        // returns; the second success finds both empty and closes the page.
        if (mParams.isEmpty() && piPeiParams.isEmpty()) {
            setResult(1, getIntent());
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // With pending changes, back asks for confirmation; confirming finishes without sending
        // anything or setting a result, so the pending edits are dropped.
        if (mParams.isEmpty()&&piPeiParams.isEmpty()) {
            super.onBackPressed();
        } else {
            MaterialDialogUtils.show(mContext, "当前信息未保存，是否退出？", (dialog, which) -> finish());
        }
    }

}
