/*
 * Lets the user search for a place for an activity. Each text change starts an AMap input-tips
 * query for the trimmed keyword within the city App reports, and onGetInputtips refills the shared
 * mTips list shown in the ListView. The screen finishes in one of two ways. Tapping a tip returns
 * that Tip, and pressing search returns the raw keyword, both under the "ADDRESS" extra, with
 * result codes that PublishPlayActivity defines so the caller can tell which type to read.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.InputTipsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Address search for an activity's place: AMap input tips for the typed keyword in the user's
 * city. A tapped tip goes back as the "ADDRESS" Tip with RESULT_CODE_INPUT_TIPS; the search key
 * on the keyboard sends the typed text back as the "ADDRESS" String with RESULT_CODE_KEYWORDS.
 */
public class AddressInputTipsActivity extends BaseActivity implements Inputtips.InputtipsListener {

    private EditText etSearch;
    /**
     * This list is both the adapter's backing list and the source for item clicks. It is only
     * cleared and refilled in place, so the adapter and the click handler always see the same
     * entries.
     */
    private final List<Tip> mTips = new ArrayList<>();
    private InputTipsAdapter mAdapter;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddressInputTipsActivity.class), requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_input_tips;
    }

    @Override
    protected void initTop() {
        setTitle("活动地点");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etSearch = findViewById(R.id.et_search);
        ListView lvTips = findViewById(R.id.lv_tips);
        mAdapter = new InputTipsAdapter(mContext, mTips);
        lvTips.setAdapter(mAdapter);
        lvTips.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The tip is read by its position in mTips, so the list must match what the adapter
            // shows, which holds because both use the same instance.
            intent.putExtra("ADDRESS", mTips.get(position));
            setResult(PublishPlayActivity.RESULT_CODE_INPUT_TIPS, intent);
            finish();
        });
    }

    @Override
    protected void initListeners() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Clearing the text, or typing only spaces, empties the list locally without
                // sending a query.
                if (TextUtils.isEmpty(keyword)) {
                    mTips.clear();
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // A new query object is made for every change, and the city from App narrows the
                // results.
                Inputtips inputtips = new Inputtips(mContext, new InputtipsQuery(keyword, App.getInstance().getCity()));
                inputtips.setInputtipsListener(AddressInputTipsActivity.this);
                inputtips.requestInputtipsAsyn();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = etSearch.getText().toString().trim();
            // Only the search action with non-empty text finishes the screen. Any other action, or
            // empty text, returns false so the editor handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword)) {
                Intent intent = new Intent();
                intent.putExtra("ADDRESS", keyword);
                setResult(PublishPlayActivity.RESULT_CODE_KEYWORDS, intent);
                finish();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On failure the previous tips stay on screen and only a message is shown.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            showMessage("地址搜索失败");
            return;
        }
        mTips.clear();
        // A successful call with a null list ends with an empty list.
        if (tipList != null) {
            mTips.addAll(tipList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
