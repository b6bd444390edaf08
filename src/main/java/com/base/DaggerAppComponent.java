/*
 * Wires the AppComponent graph by hand. Builder takes the required AppModule, and initialize
 * chains providers from the module's context through a cache serializer and a runner factory to
 * the request executor. inject then hands that executor to a BaseActivity. The serializer, the
 * runner factory and the executor implementation are each created once per component, on first
 * use.
 */
package com.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.http.clean.serializer.CacheSerializer;

import javax.inject.Provider;

import app.request.ConnectionAwareRunnerFactory;
import app.request.ConnectionAwareRunnerProvider;
import app.runner.RequestExecutor;
import app.runner.RequestExecutorImpl;
import app.runner.RequestExecutorProvider;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * AppComponent's implementation, in the form Dagger generates it (the build runs no annotation
 * processor): the factories of app.request and app.runner wired to the module's context.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<Context> contextProvider;
    private Provider<CacheSerializer> cacheSerializerProvider;
    private Provider<ConnectionAwareRunnerFactory> connectionAwareRunnerFactoryProvider;
    private Provider<RequestExecutorImpl> requestExecutorImplProvider;
    private Provider<RequestExecutor> requestExecutorProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are built in dependency order. Each create call captures the provider fields
     * assigned above it, so moving a line up would capture null.
     */
    private void initialize(final Builder builder) {
        final AppModule module = builder.appModule;
        // Not cached: each get asks the module again, and a null from the module fails with a
        // NullPointerException.
        this.contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return Preconditions.checkNotNull(module.provideContext(),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        // DoubleCheck makes one serializer on the first get and reuses it for this component.
        this.cacheSerializerProvider = DoubleCheck.provider(new Provider<CacheSerializer>() {
            @Override
            public CacheSerializer get() {
                return new CacheSerializer(contextProvider.get());
            }
        });
        this.connectionAwareRunnerFactoryProvider = DoubleCheck.provider(
                ConnectionAwareRunnerProvider.create(contextProvider, cacheSerializerProvider));
        this.requestExecutorImplProvider = DoubleCheck.provider(
                RequestExecutorProvider.create(connectionAwareRunnerFactoryProvider));
        // Unscoped, yet it returns the same executor each time, because the implementation
        // provider behind it is cached.
        this.requestExecutorProvider = new Provider<RequestExecutor>() {
            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNull(module.provideRequestExecutor(requestExecutorImplProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
            }
        };
        // The superclass part injects nothing; only the executor provider is used.
        this.baseActivityMembersInjector = BaseActivityMembersInjector.create(
                MembersInjectors.<AppCompatActivity>noOp(), requestExecutorProvider);
    }

    @Override
    public void inject(BaseActivity activity) {
        baseActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Without appModule there is no context to build from, so build fails early;
            // appModule(null) already fails in checkNotNull.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
