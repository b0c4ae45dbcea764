/*
 * Shows the VIP membership benefits as eight swipeable pages, one per benefit, with a TabLayout
 * tied to the ViewPager so that tabs and pages stay in step. initData builds the benefit entries
 * in display order and hands them to VipMemDetailAdapter. It then links the tabs, gives each tab
 * an icon-and-title view from getTabView, and installs a listener that swaps the icon and title
 * color as the selection moves. The sel, unsel and titles arrays are parallel and indexed by tab
 * position, so their order must match the order in which entries are added to the list.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.VipMemDetailAdapter;
import com.quavivan.zhi.entity.MemVipBenData;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VipMemberBenifitDetailActivity extends BaseActivity {
    public static final String TAG = "VipMemberBenifitDetailActivity";
    /**
     * These four views are bound by ButterKnife from ids in activity_mem_detail, so they stay null
     * until binding has run and cannot be used from field initializers.
     */
    @BindView(R.id.tab_home)
    TabLayout tab_home;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.state_bar)
    View state_bar;
    /**
     * Icon resource for each tab while it is selected; index i belongs to the tab at position i,
     * in step with unsel and titles.
     */
    int[] sel={R.mipmap.mem_detail_1_sel, R.mipmap.mem_detail_2_sel, R.mipmap.mem_detail_3_sel, R.mipmap.mem_detail_4_sel, R.mipmap.mem_detail_5_sel, R.mipmap.mem_detail_6_sel,R.mipmap.mem_detail_7_sel, R.mipmap.mem_detail_8_sel};
    int[] unsel={R.mipmap.mem_detail_1_unsel, R.mipmap.mem_detail_2_unsel, R.mipmap.mem_detail_3_unsel, R.mipmap.mem_detail_4_unsel, R.mipmap.mem_detail_5_unsel, R.mipmap.mem_detail_6_unsel,R.mipmap.mem_detail_7_unsel, R.mipmap.mem_detail_8_unsel};
    /**
     * Tab labels read by getTabView; titles.length also sets how many tabs receive a custom view.
     * Labels come only from this array, not from the titles given to the data entries in initData.
     */
    String[] titles={"身份特权","功能特权","活动特权","匹配特权","隐身访问","活动优惠券","霸王餐券","专属客服"};
    public static void start(Context context){
        context.startActivity(new Intent(context,VipMemberBenifitDetailActivity.class));
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mem_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this,state_bar);

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected void initListeners() {
        // The back icon only finishes the activity; no result is set for the caller.
        iv_back.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    protected void initData() {


       // Each entry is built with chained setters, since setTitle, setSubTitle, setImgUrl and
       // setShow return the same object. Its detail lines are then given through a separate
       // setItmes call.
       List<MemVipBenData> list=new ArrayList<>();
        MemVipBenData memVipBenData=new MemVipBenData();

        // The first two entries pass false to setShow and the other six pass true; what the flag
        // changes on a page is left to VipMemDetailAdapter. setImgUrl receives a drawable resource
        // id here.
        memVipBenData.setTitle("身份特权").setSubTitle("专属身份标志，彰显高贵身份").setImgUrl(R.drawable.vp_mem_item_iv1).setShow(false);
        List<String> itmes1=new ArrayList<>();
        itmes1.add("专属标识，昵称红名");
        memVipBenData.setItmes(itmes1);

        MemVipBenData memVipBenData2_2=new MemVipBenData();
        memVipBenData2_2.setTitle("功能特权").setSubTitle("享受更多权益，脱单更容易").setImgUrl(R.drawable.vp_mem_item_iv2).setShow(false);
        List<String> itmes1_2=new ArrayList<>();
        itmes1_2.add("搜索排名，不限次数。");
        itmes1_2.add("查看附近的人；设置是否在线；上线提醒；微信群聊；生日祝福。");
        itmes1_2.add("谁看过我50个；我看过谁100个；遇见次数50次/天；交换微信50个/天；关注上限2000个。");
        memVipBenData2_2.setItmes(itmes1_2);

        MemVipBenData memVipBenData2_4=new MemVipBenData();
        memVipBenData2_4.setTitle("活动特权").setSubTitle("线下活动，定向邀请").setImgUrl(R.drawable.vp_mem_item_iv3).setShow(true);
        List<String> itmes1_3=new ArrayList<>();
        itmes1_3.add("部分私密活动定向邀约。");
        memVipBenData2_4.setItmes(itmes1_3);

        MemVipBenData memVipBenData2_6=new MemVipBenData();
        memVipBenData2_6.setTitle("匹配特权").setSubTitle("管家服务，匹配更高效").setImgUrl(R.drawable.vp_mem_item_iv4).setShow(true);
        List<String> itmes1_4=new ArrayList<>();
        itmes1_4.add("1对1管家服务。");
        memVipBenData2_6.setItmes(itmes1_4);


        MemVipBenData memVipBenData2_8=new MemVipBenData();
        memVipBenData2_8.setTitle("隐身访问").setSubTitle("访问他人主页不留足迹").setImgUrl(R.drawable.vp_mem_item_iv5).setShow(true);
        List<String> itmes1_5=new ArrayList<>();
        itmes1_5.add("访问他人个人中心可选择隐身访问。");
        memVipBenData2_8.setItmes(itmes1_5);

        MemVipBenData memVipBenData2_10=new MemVipBenData();
        memVipBenData2_10.setTitle("线下活动优惠券").setSubTitle("每月免费领取活动优惠券").setImgUrl(R.drawable.vp_mem_item_iv6).setShow(true);
        List<String> itmes1_6=new ArrayList<>();
        itmes1_6.add("每月免费领取价值100元线下优惠券（可转赠，当月有效）。");
        memVipBenData2_10.setItmes(itmes1_6);


        MemVipBenData memVipBenData2_12=new MemVipBenData();
        memVipBenData2_12.setTitle("霸王餐券").setSubTitle("参与线下活动，免费吃霸王餐").setImgUrl(R.drawable.vp_mem_item_iv7).setShow(true);
        List<String> itmes1_7=new ArrayList<>();
        itmes1_7.add("每月免费领取1张活动霸王餐券，当月有效。");
        memVipBenData2_12.setItmes(itmes1_7);

        MemVipBenData memVipBenData2_14=new MemVipBenData();
        memVipBenData2_14.setTitle("专属客服").setSubTitle("尊享贵宾通道，专属客服1v1为您服务").setImgUrl(R.drawable.vp_mem_item_iv8).setShow(true);
        List<String> itmes1_8=new ArrayList<>();
        itmes1_8.add("请微信关注公众号【有枝App】点击底部菜单添加，回复编号安排专属客服。");
        memVipBenData2_14.setItmes(itmes1_8);

        // Adding order fixes the page index: entry k becomes page k and must line up with
        // titles[k], sel[k] and unsel[k]. With eight entries and eight titles, positions run from
        // 0 to 7.
        list.add(memVipBenData);
        list.add(memVipBenData2_2);
        list.add(memVipBenData2_4);
        list.add(memVipBenData2_6);
        list.add(memVipBenData2_8);
        list.add(memVipBenData2_10);
        list.add(memVipBenData2_12);
        list.add(memVipBenData2_14);

        VipMemDetailAdapter adapter=new VipMemDetailAdapter(list);
        // The adapter is set before setupWithViewPager because the tabs are created from the
        // adapter's pages. In the other order the TabLayout would have no tabs and getTabAt would
        // return null.
        vp.setAdapter(adapter);
        tab_home.setupWithViewPager(vp);
        // Custom views are attached only after setupWithViewPager, because that call rebuilds the
        // tab list and would drop views set earlier. getTabAt(i) returns null if the adapter
        // reports fewer pages than titles.length.
        for (int i=0;i<titles.length;i++){
            tab_home.getTabAt(i).setCustomView(getTabView(i));
        }

        // The listener is added after the first tab is already selected, so it does not fire for
        // position 0 at startup; getTabView sets that first highlighted state itself.
        tab_home.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // The chain maps position p to the same resource as sel[p]; for example, position
                // 3 sets mem_detail_4_sel. A position outside 0 to 7 leaves the icon unchanged but
                // still recolors the title. getCustomView is non-null here because every tab
                // received a view in the loop above.
                int position = tab.getPosition();
                if(position==0){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_1_sel);

                }else if(position==1){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_2_sel);
                }
                else if(position==2){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_3_sel);
                }else if(position==3){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_4_sel);
                }else if(position==4){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_5_sel);
                }else if(position==5){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_6_sel);
                }else if(position==6){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_7_sel);
                }else if(position==7){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_8_sel);
                }
                // Selected titles use yellow_FFEDB9, the same color getTabView gives tab 0 at
                // start.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(getResources().getColor(R.color.yellow_FFEDB9));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Mirrors onTabSelected with the unsel resources; for position 2 the icon becomes
                // mem_detail_3_unsel and the title returns to c_666666.
                int position = tab.getPosition();
                if(position==0){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_1_unsel);

                }else if(position==1){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_2_unsel);
                }
                else if(position==2){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_3_unsel);
                }else if(position==3){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_4_unsel);
                }else if(position==4){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_5_unsel);
                }else if(position==5){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_6_unsel);
                }else if(position==6){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_7_unsel);
                }else if(position==7){
                    View view = tab.getCustomView().findViewById(R.id.iv_icon);
                    view.setBackgroundResource(R.mipmap.mem_detail_8_unsel);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(getResources().getColor(R.color.c_666666));

            }

            // Reselecting the current tab changes nothing, since its icon and color are already in
            // the selected state.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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

    /**
     * Inflates tab_item_view_layou without a parent, because the TabLayout adds the view later. It
     * sets unsel[i] and titles[i], then overrides both icon and color when i is 0, the tab
     * selected when the pager starts. For i = 3 the result is mem_detail_4_unsel, the label 匹配特权
     * and c_666666. Values of i outside 0 to 7 throw ArrayIndexOutOfBoundsException on the array
     * reads.
     */
    public  View getTabView(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view_layou,null);
        ImageView iv_icon=view.findViewById(R.id.iv_icon);
        TextView tv_title=view.findViewById(R.id.tv_title);
        iv_icon.setBackgroundResource(unsel[i]);
        tv_title.setText(titles[i]);
        if(i==0){
            tv_title.setTextColor(view.getResources().getColor(R.color.yellow_FFEDB9));
            iv_icon.setBackgroundResource(sel[i]);
        }else {
            tv_title.setTextColor(view.getResources().getColor(R.color.c_666666));
        }
        return view;
    }

    void genData(){
        MemVipBenData memVipBenData=new MemVipBenData();
        memVipBenData.setSubTitle("身份特权").setSubTitle("专属身份标志，彰显高贵身份");
        List<String> itmes1=new ArrayList<>();
        itmes1.add("专属标识，昵称红名");
        memVipBenData.setItmes(itmes1);


        MemVipBenData memVipBenData2=new MemVipBenData();
        memVipBenData2.setSubTitle("功能特权").setSubTitle("享受更多权益，脱单更容易");
        List<String> itmes2=new ArrayList<>();
        itmes2.add("搜索排名，不限次数。");
        itmes2.add("查看附近的人；设置是否在线；上线提醒；微信群聊；生日祝福。");
        itmes2.add("谁看过我50个；我看过谁100个；遇见次数50次/天；交换微信50个/天；关注上限2000个。");
        memVipBenData2.setItmes(itmes2);

        MemVipBenData memVipBenData3=new MemVipBenData();
        memVipBenData3.setSubTitle("活动特权").setSubTitle("线下活动，定向邀请");
        List<String> itmes3=new ArrayList<>();
        itmes3.add("部分私密活动定向邀约。");
        memVipBenData3.setItmes(itmes3);


        MemVipBenData memVipBenData4=new MemVipBenData();
        memVipBenData4.setSubTitle("匹配特权").setSubTitle("管家服务，匹配更高效");
        List<String> itmes4=new ArrayList<>();
        itmes4.add("1对1管家服务");
        memVipBenData4.setItmes(itmes4);

        MemVipBenData memVipBenData5=new MemVipBenData();
        memVipBenData5.setSubTitle("隐身访问").setSubTitle("访问他人主页不留足迹");
        List<String> itmes5=new ArrayList<>();
        itmes5.add("访问他人个人中心可选择隐身访问");
        memVipBenData5.setItmes(itmes5);

        MemVipBenData memVipBenData6=new MemVipBenData();
        memVipBenData6.setSubTitle("线下活动优惠券").setSubTitle("每月免费领取活动优惠券");
        List<String> itmes6=new ArrayList<>();
        itmes6.add("每月免费领取价值100元线下优惠券（可转赠，当月有效）");
        memVipBenData6.setItmes(itmes6);

        MemVipBenData memVipBenData7=new MemVipBenData();
        memVipBenData7.setSubTitle("霸王餐券").setSubTitle("参与线下活动，免费吃霸王餐");
        ArrayList<String> itmes7=new ArrayList<>();
        itmes6.add("每月免费领取1张活动霸王餐券，当月有效。");
        memVipBenData7.setItmes(itmes7);

        MemVipBenData memVipBenData8=new MemVipBenData();
        memVipBenData8.setSubTitle("专属客服").setSubTitle("尊享贵宾通道，专属客服1v1为您服务");
        ArrayList<String> itmes8=new ArrayList<>();
        itmes6.add("请微信关注公众号【有枝App】点击底部菜单添加，回复编号安排专属客服。");
        memVipBenData8.setItmes(itmes8);

    }
}
