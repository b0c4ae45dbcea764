package com.base.lib.mvp.interactor;

import com.base.lib.net.HttpLoader;
import com.base.lib.net.IBaseRequest;
import com.base.lib.net.listener.IHttpListener;

/**
 * Default interactor with nothing to release on destroy; all three send methods delegate to the
 * one shared HttpLoader instance.
 */
public class BaseInteractorImpl implements Interactor {

    @Override
    public void onDestroy() {

    }

    public void sendPostRequest(IBaseRequest request, IHttpListener listener) {
        HttpLoader.getInstance().sendPostRequest(request, listener);
    }

    public void sendGetRequest(IBaseRequest request, IHttpListener listener) {
        HttpLoader.getInstance().sendGetRequest(request,listener);
    }

    public void sendPutRequest(IBaseRequest request, IHttpListener listener) {
        HttpLoader.getInstance().sendPutRequest(request, listener);
    }
}
