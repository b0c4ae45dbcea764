/*
 * Shows a list of records of members whose WeChat was obtained. initData requests page 1 once
 * through Xutils.get and parses the JSON reply. It replaces the getWxes list and then either shows
 * the RecyclerView or the empty layout. The adapter reads the activity's getWxes field at bind
 * time, so swapping the list and notifying the adapter is enough to display new data. Every
 * failure path — empty reply, non-200 code, or a JSON parse error — shows the empty layout instead
 * of the list.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivan.zhi.R;
import com.quavivan.zhi.net.req.GetWxJlReq;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetWXActivity extends BaseActivity {

    @BindView(R.id.getwx_recyclerView)
    RecyclerView getwxrv;
    /**
     * Replaced wholesale by the network callback; the adapter indexes into whatever list this
     * field currently holds.
     */
    List<GetWx> getWxes = new ArrayList<>();
    GetWxAdapter adapter = new GetWxAdapter();
    /**
     * Page number sent with the request; only page 1 is requested here.
     */
    int wxpage = 1;
    @BindView(R.id.layout_null)
    LinearLayout nullLl;

    @Override
    protected void initTop() {
        setTitle("获取微信记录");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        getwxrv.setLayoutManager(manager);
        getwxrv.setAdapter(adapter);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GetWXActivity.class));
    }

    @Override
    protected void initData() {
        // Result receives the raw reply string; an empty string is handled as "no data".
        Xutils.get(new GetWxJlReq(wxpage), new XutilsCallBack() {
            @Override
            public void Result(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);

                        int code = object.getInt("code");
                        // Only code 200 is treated as success. Any other code falls to the
                        // empty-layout branch.
                        if (code == 200) {
                            JSONObject data = object.getJSONObject("data");

                            JSONArray list = data.getJSONArray("list");
                            // Gson maps each list element onto GetWx by matching JSON keys to its
                            // field names, so those names must stay in step with the server keys.
                            getWxes = new Gson().fromJson(list.toString(), new TypeToken<List<GetWx>>() {
                            }.getType());
                            Log.e("TAG", "getWxHistory  " + getWxes.size());
                            // An empty list shows the empty layout. The adapter is notified only
                            // when there are rows to show.
                            if (getWxes.size() == 0) {
                                nullLl.setVisibility(View.VISIBLE);
                                getwxrv.setVisibility(View.GONE);
                            } else {
                                nullLl.setVisibility(View.GONE);
                                getwxrv.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            nullLl.setVisibility(View.VISIBLE);
                            getwxrv.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        nullLl.setVisibility(View.VISIBLE);
                        getwxrv.setVisibility(View.GONE);
                    }
                } else {
                    nullLl.setVisibility(View.VISIBLE);
                    getwxrv.setVisibility(View.GONE);
                }
            }
        });
    }

    class GetWxAdapter extends RecyclerView.Adapter<GetWxAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GetWXActivity.this).inflate(R.layout.item_getwx, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each row shows avatar, nickname, member number and time, all read from the current
            // getWxes entry.
            ImageLoader.getInstance().displayImage(getWxes.get(position).nick_img, holder.item_getwx_avatar);
            holder.item_getwx_nick.setText(getWxes.get(position).nick_name);
            holder.item_getwx_bianhao.setText("(会员编号：" + getWxes.get(position).bianhao + ")");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM—dd HH:mm");
            // date_time is in seconds and is scaled to milliseconds for formatting. For example,
            // 90 becomes 90000 ms.
            long time = getWxes.get(position).date_time;
            holder.item_getwx_time.setText("获取微信时间：" + simpleDateFormat.format(Long.valueOf(time * 1000L)));

            holder.item_getwx_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the avatar opens the user-info screen, passing the member number as
                    // a string.
                    UserInfoEditActivity.start(GetWXActivity.this, "" + getWxes.get(position).bianhao);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows the current list, so it is 0 until a successful response arrives.
            return getWxes.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private CircleImageView item_getwx_avatar;
            private TextView item_getwx_nick;
            private TextView item_getwx_bianhao;
            private TextView item_getwx_time;

            public ViewHolder(View itemView) {
                super(itemView);
                item_getwx_avatar = itemView.findViewById(R.id.item_getwx_avatar);
                item_getwx_nick = itemView.findViewById(R.id.item_getwx_nick);
                item_getwx_bianhao = itemView.findViewById(R.id.item_getwx_bianhao);
                item_getwx_time = itemView.findViewById(R.id.item_getwx_time);
            }
        }
    }

    /**
     * Plain holder filled by Gson. Field names double as the JSON keys.
     */
    class GetWx {
        int bianhao;
        Long date_time;
        String nick_img;
        String nick_name;
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_getwx;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; data is fetched directly in initData.
        return null;
    }
}
