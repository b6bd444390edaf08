/*
 * A singleton-scoped Dagger component whose inject fills a BaseActivity from AppModule's bindings.
 */
package com.base;

import android.app.Activity;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The screens' injection component: it gives each BaseActivity its RequestExecutor.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(BaseActivity activity);

    final class Initializer {

        private Initializer() {
        }

        /**
         * Built from the application context rather than the activity, so the module holds no
         * screen. Each call makes a new component with its own cached objects.
         */
        public static AppComponent init(Activity activity) {
            return DaggerAppComponent.builder()
                    .appModule(new AppModule(activity.getApplicationContext()))
                    .build();
        }
    }
}
