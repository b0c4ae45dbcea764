/*
 * Shows a two-column grid of entries fetched from the server, and lets the user open a detail
 * popup for some of them. initdata posts a YueReq, parses data.list with Gson into allYue, and
 * switches between the grid and layout_null. The Adapter reads allYue directly at every bind.
 * Tapping an entry whose status is 3 or 5 calls getstatus, which asks for that entry's current
 * status by bianhao, writes remark and status back into the same Yue object, and passes it to pop.
 * pop closes the previous popup before creating the next, so mPopupWindow tracks one window at a
 * time.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivan.zhi.R;
import com.quavivan.zhi.net.req.YueReq;
import com.quavivan.zhi.net.req.YueStatusReq;
import com.quavivan.zhi.ui.activity.base_ui.BaseZhongActivity;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;
import com.quavivan.zhi.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpYueActivity extends BaseZhongActivity {
    String TAG = HelpYueActivity.class.getSimpleName();
    /**
     * Sent with the list request; nothing in this class changes it from 1, so only that page is
     * ever requested.
     */
    int page=1;
    ImageView back;
    RecyclerView recyclerView;
    /**
     * Each list response replaces this list rather than filling it. The adapter reads this field
     * on every call, so assigning a new list and then calling notifyDataSetChanged is enough to
     * show it.
     */
    List<Yue> allYue=new ArrayList<>();
    Adapter adapter=new Adapter();
    LinearLayout layout_null;
    public static void start(Activity context ){
        Intent starter = new Intent(context, HelpYueActivity.class);
        context.startActivity(starter);
    }
    /**
     * Decor view kept as the anchor for showAtLocation in pop; it is assigned in onCreate, before
     * any popup can be shown.
     */
    View rootview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_yue);
        rootview = getWindow().getDecorView();
        // findviewWithId has to run before initListener and initdata, because both use back,
        // recyclerView and layout_null without a null check.
        initview();
    }

    public void findviewWithId(){
        back=findViewById(R.id.back);
        recyclerView=findViewById(R.id.recyclerView);
        layout_null=findViewById(R.id.layout_null);
    }

    public void initListener(){
        back.setOnClickListener(this);
    }

    /**
     * Attaches a two-column grid and requests the list. Code 200 with a non-empty list shows the
     * grid; an empty list, any other code or an empty result shows layout_null instead. A body
     * that is not JSON, or lacks code, data or list, throws JSONException, which is only printed,
     * so neither view changes.
     */
    public void initdata(){
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
        Xutils.post(new YueReq(page), new XutilsCallBack() {
            @Override
            public void Result(String result) {
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject object=new JSONObject(result);
                        if(object.getInt("code")==200){
                            JSONArray array=object.getJSONObject("data").getJSONArray("list");
                            // Gson fills Yue by matching JSON keys to the field names exactly as
                            // spelled, so a renamed field silently stops receiving its value.
                            allYue=new Gson().fromJson(array.toString(), new TypeToken<List<Yue>>(){}.getType());
                            Log.e(TAG, "allYue  "+allYue.size());
                            if(allYue.size()==0){
                                layout_null.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else{
                                layout_null.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            layout_null.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    layout_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Reads the first four characters of the birth string as a year and subtracts it from the
     * current calendar year, ignoring month and day. For example, a string starting with 1990
     * gives the current year minus 1990. An empty string returns the fixed default label.
     */
    private String getAge(String str) {
        String age = "25岁";
        if (str.length() != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar cal = Calendar.getInstance();
            /** 当前 */
            int nowY = cal.get(Calendar.YEAR);
            int y = Integer.valueOf(str.substring(0, 4));
            int ageYears = nowY - y;
            age = ageYears + "岁";
        }
        return age;

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Refreshes one entry before showing its popup. On code 200 it overwrites y.remark and
     * y.status with the server's values and calls pop. The same object sits in allYue, so the list
     * entry changes too, but the adapter is not notified, and the cell keeps its old look until it
     * is bound again. Any other code, an empty result or a JSON error shows nothing.
     */
    void getstatus(Yue y){
        Xutils.post(new YueStatusReq(y.bianhao), new XutilsCallBack() {
            @Override
            public void Result(String result) {
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject object = new JSONObject(result);
                        if(object.getInt("code")==200){
                            JSONObject data = object.getJSONObject("data");
                            String remark = data.getString("remark");
                            int status = data.getInt("status");
                            y.remark=remark;
                            y.status=status;
                            pop(y);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Binds allYue into item_yue cells; it keeps no list of its own.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(HelpYueActivity.this).inflate(R.layout.item_yue,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder h, int position) {
            Glide.with(HelpYueActivity.this).load(allYue.get(position).nick_img).into(h.item_yue_avatar);
            h.item_yue_nick.setText(allYue.get(position).nick_name+"");

            // The city is taken from the first entry AddressUtil parses out of xjd; when it yields
            // none, the fixed default city stays. Hyphens are stripped before the city joins the
            // age and xl with a middle dot.
            List<Map<String, String>> adlist = AddressUtil.addressResolution(allYue.get(position).xjd);
            String cityname="杭州";
            if(adlist.size()>0){
                cityname = ViewUtils.ispeiDuiEmpty(adlist.get(0).get("city"));
            }
            String s = getAge(allYue.get(position).chusheng) + "·" + allYue.get(position).xl + "·" + cityname.replace("-","");

            h.tvUserInfo.setText(s);
            int status = allYue.get(position).status;
            String zhuangtai="";
            TextView tvResult = h.tvResult;
            TextView status1 = h.item_yue_status;
            ImageView ivBlueNext = h.ivBlueNext;
            // Statuses 0 to 5 each set the status text, arrow visibility, text colour and result
            // background, because holders are recycled and would otherwise keep an earlier entry's
            // look. A status outside 0 to 5 sets none of these and leaves the result label empty.
            switch (status){
                case 0:
                    h.item_yue_status.setText("");
                    ivBlueNext.setVisibility(View.GONE);
                    status1.setTextColor(getResources().getColor(R.color.white));
                    tvResult.setBackground(null);
                    zhuangtai="没记录";
                    break;
                case 1:
                    h.item_yue_status.setText("暂无反馈，请耐心等待");
                    ivBlueNext.setVisibility(View.GONE);
                    status1.setTextColor(getResources().getColor(R.color.white));
                    tvResult.setBackground(getDrawable(R.drawable.bg_shape_yue_orange_result_corner_8));
                    zhuangtai="待处理";
                    break;
                case 2:
                    h.item_yue_status.setText("暂无反馈，请耐心等待");
                    ivBlueNext.setVisibility(View.GONE);
                    status1.setTextColor(getResources().getColor(R.color.white));
                    tvResult.setBackground(getDrawable(R.drawable.bg_shape_yue_green_result_corner_8));
                    zhuangtai="正在处理";
                    break;
                case 3:
                    // Only statuses 3 and 5 show the arrow, the same two that get a click listener
                    // below.
                    ivBlueNext.setVisibility(View.VISIBLE);
                    h.item_yue_status.setText("反馈结果");
                    status1.setTextColor(getResources().getColor(R.color.color539d));
                    tvResult.setBackground(getDrawable(R.drawable.bg_shape_yue_blue_result_corner_8));
                    zhuangtai="已同意";
                    break;
                case 4:
                    ivBlueNext.setVisibility(View.GONE);
                    status1.setTextColor(getResources().getColor(R.color.white));
                    h.item_yue_status.setText("无法联系，爱情豆7日内退还");
                    tvResult.setBackground(getDrawable(R.drawable.bg_shape_yue_gray_result_corner_8));
                    zhuangtai="无法联系";
                    break;
                case 5:
                    ivBlueNext.setVisibility(View.VISIBLE);
                    status1.setTextColor(getResources().getColor(R.color.color539d));
                    h.item_yue_status.setText("反馈结果");
                    tvResult.setBackground(getDrawable(R.drawable.bg_shape_yue_red_result_corner_8));
                    zhuangtai="已拒绝";
                    break;
            }
            tvResult.setText(zhuangtai);

            // The listener is cleared for other statuses, so a recycled holder does not keep the
            // click of an earlier 3 or 5 entry. The position captured here is read again at click
            // time, so the click uses whatever allYue holds at that index then.
            if(status==3||status==5){
                h.item_yue_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Yue o=allYue.get(position);
                        getstatus(o);
                    }
                });
            }else{
                h.item_yue_layout.setOnClickListener(null);
            }
        }


        @Override
        public int getItemCount() {
            return allYue.size();
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout item_yue_layout;
            private RoundImageView item_yue_avatar;
            private TextView item_yue_nick;
            private TextView item_yue_status;
            private TextView tvResult;
            private ImageView ivBlueNext;
            private TextView tvUserInfo;

            public ViewHolder(View itemView) {
                super(itemView);
                item_yue_layout=itemView.findViewById(R.id.item_yue_layout);
                item_yue_avatar=itemView.findViewById(R.id.item_yue_avatar);
                item_yue_nick=itemView.findViewById(R.id.item_yue_nick);
                item_yue_status=itemView.findViewById(R.id.item_yue_status);
                tvResult = itemView.findViewById(R.id.tv_state);
                ivBlueNext = itemView.findViewById(R.id.icon_blue_next);
                tvUserInfo = itemView.findViewById(R.id.tv_user_info);
            }
        }
    }
    /**
     * Most recent popup, or null before the first one; dissmisspopwindow closes it but keeps the
     * reference.
     */
    PopupWindow mPopupWindow = null;
    private void dissmisspopwindow() {
        if (mPopupWindow!=null)
            mPopupWindow.dismiss();
    }
    /**
     * Builds a full-screen, focusable popup from the data getstatus stored in y. Status 3 hides
     * the remark label with INVISIBLE, which keeps its space so the layout does not shift, and
     * colours the status one way. Every other status shows the label and uses the other colour.
     */
    private void pop(Yue y){
        dissmisspopwindow();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_yuestatus, null);
        // MATCH_PARENT in both directions lets the translucent background cover the whole screen
        // around the centred content.
        mPopupWindow = new PopupWindow( view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });



        CircleImageView pop_yuestatus_avatar = view.findViewById(R.id.pop_yuestatus_avatar);
        TextView pop_yuestatus_no = view.findViewById(R.id.pop_yuestatus_no);
        TextView pop_yuestatus_status = view.findViewById(R.id.pop_yuestatus_status);
        TextView pop_yuestatus_remark = view.findViewById(R.id.pop_yuestatus_remark);


        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);
        TextView pop_yuestatus_desc = view.findViewById(R.id.pop_yuestatus_desc);

        ImageLoader.getInstance().displayImage(y.nick_img,pop_yuestatus_avatar);
        pop_yuestatus_no.setText("编号:"+y.bianhao);
        tv_nick_name.setText(y.nick_name);
        String zhuangtai="";
        // Here statuses 4 and 5 share one label, while the grid gives 4 a label of its own.
        switch (y.status){
            case 0:
                zhuangtai="没记录";
                break;
            case 1:
                zhuangtai="待处理";
                break;
            case 2:
                zhuangtai="正在处理";
                break;
            case 3:
                zhuangtai="已同意";
                break;
            case 4:
                zhuangtai="已拒绝";
                break;
            case 5:
                zhuangtai="已拒绝";
                break;
        }
        if(y.status==3){
            pop_yuestatus_remark.setVisibility(View.INVISIBLE);
            pop_yuestatus_status.setTextColor(getResources().getColor(R.color.color3281d6));
        }else{
            pop_yuestatus_remark.setVisibility(View.VISIBLE);
            pop_yuestatus_status.setTextColor(getResources().getColor(R.color.colorc02c38));
        }
        pop_yuestatus_status.setText(zhuangtai);
        // An empty or null remark is replaced with a placeholder and written back into y, so the
        // object keeps the placeholder afterwards.
        if(TextUtils.isEmpty(y.remark)){
            y.remark="暂无~";
        }
        pop_yuestatus_desc.setText(y.remark);

        TextView pop_yuestatus_btn = view.findViewById(R.id.pop_yuestatus_btn);
        pop_yuestatus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisspopwindow();
            }
        });
        // Translucent black background that dims everything behind the popup; it is set before
        // showAtLocation.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x90000000));
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }
    /**
     * Plain record that Gson fills from the list JSON and getstatus updates in place. Its status
     * decides both how a cell looks and whether the cell can be tapped.
     */
    class Yue{
        String chusheng;
        int bianhao;
        String nick_name;
        String nick_img;
        String remark;
        String xjd;
        String xl;
        int status;
    }
}
