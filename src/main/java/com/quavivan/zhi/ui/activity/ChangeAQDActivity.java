/*
 * Shows a screen for exchanging points: a horizontal strip of this week's days with the signed
 * ones marked, today's and total points, and a form that turns a typed count into a point cost.
 * All server traffic goes through ChangeAQDPresenter.queryData. A "type" of "sel" loads the
 * figures and "exc" performs an exchange, and the replies come back through querySuccess or
 * changeSuccess. initData must build weekDayBeanList before any querySuccess arrives, because sign
 * marks are written into that list. changeSuccess reruns initData to rebuild the week and reload
 * the figures.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PointChangeEntity;
import com.quavivan.zhi.entity.WeekDayBean;
import com.quavivan.zhi.mvp.contract.ChangeAQDContract;
import com.quavivan.zhi.mvp.presenter.ChangeAQDPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.WeekSignAdapter;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeAQDActivity extends BaseActivity<ChangeAQDPresenter> implements ChangeAQDContract.View{

    private static final String TAG = "爱情豆兑换";

    @BindView(R.id.today_point_tv)
    TextView todayPointTV;
    @BindView(R.id.point_total_tv)
    TextView totalTV;
    @BindView(R.id.exchange_count_et)
    EditText countET;
    @BindView(R.id.need_point_tv)
    TextView needPointTV;
    @BindView(R.id.user_pwd_et)
    EditText pwdET;
    @BindView(R.id.rv_sign_record)
    RecyclerView mRecyclerView;

    /**
     * Seven entries, Monday to Sunday, from getWeekDayList. querySuccess sets the sign flag on
     * these entries in place and then asks the adapter to redraw.
     */
    List<WeekDayBean> weekDayBeanList;

    private WeekSignAdapter mAdapter;

    /**
     * Opens the screen with no extras, since everything it shows is fetched in initData.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ChangeAQDActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new WeekSignAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the seven days out in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        countET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    // Each unit costs 10 points, so typing "3" shows "30". This text is sent as
                    // "point" on exchange, so it must stay in step with the count.
                    // A count that is not a whole number costs "0".
                    try {
                        needPointTV.setText(""+new BigInteger(s.toString()).multiply(BigInteger.TEN));
                    } catch (NumberFormatException e) {
                        needPointTV.setText("0");
                    }
                }else{
                    needPointTV.setText("0");
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ChangeAQDPresenter(this);
    }

    @Override
    protected void initData() {
        // Rebuilt on each call, so a repeat after changeSuccess starts with no day marked until
        // the new reply marks them again.
        this.weekDayBeanList = getWeekDayList();
        mAdapter.setNewData(weekDayBeanList);
        Map<String,Object> paramsMap = new HashMap<>();
        // "sel" only asks for the current figures, and the reply lands in querySuccess.
        paramsMap.put("type","sel");
        mPresenter.queryData(paramsMap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_aqd;
    }

    @OnClick({R.id.back_iv,R.id.history_tv,R.id.exchange_btn})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.history_tv:
                AqdHistoryActivity.start(mContext);
                break;
            case R.id.exchange_btn:
                // Only an empty count is stopped here. A count that is not a whole number still
                // goes out, with the point value "0" that the watcher set.
                if(TextUtils.isEmpty(countET.getText().toString())){
                    ToastUtil.show(mContext,"请输入兑换数量");
                    return;
                }
                Map<String,Object> paramsMap = new HashMap<>();
                paramsMap.put("type","exc");
                paramsMap.put("aqd",countET.getText().toString());
                // The cost is read back from the displayed text rather than recomputed, so it is
                // whatever afterTextChanged last wrote, e.g. "30" for a count of "3".
                paramsMap.put("point",needPointTV.getText().toString());
                mPresenter.queryData(paramsMap);
                break;
            default:
                break;
        }
    }

    @Override
    public void querySuccess(PointChangeEntity pointChangeEntity) {
        // An empty today value leaves the previous text in place, while the total below is
        // overwritten on every reply.
        if(!TextUtils.isEmpty(pointChangeEntity.getToday_point())){
            todayPointTV.setText(pointChangeEntity.getToday_point());
        }
        totalTV.setText(pointChangeEntity.getPoint());
        if(pointChangeEntity.getSign()!=null && pointChangeEntity.getSign().size() > 0){
            for (int i=0;i<weekDayBeanList.size();i++) {
                // Matching compares against the "MM.dd" strings from getWeekDayList, so sign dates
                // must come back in exactly that form, such as "03.07", to mark a day.
                if(pointChangeEntity.getSign().contains(weekDayBeanList.get(i).getDay())){
                    weekDayBeanList.get(i).setSign(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private List<WeekDayBean> getWeekDayList(){
        List<WeekDayBean> weekDayBeans = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        Calendar cd = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Stepping back week-1 days (7 on a
        // Sunday) lands on the Sunday before this week's Monday.
        int week=cd.get(Calendar.DAY_OF_WEEK);
        int back = week==Calendar.SUNDAY ? 7 : week-1;
        for(int i=0;i<back;i++){
            cd.add(Calendar.DATE,-1);
        }
        // Each pass adds a day before formatting, so entries run Monday to Sunday. On a Wednesday
        // (4) it steps back 3 days, then emits Monday through the next Sunday. On a Sunday (1)
        // it steps back 7 days, so the list ends on today.
        for(int i=0;i<7;i++){
            cd.add(Calendar.DATE,1);
            WeekDayBean weekDayBean = new WeekDayBean();
            // Only the last of the seven entries, index 6, is flagged as Sunday.
            if(i==6){
                weekDayBean.setSunday(true);
            }else{
                weekDayBean.setSunday(false);
            }
            weekDayBean.setDay(sdf.format(cd.getTime()));
            weekDayBeans.add(weekDayBean);
        }
        return weekDayBeans;
    }

    @Override
    public void changeSuccess() {
        ToastUtil.show(mContext,"兑换成功");
        // Reloading refreshes the totals and the sign marks after a successful exchange.
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
