/*
 * Dagger factory for RequestExecutorImpl: every get builds a new instance around the
 * ConnectionAwareRunnerFactory its provider returns; the assert on the provider only runs with
 * Java assertions enabled.
 */
package app.runner;

import app.request.ConnectionAwareRunnerFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestExecutorProvider implements Factory<RequestExecutorImpl> {

  private final Provider<ConnectionAwareRunnerFactory> provider;

  public RequestExecutorProvider(Provider<ConnectionAwareRunnerFactory> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override public RequestExecutorImpl get() {
    return newInstance();
  }

  public RequestExecutorImpl newInstance() {
    return new RequestExecutorImpl(provider.get());
  }

  public static Factory<RequestExecutorImpl> create(Provider<ConnectionAwareRunnerFactory> provider) {
    return new RequestExecutorProvider(provider);
  }
}
