/*
 * Shows a fixed list of single-people group entries in a vertical RecyclerView, and names the
 * first entry after a location read from the current user. The screen also has an add button that
 * opens one of two dialogs. initView does all the work: it parses the user's location string,
 * builds the list, hands it to GroupAdapter and wires the button. initData and initListeners stay
 * empty, and no presenter is created.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GroupBean;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.GroupAdapter;
import com.quavivan.zhi.ui.dialog.AddGroupDialog;
import com.quavivan.zhi.ui.fragment.PrivateChatTipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SingleGroupActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initView and reused on every click of the add button, so the same dialog
     * instance is shown each time.
     */
    private AddGroupDialog addGroupDialog;
    private GroupAdapter mGroupAdapter;
    /**
     * Starts empty, so the first group name is still built when no middle segment can be parsed
     * from the user's location.
     */
    private String location = "";
    private String city;

    @Override
    protected void initTop() {
        setTitle("单身交友群");
    }

    /**
     * Launches with no extras; everything the screen shows comes from state held by App.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SingleGroupActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_group;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mGroupAdapter = new GroupAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mGroupAdapter);
        addGroupDialog = new AddGroupDialog(mContext);

        User user = App.getInstance().getUserEntity().getUser();
        // requireNonNull throws NullPointerException if no user is loaded, and the value from
        // getXjd must also be non-null for the contains calls below.
        String xjd = Objects.requireNonNull(user).getXjd();
        Log.e("sfdsfsdfsdf", xjd);
        // Takes the text between the first and last separator, preferring '-' to a space: for
        // "A-B市-C" the first index is 1 and the last is 3, giving "B市". With only one separator
        // both indexes are equal and location keeps its earlier value; a space is tried only when
        // no '-' appears at all.
        if (xjd.contains("-")) {
            location = xjd.indexOf("-") < xjd.lastIndexOf("-")
                    ? xjd.substring(xjd.indexOf("-") + 1, xjd.lastIndexOf("-")) : location;
        } else if (xjd.contains(" ")) {
            location = xjd.indexOf(" ") < xjd.lastIndexOf(" ")
                    ? xjd.substring(xjd.indexOf(" ") + 1, xjd.lastIndexOf(" ")) : location;
        }
        // Removes every 市 character, so "B市" from the example becomes "B".
        if (location.contains("市")) {
            location = location.replace("市", "");
        }

        // Each entry holds a group name, a latest-message preview and a time string; only the
        // first entry depends on the user, the rest are fixed.
        List<GroupBean> list = new ArrayList<>();
        list.add(new GroupBean("有在" + location + "单身相亲群", "会幸福笑：00后也来找对象了", "05:12"));
        list.add(new GroupBean("有枝北京单身相亲群", "Pandaaa-a：我们公司的人", "12:12"));
        list.add(new GroupBean("有枝上海单身相亲群", "世界静守：小姐姐长得很好看啊！", "07:15"));
        list.add(new GroupBean("有枝广州单身相亲群", "洋流飘啊：有机会到厦门来看海吧！", "09:12"));
        list.add(new GroupBean("有枝深圳单身相亲群", "Abcde：话说今天还是蛮暖和的", "10:12"));
        list.add(new GroupBean("有枝厦门单身相亲群", "快乐吗：我现在的工作主要是负责公司那边…", "15:12"));
        list.add(new GroupBean("有枝宁波单身相亲群", "红豆红豆：现在这边的房价也都不便宜", "12:12"));
        list.add(new GroupBean("有枝合肥单身相亲群", "杨柳依依：老家就是这边的", "14:12"));
        list.add(new GroupBean("有枝郑州单身相亲群", "太有缘了", "13:12"));
        mGroupAdapter.setNewData(list);

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the user at click time instead of reusing the one from initView, so a
                // change to the App-held user after the screen opened is seen here.
                User user = App.getInstance().getUserEntity().getUser();
                // Only the exact string "0" routes to the tips dialog; null or any other value
                // opens the add-group dialog.
                if("0".equals(Objects.requireNonNull(user).getIf_hava_rz())){
                    showPrivateChatFragment();
                }else{
                    addGroupDialog.show();
                }
            }
        });
    }

    /**
     * Builds a fresh dialog on each call instead of caching one like addGroupDialog.
     */
    private void showPrivateChatFragment(){
        PrivateChatTipsDialog dialog = new PrivateChatTipsDialog(mContext);
        dialog.show();
    }

}
