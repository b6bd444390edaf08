/*
 * Entry point for running requests: each execute call asks ConnectionAwareRunnerFactory for a
 * runner picked for that request, cache or network, and returns that runner's Observable.
 */
package app.runner;

import com.android.http.clean.serializer.ApiRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.request.ConnectionAwareRunnerFactory;
import rx.Observable;

@Singleton
public class RequestExecutorImpl implements RequestExecutor {

    private final ConnectionAwareRunnerFactory runner;

    @Inject
    public RequestExecutorImpl(ConnectionAwareRunnerFactory runner) {
        this.runner = runner;
    }

    @Override public <T> Observable<T> execute(ApiRequest<T> request) {
        return runner.createRunner(request).execute(request);
    }
}
