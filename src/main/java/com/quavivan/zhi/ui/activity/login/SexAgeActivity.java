/*
 * Collects sex and birth year after registration. Tapping a sex icon swaps both icon images and
 * records the choice in sex and under the "sex" key of mParams. The birth field opens a date
 * picker whose callback shows the full date but stores only the year under "chusheng". Next
 * requires both values, hands mParams to HeightWeightActivity and finishes.
 */
package com.quavivan.zhi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class SexAgeActivity extends BaseActivity {


    @BindView(R.id.edit_birth)
    EditText etBirth;

    @BindView(R.id.icon_sex_man)
    ImageView ivSexMan;

    @BindView(R.id.icon_sex_woman)
    ImageView ivSexWoman;

    /**
     * Mirrors mParams' "sex" entry; goSexHeight checks it for emptiness.
     */
    private String sex;
    /**
     * Created in initView before any click can arrive; it only ever receives the "sex" and
     * "chusheng" keys.
     */
    private HashMap mParams;


    public static void start(Context context) {
        Intent intent = new Intent(context, SexAgeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sex_hight;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mParams = new HashMap();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_register_next, R.id.icon_sex_man,
            R.id.icon_sex_woman, R.id.edit_birth})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.edit_birth:
                showBirthdayPicker();
                break;
            case R.id.tv_register_next: //下一步
                goSexHeight();
                break;
            case R.id.icon_sex_man:
                ivSexMan.setImageResource(R.drawable.icon_register_select_man);
                ivSexWoman.setImageResource(R.drawable.icon_register_women);

                mParams.put("sex", "男");
                sex = "男";
                break;
            case R.id.icon_sex_woman:
                ivSexMan.setImageResource(R.drawable.icon_rgister_man);
                ivSexWoman.setImageResource(R.drawable.icon_register_select_women);
                mParams.put("sex", "女");
                sex = "女";
                break;
        }
    }


    /**
     * Checks the birth text first, then sex, showing a toast for the first one missing; finishing
     * keeps Back from returning here.
     */
    private void goSexHeight() {
        if (etBirth.getText().toString().trim().isEmpty()) {
            ToastUtil.show(mContext, "请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(mContext, "请选择性别");
            return;
        }

        HeightWeightActivity.start(mContext, mParams);
        finish();

    }


    private void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Months are zero-based, so the picker opens on 1 January 1990.
        selectedDate.set(1990, 0, 1);

        Calendar minDate = Calendar.getInstance();
        // Calendar is lenient, so day 0 rolls back to the last day of the previous month:
        // set(1970, 8, 0) gives 31 August 1970.
        minDate.set(1970, 9 - 1, 0);

        Calendar maxDate = Calendar.getInstance();
        // By the same roll-back, set(2019, 0, 0) gives 31 December 2018 as the latest selectable
        // date.
        maxDate.set(2019, 1 - 1, 0);

        ViewUtils.showSelectDatePicker(mContext, minDate, maxDate, selectedDate, (date, view) -> {
            // For a picked 1990-01-01 the field shows "1990-01-01" while mParams receives "1990".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String time = formatter.format(date);

            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
            String y = formatter1.format(date);

            mParams.put("chusheng", y);
            etBirth.setText(time);
        });

    }
}
