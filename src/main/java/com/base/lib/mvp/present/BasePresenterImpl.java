package com.base.lib.mvp.present;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.view.IBaseView;

public abstract class BasePresenterImpl<V extends IBaseView, M extends Interactor> implements BasePresenter {

	protected V view;
	public final String TAG = getClass().getSimpleName();
	protected M interactor;

	/**
	 * createInteractor runs inside this constructor, before any subclass field is set, so an
	 * override must not read its own fields.
	 */
	public BasePresenterImpl(V view) {
		this.view = view;
		interactor = (M) createInteractor();
	}

	protected abstract Interactor createInteractor();

	/**
	 * Fields are nulled, so a second call does nothing.
	 */
	public void onDestroy() {
		if (view != null) {
			view = null;
		}
		if (interactor != null) {
			interactor.onDestroy();
			interactor = null;
		}
	}
}
