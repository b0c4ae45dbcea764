/*
 * Turns the numbered step codes of a network request into callbacks that drive a page's loading
 * dialog, messages and error view. onResponse is the single entry point. It holds the page only
 * weakly, drops every step once the page is gone or destroyed, and passes the rest to overridable
 * hooks. onStart records that it showed the loading dialog, and onDone hides the dialog only when
 * that flag is set. Subclasses override onSuccess to receive the typed result.
 */
package com.base.lib.net.listener;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.util.LogUtils;

import java.lang.ref.WeakReference;

public class BaseHttpResponseListener<T> implements IHttpListener {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Weak, so a pending request does not keep a closed page alive; every hook rereads it and does
     * nothing once it has been cleared.
     */
    private WeakReference<IBaseView> reference;
    /**
     * Set only by onStart and never cleared, so once true every later done step on this listener
     * hides the dialog.
     */
    private boolean isShowLoading;

    public BaseHttpResponseListener(IBaseView baseView) {
        reference = new WeakReference<>(baseView);
    }

    @Override
    public void onResponse(int step, Object object, String state) {
        IBaseView baseView = reference.get();
        // This check guards the whole switch: after the page is destroyed even the done step is
        // dropped, so no hook touches a dead view. Step codes not listed do nothing.
        if (baseView != null && !baseView.isPageDestroyed()) {
            switch (step) {
                case RESPONSE_START:
                    this.onStart();
                    break;
                case RESPONSE_SUCCESS:
                    // With erasure the cast to T checks nothing here, so a payload of the wrong
                    // type fails only where a subclass uses data as its concrete type.
                    this.onSuccess((T) object);
                    break;
                case RESPONSE_FAIL:
                    // A failure without a payload falls back to a fixed message; otherwise the
                    // payload's text is shown, and state is passed through unchanged.
                    if (object == null) {
                        this.onFail(state, "\u670d\u52a1\u5668\u5f00\u4e86\u70b9\u5c0f\u5dee\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    } else {
                        this.onFail(state, object.toString());
                    }
                    break;
                case RESPONSE_CANCEL:
                    // A null payload becomes an empty string so that toString cannot throw.
                    if (object == null) {
                        object = "";
                    }
                    this.onCancel(object.toString());
                    break;
                case RESPONSE_ERROR:
                    onError();
                    break;
                case RESPONSE_DONE:
                    onDone();
                    break;
            }
        }
    }

    /**
     * 开始执行网络请求了
     */
    public void onStart() {
        IBaseView baseView = reference.get();
        if (baseView != null) {
            baseView.showLoading();
            isShowLoading = true;
        }
    }

    /**
     * 网络回来了，但数据返回不成功
     */
    public void onFail(String state, String msg) {
        LogUtils.e(TAG, msg);
        IBaseView baseView = reference.get();
        if (baseView != null) {
            baseView.showMessage(msg);
        }
    }

    /**
     * 取消网络请求
     */
    public void onCancel(String msg) {
        LogUtils.e(TAG, msg);
    }

    /**
     * 网络请求结束
     */
    public void onDone() {
        IBaseView baseView = reference.get();
        if (baseView != null && isShowLoading) {
            baseView.hideLoading();
        }
    }

    /**
     * 执行网络请求报错了
     */
    public void onError() {
        IBaseView baseView = reference.get();
        if (baseView != null) {
            baseView.showNetError();
            baseView.showMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u7545\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u60a8\u7684\u7f51\u7edc\uff01");
        }
    }

    /**
     * 网络回来了，数据成功返回
     */
    public void onSuccess(T data) {

    }
}
