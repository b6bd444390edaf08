/*
 * A Dagger module giving the graph its context and its RequestExecutor.
 */
package com.base;

import android.content.Context;

import com.android.common.di.core.ApplicationContext;

import app.runner.RequestExecutor;
import app.runner.RequestExecutorImpl;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context and binds RequestExecutor to its implementation.
 */
@Module
public class AppModule {

    /**
     * Held for the module's life; AppComponent.Initializer passes the application context here.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return context;
    }

    /**
     * Dagger builds RequestExecutorImpl, and this method only hands it out as the interface, so
     * consumers depend on RequestExecutor alone.
     */
    @Provides
    RequestExecutor provideRequestExecutor(RequestExecutorImpl executor) {
        return executor;
    }
}
