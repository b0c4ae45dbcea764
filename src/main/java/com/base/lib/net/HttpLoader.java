package com.base.lib.net;

import android.util.Log;

import com.base.lib.net.listener.IHttpListener;
import com.base.lib.util.JSONUtils;
import com.base.lib.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * @Title: HttpLoader
 * @Description: 网络请求
 * 使用 OkGo 网络请求框架完成具体的请求以及请求的响应回调
 */
public class HttpLoader {

	private final String TAG = HttpLoader.class.getSimpleName();


	private HttpLoader() {
	}

	/**
	 * The holder class is loaded on the first getInstance call, so the singleton is built once and
	 * lazily.
	 */
	private static class HttpLoaderHolder {
		private final static HttpLoader INSTANCE = new HttpLoader();
	}

	public static HttpLoader getInstance() {
		return HttpLoaderHolder.INSTANCE;
	}

	public void init() {
	}

	/**
	 * 发送post请求,简单请求,支持 key-value 键值对的形式参数
	 */
	public void sendPostRequest(IBaseRequest request, final IHttpListener listener) {
		HttpParams params = new HttpParams();
		// Common params go in before request params. String.valueOf turns a null value into the
		// text "null".
		for (Map.Entry<String, Object> commom : request.getCommonParams().entrySet()) {
			params.put(commom.getKey(), String.valueOf(commom.getValue()));
			Log.e(TAG, "\u904d\u5386\u6dfb\u52a0\u516c\u5171\u8bf7\u6c42\u53c2\u6570 " + commom.getKey() + "  " + commom.getValue());
		}
		for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
			params.put(param.getKey(), String.valueOf(param.getValue()));
			Log.e(TAG, "\u904d\u5386\u6dfb\u52a0\u4e1a\u52a1\u8bf7\u6c42\u53c2\u6570 " + param.getKey() + "  " + param.getValue());
		}
		HttpHeaders headers = new HttpHeaders();
		for (Map.Entry<String, Object> head : request.getHeaderParams().entrySet()) {
			headers.put(head.getKey(), String.valueOf(head.getValue()));
			Log.e(TAG, "headers " + head.getKey() + "  " + head.getValue());
		}

		// Plain concatenation, so exactly one of base URL and api may carry the joining slash.
		String url = request.getBaseUrl() + request.getApi();
		Log.e(TAG, "url " + url);

		// Every request is tagged with the singleton itself, so a cancel by this tag hits all of
		// them.
		OkGo.<String>post(url)
				.tag(this)
				.headers(headers)
				.params(params)
				.execute(new InnerCallBack(request, listener));
	}

	/**
	 * 发送post请求, post json格式请求数据
	 */
	public void sendPostJsonRequest(IBaseRequest request, final IHttpListener listener) {
		String url = request.getBaseUrl() + request.getApi();
		// Only getParams becomes the JSON body; common params are not sent.
		String jsonStr = JSONUtils.getJsonString(request.getParams());
		HttpHeaders headers = new HttpHeaders();
		for (Map.Entry<String, Object> head : request.getHeaderParams().entrySet()) {
			headers.put(head.getKey(), String.valueOf(head.getValue()));
		}

		OkGo.<String>post(url)
				.tag(this)
				.headers(headers)
				.upJson(jsonStr)
				.execute(new InnerCallBack(request, listener));
	}

	/**
	 * 发送get请求
	 */
	public void sendGetRequest(IBaseRequest request, final IHttpListener listener) {
		// No params are sent for GET, so any query must already be part of getApi.
		String url = request.getBaseUrl() + request.getApi();
		HttpHeaders headers = new HttpHeaders();
		for (Map.Entry<String, Object> head : request.getHeaderParams().entrySet()) {
			headers.put(head.getKey(), String.valueOf(head.getValue()));
		}
		OkGo.<String>get(url)
				.tag(this)
				.headers(headers)
				.execute(new InnerCallBack(request, listener));
	}

	/**
	 * 发送put请求
	 */
	public void sendPutRequest(IBaseRequest request, final IHttpListener listener) {
		String url = request.getBaseUrl() + request.getApi();
		String jsonStr = JSONUtils.getJsonString(request.getParams());
		HttpHeaders headers = new HttpHeaders();
		for (Map.Entry<String, Object> head : request.getHeaderParams().entrySet()) {
			headers.put(head.getKey(), String.valueOf(head.getValue()));
		}
		OkGo.<String>put(url)
				.tag(this)
				.headers(headers)
				.upJson(jsonStr)
				.execute(new InnerCallBack(request, listener));
	}


	/**
	 * 内部类回调
	 */
	private class InnerCallBack<T> extends StringCallback {

		private IHttpListener listener;
		private IBaseRequest baseRequest;

		private InnerCallBack(IBaseRequest request, IHttpListener listener) {
			this.baseRequest = request;
			this.listener = listener;
		}

		@Override
		public void onStart(Request<String, ? extends Request> request) {
			super.onStart(request);
			LogUtils.d(TAG, "onStart==" + request.getUrl() + "\nheader: " + request.getHeaders() + "\n" + baseRequest.getCommonParams() + "\n" + baseRequest.getParams().toString());
			if (listener != null) {
				listener.onResponse(IHttpListener.RESPONSE_START, null, IHttpListener.STATUS_UNKNOWN);
			}
		}

		@Override
		public void onSuccess(Response<String> response) {
			LogUtils.d(TAG, "onSuccess==" + response.body());
			if (listener == null) {
				return;
			}
			// A body that does not parse into the server response class is handled as an error,
			// reporting 2.
			IServerResponse serverResponse = JSONUtils.parseObject(response.body(),
					baseRequest.getServerResponseClazz());
			if (serverResponse == null) {
				onError(response);
				return;
			}
			// For 40006 the data is the code itself, not the message.
			if (serverResponse.getCode() == 40006) {
				listener.onResponse(IHttpListener.RESPONSE_FAIL, serverResponse.getCode(), serverResponse.getCode() + "");
				return;
			}
			if (!serverResponse.isSuccess()) {
				listener.onResponse(IHttpListener.RESPONSE_FAIL, serverResponse.getMessage(), serverResponse.getCode() + "");
				return;
			}
			Class clazz = baseRequest.getResponseClazz();
			// Without a response class, success is reported with null data, as for an empty body.
			if (clazz == null) {
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, null, IHttpListener.STATUS_UNKNOWN);
				return;
			}
			Object data = serverResponse.getBody();
			if (data == null) {
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, null, IHttpListener.STATUS_UNKNOWN);
				return;
			}
			// Boolean, String and MyTagData bodies are passed on as their toString text without
			// parsing.
			if (data instanceof Boolean) {
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, serverResponse.getBody().toString(), IHttpListener.STATUS_UNKNOWN);
			} else if (data instanceof String) {
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, serverResponse.getBody().toString(), IHttpListener.STATUS_UNKNOWN);
			} else if (data instanceof MyTagData) {
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, serverResponse.getBody().toString(), IHttpListener.STATUS_UNKNOWN);
			} else if (data instanceof Map) {
				// The body is turned back into text and parsed into clazz. A failed parse reports
				// failure.
				Object object = JSONUtils.parseObject(serverResponse.getBody().toString(), clazz);
				if (object == null) {
					listener.onResponse(IHttpListener.RESPONSE_FAIL, "\u6570\u636e\u89e3\u6790\u51fa\u9519", IHttpListener.STATUS_UNKNOWN);
					return;
				}
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, object, IHttpListener.STATUS_UNKNOWN);
			} else if (data instanceof List) {
				// A failed array parse reports failure, as in the Map branch.
				Object array = JSONUtils.parseArray(serverResponse.getBody().toString(), clazz);
				if (array == null) {
					listener.onResponse(IHttpListener.RESPONSE_FAIL, "\u6570\u636e\u89e3\u6790\u51fa\u9519", IHttpListener.STATUS_UNKNOWN);
					return;
				}
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, array, IHttpListener.STATUS_UNKNOWN);
			} else {
				listener.onResponse(IHttpListener.RESPONSE_SUCCESS, serverResponse.getBody().toString(), IHttpListener.STATUS_UNKNOWN);
			}
		}

		@Override
		public void onError(Response<String> response) {
			super.onError(response);
			LogUtils.d(TAG, "onError==" + response.message());
			if (listener != null) {
				listener.onResponse(IHttpListener.RESPONSE_FAIL, null, IHttpListener.STATUS_UNKNOWN);
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
			LogUtils.d(TAG, "onFinish==");
			if (listener != null) {
				listener.onResponse(IHttpListener.RESPONSE_DONE, null, IHttpListener.STATUS_UNKNOWN);
			}
		}
	}
}
