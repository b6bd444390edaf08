/*
 * Built once through injection and asked by RequestExecutorImpl for a fresh runner on every
 * request, so connectivity and cache state are checked anew each time.
 */
package app.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import com.android.common.di.core.ApplicationContext;
import com.android.http.clean.serializer.ApiRequest;
import com.android.http.clean.serializer.CacheSerializer;
import com.zensalio.api.ZensalioService;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.runner.RequestExecutor;

/**
 * Chooses for each request whether it is served from the cache or from the network API,
 * depending on connectivity and on whether a cached entry exists.
 */
@Singleton
public class ConnectionAwareRunnerFactory {
  private final Context context;
  private final CacheSerializer serializer;

  @Inject
  public ConnectionAwareRunnerFactory(@ApplicationContext Context context,
                                      @NonNull CacheSerializer serializer) {
    this.context = context;
    this.serializer = serializer;
  }

  public <T> RequestExecutor createRunner(ApiRequest<T> request ) {
    // Offline, a cached entry is read if present; otherwise the network runner is returned anyway,
    // as no other source exists.
    if (!isNetworkAvailable()) {
      if (isCacheAvailable(request)) {
        return new DirectRequestRunner(serializer);
      }
      return createNetworkRunner();
    }
    // Online, a refresh request or a missing entry goes to the network; only a non-refresh request
    // with a cached entry is served from cache.
    if (request.isRefresh() || !isCacheAvailable(request) ) {
      return createNetworkRunner();
    }
    return new DirectRequestRunner(serializer);
  }

  private <T> boolean isCacheAvailable(ApiRequest<T> request) {
    // A disabled serializer counts as having no cache, so every request then goes to the network.
    return !serializer.isDisabled() && serializer.contains(request.getCacheKey());
  }

  public RequestExecutor createNetworkRunner() {
    return new ReflectiveApiRunner(ZensalioService.INSTANCE.getZensalioApi(), serializer);
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A connection still being set up counts as available and routes requests to the API.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }
}
