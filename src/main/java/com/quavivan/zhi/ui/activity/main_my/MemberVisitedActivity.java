/*
 * Shows two paged user lists in a ViewPager, with MyFangKeFragment1 on page 0 and
 * MyFangKeFragment2 on page 1, and restyles the two tab labels whenever the page changes. The
 * settings icon first fetches the user record, then opens a full-screen popup whose switch toggles
 * hide_visit_record. The fields hide_visit_record and is_vip are shared between that fetch
 * callback and the popup. Turning hiding on is refused for anyone whose is_vip is not "2", and
 * that case opens OpenVipUnionActivity instead. Otherwise the new value is posted with
 * UpdateUserReq, and the switch changes only after the server answers code 200.
 */
package com.quavivan.zhi.ui.activity.main_my;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.net.req.UpdateUserReq;
import com.quavivan.zhi.net.req.UserInfoReq;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.FragmentAdapter;
import com.quavivan.zhi.ui.dialog.MyTipDialog;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员-访客
 */
public class MemberVisitedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The log tag is taken from HelpYueActivity, so log lines from this screen carry that class's
     * simple name.
     */
    String TAG = HelpYueActivity.class.getSimpleName();
    ImageView back;
    TextView tv_1,tv_2;
    ImageView tvTip,img_fangke_set;
    ViewPager viewpager;
    View rootview;
    /**
     * A value of 1 means hiding is on and shows icon_kaiqi; any other value shows icon_guanbi. It
     * is overwritten by every settings fetch and by each update the server accepts.
     */
    int hide_visit_record = 0;
    /**
     * Only "2", compared ignoring case, allows hiding to be switched on, so the default "0" blocks
     * it until the server says otherwise.
     */
    String is_vip = "0";
    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fang_ke;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this,findViewById(R.id.state_bar));
        back = findViewById(R.id.back);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tvTip = findViewById(R.id.tv_tip);
        viewpager = findViewById(R.id.viewpager);
        img_fangke_set = findViewById(R.id.img_fangke_set);
        // 弹窗的父视图
        rootview = findViewById(android.R.id.content);
    }

    @Override
    protected void initListeners() {
        back.setOnClickListener(this);
        tvTip.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        img_fangke_set.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        List<Fragment> list = new ArrayList<>();
        MyFangKeFragment1 myFangKeFragment1 = new MyFangKeFragment1();
        MyFangKeFragment2 myFangKeFragment2 = new MyFangKeFragment2();
        list.add(myFangKeFragment1);
        list.add(myFangKeFragment2);
        // The list order fixes the page indexes: page 0 is the first fragment and page 1 the
        // second, which changePosition and the tab clicks rely on.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),list));
        viewpager.setCurrentItem(0);
        // The listener is attached after the initial selection, so the first tab's starting look
        // comes from the layout rather than from changePosition.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changePosition(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The selected tab gets bg_fenhong_btn with white text and the other gets the gray background
     * and gray text. Positions other than 0 and 1 leave both tabs unchanged.
     */
    private void changePosition(int position) {
        switch (position){
            case 0:
                tv_1.setBackground(getResources().getDrawable(R.drawable.bg_fenhong_btn));
                tv_2.setBackground(getResources().getDrawable(R.drawable.bg_fenhong_gray_btn));
                tv_1.setTextColor(getResources().getColor(R.color.white));
                tv_2.setTextColor(getResources().getColor(R.color.color_gray_999999));
                break;
            case 1:
                tv_2.setBackground(getResources().getDrawable(R.drawable.bg_fenhong_btn));
                tv_1.setBackground(getResources().getDrawable(R.drawable.bg_fenhong_gray_btn));
                tv_2.setTextColor(getResources().getColor(R.color.white));
                tv_1.setTextColor(getResources().getColor(R.color.color_gray_999999));
                break;
        }

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; all network calls here go straight through Xutils.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_fangke_set:
                // Fresh settings are fetched before showing the popup so the switch matches the
                // server. The popup opens only on code 200 while the screen is still open. An
                // empty result, a missing key or bad JSON shows nothing.
                Xutils.post(new UserInfoReq(), new XutilsCallBack() {
                    @Override
                    public void Result(String result) {
                        if (!TextUtils.isEmpty(result) && !isFinishing()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    JSONObject user = object.getJSONObject("user");
                                    hide_visit_record = user.getInt("hide_visit_record");
                                    is_vip = user.getString("is_vip");
                                    Log.e(TAG,"hide_visit_record   "+hide_visit_record);
                                    Log.e(TAG,"is_vip   "+is_vip);
                                    // The fields are set before pop() because pop() reads them to
                                    // pick the switch icon and to decide whether the VIP check
                                    // applies.
                                    pop();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                break;
            case R.id.tv_1:
                // Changing the page fires onPageSelected, which restyles the tabs, so the click
                // itself does no styling.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_2:
                viewpager.setCurrentItem(1);

                break;
            case R.id.tv_tip:
                MyTipDialog myTipDialog = new MyTipDialog(mContext);
                myTipDialog.show();
                break;
        }
    }

    /**
     * The null check covers the first call, made before any popup has been created.
     */
    private void dissmisspopwindow() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    /**
     * Holds the popup currently on screen; each pop() call replaces it.
     */
    PopupWindow mPopupWindow;
    private void pop() {
        // Closing the previous popup first keeps repeated taps on the settings icon from stacking
        // several windows.
        dissmisspopwindow();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_fangke_yinshen, null);
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable, together with the background drawable set below,
        // lets a back press or a tap outside the content dismiss the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        ImageView pop_fangke_yinshen_kg = view.findViewById(R.id.pop_fangke_yinshen_kg);
        if (hide_visit_record == 1){
            pop_fangke_yinshen_kg.setImageResource(R.drawable.icon_kaiqi);
        }else {
            pop_fangke_yinshen_kg.setImageResource(R.drawable.icon_guanbi);
        }
        pop_fangke_yinshen_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips 1 to 0; any other stored value, including 0, becomes 1.
                int newHideVisitRecord = hide_visit_record==1?0:1;
                // Example: the stored value is 0 and is_vip is "1", so the new value is 1 and
                // is_vip is not "2". The VIP screen opens, nothing is posted, and the popup and
                // the field stay as they were. Switching hiding off never needs the VIP check.
                if (newHideVisitRecord == 1 && !is_vip.equalsIgnoreCase("2")) {
                    Intent intent = new Intent();
                    intent.setClass(MemberVisitedActivity.this, OpenVipUnionActivity.class);
                    startActivity(intent);
                    return;
                }
                Map<String,Object> map = new HashMap<>();
                map.put("hide_visit_record", newHideVisitRecord);
                // The field and the icon are updated only on code 200. An empty result, another
                // code or bad JSON leaves both unchanged, so the switch keeps showing the server's
                // last known state.
                Xutils.post(new UpdateUserReq(map), new XutilsCallBack() {
                    @Override
                    public void Result(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    hide_visit_record = newHideVisitRecord;
                                    if (hide_visit_record == 1) {
                                        pop_fangke_yinshen_kg.setImageResource(R.drawable.icon_kaiqi);
                                    } else {
                                        pop_fangke_yinshen_kg.setImageResource(R.drawable.icon_guanbi);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        TextView pop_fangke_yinshen_close = view.findViewById(R.id.pop_fangke_yinshen_close);
        pop_fangke_yinshen_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisspopwindow();
            }
        });
        //设置外部可点击
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x90000000));
        // rootview is the activity's content view, which serves as the window anchor; because the
        // popup is MATCH_PARENT in both directions it fills the screen.
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean useEventBus() {
        // This screen neither posts nor subscribes to bus events.
        return false;
    }
}
