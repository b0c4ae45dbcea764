/*
 * First registration step: collects gender and birthday and writes them into the shared map from
 * UserRegLeadActivity.getParams_2(). Gender taps swap the two icons and store the choice at once,
 * and the birthday picker stores a formatted date. The next button requires a birthday, stores the
 * current gender again and asks the activity to show step index 1. The fragment must be hosted by
 * UserRegLeadActivity, since every write casts getActivity() to it.
 */
package com.quavivan.zhi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.mvp.presenter.MallPresenter;
import com.quavivan.zhi.ui.activity.reg.UserRegLeadActivity;
import com.quavivan.zhi.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RegFirstStepFragment extends BaseFragment<MallPresenter> {
    @BindView(R.id.iv_man)ImageView iv_man;
    @BindView(R.id.iv_woman)ImageView iv_woman;
    @BindView(R.id.tv_next)TextView tv_next;
    @BindView(R.id.et_birth)EditText et_birth;
    /**
     * The default matches the initial icons. It goes into the params when the user moves on, and on
     * every switch.
     */
    String sex="男";
    public static RegFirstStepFragment newInstance() {
        return new RegFirstStepFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }
    @Override
    protected void initListeners() {
    // Gender is also put here because the default value is never stored if the user does not tap
    // an icon.
    tv_next.setOnClickListener(v->{
        if (TextUtils.isEmpty(et_birth.getText().toString())) {
            showMessage("生日还没有填哦");
            return;
        }
        ((UserRegLeadActivity)getActivity()).getParams_2().put("sex", sex);
        ((UserRegLeadActivity)getActivity()).selectFragment(1);
    });
    iv_man.setOnClickListener(view -> {
        // Tapping the icon that is already selected does nothing, so the params map is written
        // only on a real change.
        if (!TextUtils.equals("男",sex)) {
            iv_man.setImageResource(R.mipmap.selected_man_icon);
            iv_woman.setImageResource(R.mipmap.unselect_woman_icon);
            sex="男";
            ((UserRegLeadActivity)getActivity()).getParams_2().put("sex", sex);
        }
    });
    iv_woman.setOnClickListener(view -> {
        if (!TextUtils.equals("女",sex)) {
            iv_man.setImageResource(R.mipmap.unselect_man_icon);
            iv_woman.setImageResource(R.mipmap.select_woman_icon);
            sex="女";
            ((UserRegLeadActivity)getActivity()).getParams_2().put("sex", sex);
        }
    });
        et_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        showBirthdayPicker();
            }
        });
    }
    private void showBirthdayPicker() {
        Calendar selectCalendar = Calendar.getInstance();
        // Calendar months are zero-based. The lenient day 0 used below rolls back to the last day
        // of the previous month, so both range bounds fall on a month's end.
        selectCalendar.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 8, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 0, 0);
        ViewUtils.showSelectDatePicker(mContext, startDate, endDate, selectCalendar, (date, v) -> {
            // The result is a four-digit year and two-digit month and day joined by dashes. The
            // same text is stored under "chusheng" and shown in et_birth, which is the field the
            // next button checks.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(date);
            ((UserRegLeadActivity)getActivity()).getParams_2().put("chusheng", time);
            et_birth.setText(time);

        });
    }
    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reg_first_layout;
    }

    @Override
    protected MallPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

}
