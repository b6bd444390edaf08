package com.zensalio.drug.netrequest;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;

/**
 * Sends the request models of the older screens: each model is a form POST of its params to its
 * url. The answer goes to the callback (which may be null) with the caller's request code.
 */
public class Request {

	private static final HttpUtils HTTP = new HttpUtils();

	public static HttpHandler<String> reQuest(BaseRequestModel model, RequestCallback rc, int requestCode) {
		RequestParams params = new RequestParams();
		for (NameValuePair pair : model.params) {
			params.addBodyParameter(pair.getName(), pair.getValue());
		}
		return httpSend(HttpRequest.HttpMethod.POST, model.url, params, rc, requestCode);
	}

	public static HttpHandler<String> httpSend(HttpRequest.HttpMethod method, String url, RequestParams params,
											   final RequestCallback rc, final int requestCode) {
		return HTTP.send(method, url, params, new RequestCallBack<String>() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (rc != null) {
					rc.onSuccess(responseInfo, requestCode);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (rc != null) {
					rc.onFailure(error, msg, requestCode);
				}
			}
		});
	}
}
