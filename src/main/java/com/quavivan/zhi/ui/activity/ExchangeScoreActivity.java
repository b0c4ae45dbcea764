/*
 * Screen for exchanging points into aqd. As the user types a count, the required points are shown
 * live as ten times that count. The exchange button sends type "exc", the count and the displayed
 * points to UserInteractor.changeAQD, then shows a toast on success. The ChangeAQDContract.View
 * callbacks do nothing here, and the request goes straight through the interactor.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PointChangeEntity;
import com.quavivan.zhi.mvp.contract.ChangeAQDContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.ChangeAQDPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

public class ExchangeScoreActivity extends BaseActivity<ChangeAQDPresenter> implements ChangeAQDContract.View {
    public static void start(Context context){
        context.startActivity(new Intent(context, ExchangeScoreActivity.class));
    }

    @BindView(R.id.exchange_count_et)
    EditText countET;

    @BindView(R.id.need_point_tv)
    TextView needPointTV;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exchange_score;
    }

    @Override
    protected void initTop() {
        setTitle("积分与兑换");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //point		需要的积分
        //type	exc兑换aqd



        countET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "7" shows "70", and clearing the field shows "0". parseInt
                // requires the text to be digits within int range, or it throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(s.toString()))
                    needPointTV.setText((Integer.parseInt(s.toString()) * 10) + "");
                else
                    needPointTV.setText("0");
            }
        });
    }

    /**
     * Butter Knife routes the exchange button here, and the id check selects that button.
     */
    @OnClick(value = {R.id.exchange_btn})
    public void onViewClick(View view){
        if (view.getId() == R.id.exchange_btn){
            // An empty count stops the request with a prompt.
            if (TextUtils.isEmpty(countET.getText().toString())){
                ToastUtil.show(mContext,"请输入兑换数量");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("type", "exc");
            map.put("aqd", countET.getText().toString());
            // The points value is read back from the displayed text, not recomputed, so it is
            // whatever afterTextChanged last wrote.
            map.put("point", needPointTV.getText().toString());
            String aid = (String) map.get("type");
            UserInteractor userInteractor = InteratorFactory.create(UserInteractor.class);
            // Only success is handled here. Failures are left to HttpResponseListener's default
            // behaviour, and the screen stays open afterwards.
            userInteractor.changeAQD(map, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object d) {
                    super.onSuccess(d);
                    ToastUtil.show(mContext,"兑换成功");
                }
            });
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void changeSuccess() {

    }

    @Override
    public void querySuccess( PointChangeEntity pointChangeEntity) {

    }
}
