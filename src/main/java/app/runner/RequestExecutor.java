package app.runner;

import com.android.http.clean.serializer.ApiRequest;

import rx.Observable;

/**
 * Implemented by the cache runner, the network runner and the routing RequestExecutorImpl.
 */
public interface RequestExecutor {

    /**
     * 根据request执行相应的action
     *
     * @param request 请求request
     * @return Observable
     */
    <T> Observable<T> execute(ApiRequest<T> request);
}
