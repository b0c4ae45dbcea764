/*
 * Shows a two-tab VIP purchase page, with the gold fragment at index 0 and the black-gold fragment
 * at index 1 in a ViewPager. Two header texts with underline views mirror the selected page.
 * Prices come from PayInteractor.payVip, are parsed into VipPayBean objects, and are broadcast as
 * "GetPayPrice" with the extra "allprice". A "RepeatLoadPrice" broadcast makes the page load the
 * prices again. Its receiver is registered in onCreate and removed in onDestroy.
 */
package com.quavivan.zhi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.net.listener.IHttpListener;
import com.base.lib.util.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipPayBean;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseZhongActivity;
import com.quavivan.zhi.ui.adapter.FragmentAdapter;
import com.quavivan.zhi.ui.fragment.VipBlackGoldFragment;
import com.quavivan.zhi.ui.fragment.VipGoldFragment;
import com.quavivan.zhi.util.InteratorFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenVipUnionActivity extends BaseZhongActivity {
    String TAG=OpenVipUnionActivity.class.getSimpleName();

    /**
     * The same receiver instance must be passed to both registerReceiver and unregisterReceiver.
     */
    RepeatLoadPriceBroadcast repeatLoadPrice=new RepeatLoadPriceBroadcast();
    ImageView back_iv;

    TextView tv_type1;
    View line_type1;
    TextView tv_type2;
    View line_type2;
    ViewPager viewpager;
    public static void start(Context context) {
        Intent intent = new Intent(context, OpenVipUnionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_open_vip_union);
        // Makes the status bar transparent and lets the content extend under it.
        StatusBarUtil.setStatusTextColor(false,this);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.expandStatusBar(this);
        // Registered before the views are set up, so any "RepeatLoadPrice" broadcast from now on
        // triggers loaddata.
        registerReceiver(repeatLoadPrice,new IntentFilter("RepeatLoadPrice"));
        initview();
    }

    @Override
    public void findviewWithId() {
        back_iv=findViewById(R.id.back_iv);
        tv_type1=findViewById(R.id.tv_type1);
        line_type1=findViewById(R.id.line_type1);
        tv_type2=findViewById(R.id.tv_type2);
        line_type2=findViewById(R.id.line_type2);
        viewpager=findViewById(R.id.viewpager);
    }

    @Override
    public void initListener() {
        back_iv.setOnClickListener(this);
        tv_type1.setOnClickListener(this);
        tv_type2.setOnClickListener(this);
    }

    @Override
    public void initdata() {

        List<Fragment> fragments = new ArrayList<>();
        VipGoldFragment goldFragment = new VipGoldFragment();
        VipBlackGoldFragment blackGoldFragment = new VipBlackGoldFragment();
        fragments.add(goldFragment);
        fragments.add(blackGoldFragment);
        // The order in the fragment list sets the page indices that changePosition and the header
        // clicks rely on: 0 is gold and 1 is black gold.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewpager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so the first page's header state comes
        // from the layout, not from changePosition.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Prices are loaded once the pages are attached (the pager adds them, and they register
        // their receivers, at its first layout). The result leaves only as a "GetPayPrice"
        // broadcast.
        viewpager.post(this::loaddata);
    }

    /**
     * Highlights one header: the selected tab gets a visible underline and color_gold text, and
     * the other gets an invisible underline and color_101 text. INVISIBLE keeps the underline's
     * space in the layout. Any index other than 0 or 1 leaves the header unchanged.
     */
    private void changePosition(int i) {
        switch (i) {
            case 0:
                line_type1.setVisibility(View.VISIBLE);
                line_type2.setVisibility(View.INVISIBLE);
                tv_type1.setTextColor(getResources().getColor(R.color.color_gold));
                tv_type2.setTextColor(getResources().getColor(R.color.color_101));

                break;
            case 1:
                line_type1.setVisibility(View.INVISIBLE);
                line_type2.setVisibility(View.VISIBLE);
                tv_type1.setTextColor(getResources().getColor(R.color.color_101));
                tv_type2.setTextColor(getResources().getColor(R.color.color_gold));
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.tv_type1:
                // setCurrentItem fires onPageSelected, which updates the header, so the click does
                // not call changePosition itself.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_type2:
                viewpager.setCurrentItem(1);
                break;
        }
    }



    void loaddata(){
        // Each call starts a new request. A repeated "RepeatLoadPrice" broadcast therefore gives a
        // repeated request and a repeated "GetPayPrice" broadcast.
        InteratorFactory.create(PayInteractor.class).payVip(new IHttpListener() {
            @Override
            public void onResponse(int code, Object result, String message) {
                // Only code 1 is handled; any other code is ignored and nothing is broadcast.
                if (code==1){

                    Log.e(TAG,"code  "+code);
                    Log.e(TAG,"status  "+message);
                    Log.e(TAG,new Gson().toJson(result));
                    // The result object is turned back into JSON text so org.json can reach its
                    // "list" array, and Gson then rebuilds that array as a typed list. For
                    // example, {"list":[{...},{...}]} gives a two-element List<VipPayBean>.
                    String s=new Gson().toJson(result).toString();

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // If "list" is missing or is not an array, a JSONException is thrown. It
                        // is only printed, and no broadcast is sent.
                        JSONArray jsonArray = jsonObject.getJSONArray("list");

                        List<VipPayBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<VipPayBean>>() {
                        }.getType());
                        Intent intent=new Intent();
                        intent.setAction("GetPayPrice");
                        // Gson builds an ArrayList for a List type, so the cast holds. Each
                        // VipPayBean must also be Serializable for the extra to be written.
                        intent.putExtra("allprice", (Serializable) list);
                        // This is a global broadcast, received by any registered "GetPayPrice"
                        // receiver.
                        sendBroadcast(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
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
    protected void onDestroy() {
        // Undoes the registration done in onCreate before the activity is torn down.
        unregisterReceiver(repeatLoadPrice);
        super.onDestroy();
    }
    /**
     * An inner, non-static class, so it keeps a reference to this activity and can call loaddata.
     */
    class RepeatLoadPriceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loaddata();
        }
    }
}
