/*
 * Collects two places, each picked through a province, city and county dialog, and stores each one
 * as a "province-city-county" string in the parameter map passed in the Intent. The map arrives
 * through start() as the "mParams" extra and is read in initIntent. Picks add the "jg" and "xjd"
 * entries to it. Once both fields hold text, the next button sends the same map to
 * IconHeadActivity and closes this screen.
 */
package com.quavivan.zhi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StringUtils;
import com.base.lib.util.ToastUtil;
import com.smarttop.library.widget.BottomDialog;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.util.HashMap;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_location)
    EditText editLocation;

    /**
     * Parameter map handed from screen to screen. The pick callbacks write to it without a null
     * check, so it must be set before any pick.
     */
    private HashMap mParams;

    @Override
    protected void initTop() {
        enableTop(false);
    }

    /**
     * Stores the map as a Serializable extra under "mParams". initIntent reads the same key, so
     * the two names must match.
     */
    public static void start(Context context, HashMap mParams) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("mParams", mParams);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Reads the activity's own intent rather than the argument. A missing extra leaves mParams
        // null, and the cast assumes the extra is a HashMap.
        mParams = (HashMap) getIntent().getSerializableExtra("mParams");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address;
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

    /**
     * Each edit field opens the picker, and the string passed to it is also the map key that the
     * pick is written to.
     */
    @OnClick({R.id.edit_address, R.id.edit_location, R.id.tv_register_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.edit_address:
                showAddressDialog("jg");
                break;
            case R.id.edit_location:
                showAddressDialog("xjd");
                break;
            case R.id.tv_register_next:
                goHeadImage();
                break;
        }
    }

    /**
     * @param type 参数type 修改用户信息的键值
     */
    private void showAddressDialog(final String type) {
        final BottomDialog dialog = new BottomDialog(mContext);
        dialog.setIndicatorBackgroundColor(R.color.colorPrimary);
        dialog.setTextSelectedColor(R.color.colorPrimary);
        // Closing the dialog does not write anything. Only a pick changes the fields or the map.
        dialog.setDialogDismisListener(() -> dialog.dismiss());
        dialog.show();
        // The dialog stays open until a non-empty county name arrives. A call without a county
        // still writes the partial text and map entry.
        dialog.setOnAddressSelectedListener((province, city, county, street) -> {
            // A level that was not picked stays empty and is joined as an empty part. For
            // example, if no county is picked the result ends in "-".
            String provinceName = "", cityName = "", countyName = "";
            if (province != null) {
                provinceName = StringUtils.nullStrToEmpty(province.name);
            }
            if (city != null) {
                cityName = StringUtils.nullStrToEmpty(city.name);
            }
            if (county != null) {
                countyName = StringUtils.nullStrToEmpty(county.name);
            }
            String address = provinceName + "-" + cityName + "-" + countyName;
            // Any type other than "jg" goes to the location field, which is where "xjd" ends up.
            if (type.equals("jg")) {
                editAddress.setText(address);
            } else {
                editLocation.setText(address);
            }
            // The key is the type itself, so picking again for the same field replaces the earlier
            // value.
            mParams.put(type, address);
            if (!TextUtils.isEmpty(countyName)) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Joins the names the same way as showAddressDialog, but uses ViewUtils' area dialog, always
     * writes to "jg" and the address field, and leaves closing to that dialog.
     */
    private void showBirthPlaceDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            String provinceName = "", cityName = "", countyName = "";
            if (province != null) {
                provinceName = StringUtils.nullStrToEmpty(province.name);
            }
            if (city != null) {
                cityName = StringUtils.nullStrToEmpty(city.name);
            }
            if (county != null) {
                countyName = StringUtils.nullStrToEmpty(county.name);
            }
            String address = provinceName + "-" + cityName + "-" + countyName;
            mParams.put("jg", address);
            editAddress.setText(address);
        });
    }

    private void goHeadImage() {
        // Only text that is blank after trimming stops the step. Even "--" from an empty pick
        // passes.
        if (editAddress.getText().toString().trim().isEmpty()) {
            ToastUtil.show(mContext, "请选择籍贯");
            return;
        }
        if (editLocation.getText().toString().trim().isEmpty()) {
            ToastUtil.show(mContext, "请选择现居地");
            return;
        }
        // The map now holds both place entries. This screen finishes, so going back does not
        // return here.
        IconHeadActivity.start(mContext, mParams);
        finish();
    }
}
