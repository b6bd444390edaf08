/*
 * Dagger factory for ConnectionAwareRunnerFactory: get and newInstance each pull a context and a
 * serializer from their providers and build a new instance, so any single-instance scoping has to
 * come from whatever wraps this factory.
 */
package app.request;

import android.content.Context;

import com.android.http.clean.serializer.CacheSerializer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectionAwareRunnerProvider implements Factory<ConnectionAwareRunnerFactory> {

  private final Provider<Context> contextProvider;
  private final Provider<CacheSerializer> serializerProvider;


  public ConnectionAwareRunnerProvider(Provider<Context> contextProvider, Provider<CacheSerializer> serializerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are
    // accepted here and fail later in newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override public ConnectionAwareRunnerFactory get() {
    return newInstance();
  }

  public ConnectionAwareRunnerFactory newInstance() {
    return new ConnectionAwareRunnerFactory(contextProvider.get(), serializerProvider.get());
  }

  public static Factory<ConnectionAwareRunnerFactory> create(Provider<Context> contextProvider, Provider<CacheSerializer> serializerProvider) {
    return new ConnectionAwareRunnerProvider(contextProvider, serializerProvider);
  }
}
