/*
 * Base for dialog fragments. onCreate caches the host as a BaseActivity, fetches the API client
 * and registers for network changes and, if isRegisterEventBus allows, for EventBus. onCreateView
 * binds ButterKnife to the view the parent class returns. onDestroyView unbinds it, cancels
 * subscriptions added through addSubscription and clears this dialog's pending handler posts.
 * onDestroy drops the listeners.
 */
package com.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.LDialogFragment;
import com.android.http.util.HttpNetUtil;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.appconfig.AppConstants;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseDialogFragment extends LDialogFragment implements HttpNetUtil.OnNetChangeListener, AppConstants {
    private Unbinder unbinder;

    private CompositeSubscription subscriptions;//rx订阅者，只取消通过自己添加的订阅者
    public void addSubscription(Subscription s) {
        // Created lazily and reset in onDestroyView, so each view lifetime gets a fresh composite;
        // null subscriptions are ignored.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        if (s != null) {
            subscriptions.add(s);
        }
    }
    private void unsubscribeSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public BaseActivity activity;
    public ZensalioApi api;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Class.cast throws ClassCastException when the host is not a BaseActivity, and yields
        // null when no host is attached.
        activity = BaseActivity.class.cast(getActivity());
        api = ZensalioService.INSTANCE.getZensalioApi();
        HttpNetUtil.INSTANCE.addNetChangeListener(this);
        // Subclasses returning true need a @Subscribe method, or EventBus throws.
        if (isRegisterEventBus()) EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding is skipped when the parent class supplies no view.
        if (view != null) {
            unbinder = ButterKnife.bind(BaseDialogFragment.this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
        // This runs on every view teardown, not only at final destruction, so Rx work tied to the
        // view stops along with it.
        unsubscribeSubscriptions();

        // Cancels only runnables posted with this dialog as the token; the other pending posts on
        // the shared handler (the host's, other screens') stay.
        UiThreadUtils.getHandler().removeCallbacksAndMessages(this);
    }

    @Override
    public void onDestroy() {
        //取消注册Eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HttpNetUtil.INSTANCE.removeNetChangeListener(this);
        super.onDestroy();
    }


    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onConnected(boolean hasNetWork) {

    }
}
