/*
 * Shows official conversations in a vertical RecyclerView backed by OffialConversationAdapter,
 * with a back button that closes the page. initdata sets up the list and logs the size of
 * conversationList and each entry as Gson JSON.
 */
package com.quavivan.zhi.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.conversation.Conversation;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.adapter.OffialConversationAdapter;
import com.quavivan.zhi.ui.activity.base_ui.BaseZhongActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfficialInformationActivity  extends BaseZhongActivity {
    String TAG=OfficialInformationActivity.class.getSimpleName();
    ImageView back;
    /**
     * Starts as an empty list, so the size checks below never see null from this initializer.
     */
    private List<Conversation> conversationList = new ArrayList<>();
    RecyclerView mRecyclerView;
    OffialConversationAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById lookup, such as the ones in
        // findviewWithId, or those lookups return null.
        setContentView(R.layout.activity_official_information);

        initview();
    }

    @Override
    public void findviewWithId() {
        back=findViewById(R.id.back);
        mRecyclerView=findViewById(R.id.mRecyclerView);
    }

    @Override
    public void initListener() {
        // The activity itself handles clicks, which go to onClick.
        back.setOnClickListener(this);
    }

    @Override
    public void initdata() {
        // A LinearLayoutManager with default settings lays the rows out in a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OffialConversationAdapter(
               this
        );
        mRecyclerView.setAdapter(mAdapter);
        if (conversationList == null) {
            // The empty list here is immutable; it is only read for its size.
            conversationList = Collections.emptyList();
        }
        Log.e(TAG,"conversationList  "+conversationList.size());
        ArrayList<Conversation> list=new ArrayList<>();
        for (int k=0;k<conversationList.size();k++){
        }
        // From here on, conversationList refers to the new list built above, and its size is
        // logged again.
        conversationList=list;
        Log.e(TAG,"conversationList  "+conversationList.size());
        for (int i=0;i<conversationList.size();i++){
            // A new Gson serializes each entry for the log line.
            Log.e(TAG,"   "+new Gson().toJson(conversationList.get(i)));
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
