/*
 * Searches by one exact user number typed into a single field. On the search button the text is
 * trimmed, rejected with a prompt if shorter than four characters, and otherwise passed to
 * SearchResultActivity.
 */
package com.quavivan.zhi.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.search.SearchResultActivity;

public class SearchExactFragment extends BaseFragment {
    @BindView(R.id.edt_search_bianhao)
    EditText mEdtBianHao;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_exact;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, because the only action is validating the text and starting an activity.
        return null;
    }

    public static SearchExactFragment newInstance() {
        return new SearchExactFragment();
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({
            R.id.btn_search_user})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_user:
                String bianHao = getEdtBianHao();
                // Empty input and short input show the same prompt: "" and "abc" are both
                // rejected, while "1234" passes.
                if (TextUtils.isEmpty(bianHao)) {
                    showMessage("请输入不少于4位的用户编号");
                    return;
                }
                if (bianHao.length() < 4) {
                    showMessage("请输入不少于4位的用户编号");
                    return;
                }
                // The field is read again here; it holds the same trimmed text that was just
                // checked.
                SearchResultActivity.start(mContext, getEdtBianHao());
                break;
        }
    }

    private String getEdtBianHao() {
        // Trimmed first, so "  12 " counts as two characters and fails the length check.
        return mEdtBianHao.getText().toString().trim();
    }

}
