package com.base.lib.mvp.present;

/**
 * Presenter contract; onDestroy drops its view and interactor.
 */
public interface BasePresenter {
	void onDestroy();
}
