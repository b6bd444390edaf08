/*
 * Chosen by ConnectionAwareRunnerFactory when a cached entry exists and the device is offline or
 * the request is not a refresh; reading is left entirely to the serializer.
 */
package app.request;

import com.android.http.clean.serializer.ApiRequest;
import com.android.http.clean.serializer.CacheSerializer;

import app.runner.RequestExecutor;
import rx.Observable;

/**
 * Runner that serves requests straight from the serializer's cache.
 */
class DirectRequestRunner implements RequestExecutor {
  private final CacheSerializer serializer;

  DirectRequestRunner(CacheSerializer serializer) {
    this.serializer = serializer;
  }

  @Override public <T> Observable<T> execute(ApiRequest<T> request) {
    return serializer.read(request);
  }
}
