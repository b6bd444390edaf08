/*
 * Injects a BaseActivity in two steps. It first runs the injector for the AppCompatActivity
 * supertype, then sets the activity's mRepository field from the RequestExecutor provider. The
 * static create method only wraps the constructor.
 */
package com.base;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import app.runner.RequestExecutor;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {

    private final MembersInjector<AppCompatActivity> supertypeInjector;

    private final Provider<RequestExecutor> repository;

    public BaseActivityMembersInjector(
            MembersInjector<AppCompatActivity> supertypeInjector,
            Provider<RequestExecutor> repository) {
        // Java assertions run only when they are enabled, so these null checks may not run at all.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert repository != null;
        this.repository = repository;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype injector runs first, so inherited members are set before this class's own
        // field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on each injectMembers call.
        instance.mRepository = repository.get();
    }

    public static MembersInjector<BaseActivity> create(MembersInjector<AppCompatActivity> supertypeInjector,
            Provider<RequestExecutor> repository) {
        return new BaseActivityMembersInjector(supertypeInjector, repository);
    }

}
