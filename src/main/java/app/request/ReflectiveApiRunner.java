package app.request;

import com.android.http.clean.serializer.ApiRequest;
import com.android.http.clean.serializer.CacheSerializer;
import com.zensalio.api.ZensalioApi;

import java.lang.reflect.Method;
import java.util.Map;

import app.runner.RequestExecutor;
import rx.Observable;

/**
 * Executes requests by using reflection to map requests to API calls.
 */
class ReflectiveApiRunner implements RequestExecutor {
  private final ZensalioApi api;
  final CacheSerializer dispatcher;

  ReflectiveApiRunner(ZensalioApi api,
                      CacheSerializer dispatcher) {
    this.api = api;
    this.dispatcher = dispatcher;
  }

  @Override public <T> Observable<T> execute(final ApiRequest<T> request) {
    Observable<T> observable;
    Map<String, String> param = request.getParams();
    String method = request.getMethodName();
    try {
      // The request's method name must match a public method on the API class that takes a single
      // Map. Any mismatch, access or invocation error ends up in the catch below.
      Method declaredMethod = api.getClass().getMethod(method, Map.class);
      observable = (Observable<T>) declaredMethod.invoke(api, param);
      observable = observable.doOnNext(ApiResponseAction.create(this, request));
    } catch (Exception exception) {
      exception.printStackTrace();
      // On any failure the stack trace is printed, and the caller still gets an Observable back,
      // which emits the error instead of throwing it.
      observable = Observable.error(exception);
    }
    return observable;
  }

}
