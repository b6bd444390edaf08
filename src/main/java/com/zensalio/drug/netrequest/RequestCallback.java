package com.zensalio.drug.netrequest;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * The answer to one Request, with the request code the caller passed in.
 */
public interface RequestCallback<T> {

	void onSuccess(ResponseInfo<T> responseInfo, int requestCode);

	void onFailure(HttpException error, String msg, int requestCode);
}
