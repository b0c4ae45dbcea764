package com.quavivan.zhi.chat.txchat;

import android.content.Intent;
import android.os.Bundle;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

/**
 * Hosts one conversation's ChatFragment. The starter's extras ("chatInfo", the TUIKit ChatInfo,
 * and the optional "type" superLike / receiveChatMessage) become the fragment's arguments.
 */
public class TXChatActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        // No page layout: the fragment goes straight into the base container.
        return 0;
    }

    @Override
    protected void initTop() {
        // ChatFragment draws its own header.
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showChat(getIntent());
    }

    /**
     * A chat opened again while this one is on top replaces it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showChat(intent);
    }

    private void showChat(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || bundle.getSerializable("chatInfo") == null) {
            finish();
            return;
        }
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        replaceFragment(fragment, R.id.fl_content_container, false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
