/*
 * Sets height and weight. The bare numbers are kept as strings under "sg" and "tz" in the
 * parameter map from the Intent, while the fields show them with "cm" and "kg". initView reads
 * mParams, so it depends on initIntent having run first. Defaults based on the "sex" entry are
 * written to both the fields and the map, so the next step works without any pick. Each field
 * opens a one-column picker of whole numbers, and the next button passes the map to
 * AddressActivity.
 */
package com.quavivan.zhi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeightWeightActivity extends BaseActivity {

    @BindView(R.id.edit_height)
    EditText editHeight;
    @BindView(R.id.edit_weight)
    EditText editWeight;

    private HashMap mParams;

    @Override
    protected void initTop() {
        enableTop(false);
    }

    public static void start(Context context, HashMap hashMap) {
        Intent intent = new Intent(context, HeightWeightActivity.class);
        intent.putExtra("mParams", hashMap);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing "sex" entry throws here. Any value other than "男" gets the second defaults,
        // 160 and 50.
        if (mParams.get("sex").equals("男")) {
            editHeight.setText("175cm");
            editWeight.setText("65kg");
            mParams.put("sg", "175");
            mParams.put("tz", "65");
        } else {
            editHeight.setText("160cm");
            editWeight.setText("50kg");
            mParams.put("sg", "160");
            mParams.put("tz", "50");
        }
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Reads the intent argument. The cast assumes the extra is a HashMap.
        mParams = (HashMap) intent.getSerializableExtra("mParams");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hight_weight;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.edit_height, R.id.edit_weight, R.id.tv_register_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.edit_height:
                showHeightPicker();
                break;
            case R.id.edit_weight:
                showWeightPicker();
                break;
            case R.id.tv_register_next:
                goLocationAddress();
                break;
        }
    }

    private void showWeightPicker() {
        // Builds "40" through "120", which is 81 entries. options1 indexes this list, so index 25
        // gives "65".
        final List weightValues = new ArrayList();
        for (int i = 40; i <= 120; i++) {
            weightValues.add(String.valueOf(i));
        }
        ViewUtils.showOptionsPicker(this, weightValues, (options1, options2, options3, v) -> {
            // The map keeps the bare number, and the field adds the unit.
            mParams.put("tz", weightValues.get(options1));
            editWeight.setText(weightValues.get(options1) + "kg");
        });
    }

    private void showHeightPicker() {
        // Builds "145" through "200", which is 56 entries. Index 30 gives "175".
        final List heightValues = new ArrayList();
        for (int i = 145; i <= 200; i++) {
            heightValues.add(String.valueOf(i));
        }
        ViewUtils.showOptionsPicker(this, heightValues, (options1, options2, options3, v) -> {
            mParams.put("sg", heightValues.get(options1));
            editHeight.setText(heightValues.get(options1) + "cm");
        });
    }

    private void goLocationAddress() {
        // Because initView fills both fields, these checks only stop the step if the text has been
        // cleared.
        if (editHeight.getText().toString().isEmpty()) {
            ToastUtil.show(mContext, "请选择身高");
            return;
        }
        if (editWeight.getText().toString().isEmpty()) {
            ToastUtil.show(mContext, "请选择体重");
            return;
        }
        // Passes the same map on and finishes, so going back skips this screen.
        AddressActivity.start(mContext, mParams);
        finish();
    }
}
