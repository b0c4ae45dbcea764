/*
 * Second registration step: height and weight are chosen from numeric option pickers. Each choice
 * is written into UserRegLeadActivity's params map and shown in its field. The next button only
 * checks that both fields are filled, then asks the activity for step index 2; it writes nothing
 * itself.
 */
package com.quavivan.zhi.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.presenter.MallPresenter;
import com.quavivan.zhi.ui.activity.reg.UserRegLeadActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RegSecondStepFragment extends BaseFragment<MallPresenter> {
    @BindView(R.id.tv_next)TextView tv_next;
    @BindView(R.id.et_high)EditText et_high;
    @BindView(R.id.et_weight)EditText et_weight;
    public static RegSecondStepFragment newInstance() {
        return new RegSecondStepFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }
    @Override
    protected void initListeners() {
        tv_next.setOnClickListener(v->{
            if (TextUtils.isEmpty(et_high.getText().toString())) {
                showMessage("身高还没有填哦");
                return;
            }
            if (TextUtils.isEmpty(et_weight.getText().toString())) {
                showMessage("体重还没有填哦");
                return;
            }
            ((UserRegLeadActivity)getActivity()).selectFragment(2);

        });
        et_high.setOnClickListener(v->{
            showHeightPicker();
        });
        et_weight.setOnClickListener(v->{
            showWeightPicker();
        });
    }

    private void showHeightPicker() {
        List<String> lists=new ArrayList<>();
        // Builds "145" to "200" inclusive, which is 56 entries, so the picker index maps to a
        // value by adding 145. Index 0 gives "145" and index 30 gives "175". The chosen string is
        // stored under "sg".
        for (int i = 145; i <=200; i++) {
            lists.add(String.valueOf(i));
        }
        ViewUtils.showOptionsPicker(getContext(), lists, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                ((UserRegLeadActivity)getActivity()).getParams_2().put("sg", lists.get(options1));
                et_high.setText(lists.get(options1));
        });
    }
    private void showWeightPicker() {
        List<String> lists=new ArrayList<>();
        // Builds "40" to "120" inclusive, which is 81 entries, so index 10 gives "50". The chosen
        // string is stored under "tz" and shown in et_weight.
        for (int i =40; i <=120; i++) {
            lists.add(String.valueOf(i));
        }
        ViewUtils.showOptionsPicker(getContext(), lists, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                ((UserRegLeadActivity)getActivity()).getParams_2().put("tz", lists.get(options1));
                et_weight.setText(lists.get(options1));
        });
    }
    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reg_second_layout;
    }

    @Override
    protected MallPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

}
