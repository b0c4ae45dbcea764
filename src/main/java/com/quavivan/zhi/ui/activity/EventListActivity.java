/*
 * Shows the activity-assistant event list. initData attaches the adapter, then posts
 * HuoDongZhuShouReq(1) through Xutils. When the JSON reply has code 200, data.list is deserialized
 * by Gson into allEventBean and the adapter is notified. The adapter reads allEventBean directly,
 * so the field is the state shared between the network callback and the rows. Each row shows a
 * poster, a time, a read state and a title, and tapping it opens WebActivity with the event's
 * title and path.
 */
package com.quavivan.zhi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.EventBean;
import com.quavivan.zhi.net.req.HuoDongZhuShouReq;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventListActivity extends BaseActivity {
    String TAG = EventListActivity.class.getSimpleName();
    /**
     * Starts empty so getItemCount returns 0 until the response arrives.
     */
    List<EventBean> allEventBean = new ArrayList<>();
    ImageView back;
    RecyclerView recyclerView;
    Adapter adapter = new Adapter();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_event_list;
    }

    @Override
    protected void initTop() {
        enableTop(true);
        setTitle("活动助手");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back = (ImageView) findViewById(R.id.back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request, so the list is laid out, empty, while
        // loading.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        Xutils.post(new HuoDongZhuShouReq(1), new XutilsCallBack() {
            @Override
            public void Result(String result) {
                // An empty reply or a non-200 code leaves the list unchanged. A JSONException is
                // only printed.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        if (jo.getInt("code") == 200) {//成功
                            JSONObject dataJo = jo.getJSONObject("data");
                            JSONArray jaApp = dataJo.getJSONArray("list");
                            // The field is replaced with a new list rather than filled in place.
                            // The anonymous TypeToken subclass carries the generic type
                            // List<EventBean> to Gson.
                            allEventBean = new Gson().fromJson(jaApp.toString(), new TypeToken<List<EventBean>>() {
                            }.getType());
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void initListeners() {

    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(EventListActivity.this).inflate(R.layout.item_event, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageLoader.getInstance().displayImage(allEventBean.get(position).getPoster(), holder.item_event_img);
            // Uses the default locale and time zone, and is built anew for each bound row.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            // created is in seconds and 1000L makes the product a long in milliseconds. For
            // example, 60 becomes 60000 ms, formatted as month-day hour:minute.
            holder.item_event_time.setText(format.format(allEventBean.get(position).getCreated() * 1000L));
            // Only is_read == 1 shows "已读" on red. Any other value shows "未读" on gray.
            if (allEventBean.get(position).getIs_read() == 1) {//已读  未读 1 代表 已读的
                holder.item_event_status.setText("已读");
                holder.item_event_status.setBackgroundColor(getResources().getColor(R.color.red_F54057));
            } else {
                holder.item_event_status.setText("未读");
                holder.item_event_status.setBackgroundColor(getResources().getColor(R.color.color_gray_cccccc));
            }
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            holder.item_event_title.setText("" + allEventBean.get(position).getTitle());
            // The listener is replaced on every bind and uses the position it was bound with.
            holder.item_event_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.start(EventListActivity.this, "" + allEventBean.get(position).getTitle(), "" + allEventBean.get(position).getPath());
                }
            });

        }

        @Override
        public int getItemCount() {
            return allEventBean.size();
        }

        /**
         * Looks up the row's views once per inflated item so rebinding reuses them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout item_event_layout;
            private TextView item_event_time;
            private TextView item_event_status;
            private ImageView item_event_img;
            private TextView item_event_title;

            public ViewHolder(View itemView) {
                super(itemView);
                item_event_layout = (LinearLayout) itemView.findViewById(R.id.item_event_layout);
                item_event_time = (TextView) itemView.findViewById(R.id.item_event_time);
                item_event_status = (TextView) itemView.findViewById(R.id.item_event_status);
                item_event_img = (ImageView) itemView.findViewById(R.id.item_event_img);
                item_event_title = (TextView) itemView.findViewById(R.id.item_event_title);
            }
        }
    }
}
