/*
 * Last registration step: picks the current residence and the native place through an area dialog
 * and stores each as dash-joined text in UserRegLeadActivity's params map. On next it sends the
 * whole map, including values from earlier steps, through
 * UserEditSimplePresenter.editUserSimpleInfo. When the presenter reports success through
 * showEditSuc, MainActivity is started. The other view callbacks do nothing here.
 */
package com.quavivan.zhi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.util.StringUtils;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.entity.ScoreBean;
import com.quavivan.zhi.entity.TaskBean;
import com.quavivan.zhi.mvp.contract.UserRegContract;
import com.quavivan.zhi.mvp.presenter.UserEditSimplePresenter;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.reg.UserRegLeadActivity;
import com.quavivan.zhi.util.ViewUtils;

public class RegThridStepFragment extends BaseFragment<UserEditSimplePresenter> implements UserRegContract.View {
    @BindView(R.id.tv_next)TextView tv_next;
    @BindView(R.id.et_now_live)EditText et_now_live;
    @BindView(R.id.et_origin_live)EditText et_origin_live;
    /**
     * Created in initListeners by calling initPresenter, and the next button's request goes
     * through this instance.
     */
    UserEditSimplePresenter userEditSimplePresenter;

    public static RegThridStepFragment newInstance() {
        return new RegThridStepFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }
    @Override
    protected void initListeners() {
        userEditSimplePresenter= initPresenter();

    tv_next.setOnClickListener(v->{
        if (TextUtils.isEmpty(et_now_live.getText().toString())) {
            showMessage("现居地还没填哦");
            return;
        }
        if (TextUtils.isEmpty(et_origin_live.getText().toString())) {
            showMessage("籍贯还没有填哦");
            return;
        }
        // Both fields must be non-empty first. The map is sent as it stands, so any key that an
        // earlier step did not set is simply absent.
        userEditSimplePresenter.editUserSimpleInfo(((UserRegLeadActivity)getActivity()).getParams_2());
    });
    et_now_live.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showNowPlaceDialog();
        }
    });
    et_origin_live.setOnClickListener(v -> {
        showBirthPlaceDialog();
    });
    }
    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reg_thrid_layout;
    }

    @Override
    protected UserEditSimplePresenter initPresenter() {
        return new UserEditSimplePresenter(this);
    }

    @Override
    protected void initView() {

    }
    private void showBirthPlaceDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            // Joins the province, city and county names with dashes and uses empty text for a null
            // level. A missing city therefore gives "province--county" with both dashes kept. The
            // street is ignored, and the result goes under "jg".
            StringBuilder sb = new StringBuilder();
            sb.append(province != null ? StringUtils.nullStrToEmpty(province.name) : "");
            sb.append("-");
            sb.append(city != null ? StringUtils.nullStrToEmpty(city.name) : "");
            sb.append("-");
            sb.append(county != null ? StringUtils.nullStrToEmpty(county.name) : "");
            ((UserRegLeadActivity)getActivity()).getParams_2().put("jg", sb.toString());
            et_origin_live.setText(sb.toString());
        });
    }
    private void showNowPlaceDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            // Uses the same format as the native-place dialog, stores the result under "xjd" and
            // shows it in et_now_live, which the next button checks.
            StringBuilder sb = new StringBuilder();
            sb.append(province != null ? StringUtils.nullStrToEmpty(province.name) : "");
            sb.append("-");
            sb.append(city != null ? StringUtils.nullStrToEmpty(city.name) : "");
            sb.append("-");
            sb.append(county != null ? StringUtils.nullStrToEmpty(county.name) : "");
            ((UserRegLeadActivity)getActivity()).getParams_2().put("xjd", sb.toString());
            et_now_live.setText(sb.toString());
        });
    }
    @Override
    public void showEditSuc() {
        // Called by the presenter after a successful edit. It opens the main screen but does not
        // finish this one.
        MainActivity.start(mContext);
    }

    @Override
    public void getAqdData(AQDEntity obj) {

    }

    @Override
    public void showFaceScore(ScoreBean scoreBean) {

    }

    @Override
    public void setTaskData(TaskBean taskBean, boolean isTogetherEnd) {

    }
}
