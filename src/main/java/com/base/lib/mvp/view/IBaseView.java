package com.base.lib.mvp.view;

import android.content.Context;

/**
 * View contract a presenter calls back into.
 */
public interface IBaseView {
	Context getContext();

	void showMessage(String message);

	void showNetError();

	void showEmptyView();

	void showLoading();

	void showLoading(String tips);

	void hideLoading();

	boolean isPageDestroyed();
}
