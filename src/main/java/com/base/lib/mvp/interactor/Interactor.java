package com.base.lib.mvp.interactor;

/**
 * Model side of a presenter, destroyed from the presenter's onDestroy.
 */
public interface Interactor {
	void onDestroy();
}
