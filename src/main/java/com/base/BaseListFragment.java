/*
 * Base for list fragments. onCreate caches the host as a BaseActivity, fetches the API client and
 * optionally registers with EventBus. The root view from createView is built once, reused across
 * view recreation and rebound with ButterKnife, and listView is taken from ListFragment once the
 * view exists. onDestroyView unbinds, cancels added Rx subscriptions and clears pending handler
 * work; onDestroy unregisters from EventBus.
 */
package com.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.util.UiThreadUtils;
import com.android.http.util.HttpNetUtil;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.appconfig.AppConstants;

import org.greenrobot.eventbus.EventBus;

import com.android.common.di.core.ComponentContainer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseListFragment extends ListFragment implements HttpNetUtil.OnNetChangeListener, AppConstants {
    protected ZensalioApi api;
    public BaseActivity activity;

    public void addSubscription(Subscription s) {
        // The composite is created on the first add; null subscriptions are ignored.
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

    protected View rootView;
    public ListView listView;
    private Unbinder unbinder;
    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the host is not a BaseActivity.
        activity = BaseActivity.class.cast(getActivity());
        api = ZensalioService.INSTANCE.getZensalioApi();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ListFragment looks for a ListView with id android.R.id.list in the view from createView,
        // and throws if there is none.
        listView = getListView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // Built only while rootView is null, so the same view object comes back after
            // onDestroyView.
            rootView = createView(inflater, container, savedInstanceState);
        }
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // removeAllViews clears every child of the old parent, not only rootView, so the
                // view can be added again.
                parent.removeAllViews();
            }
            unbinder = ButterKnife.bind(BaseListFragment.this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // This runs on every view teardown. The handler call below passes a null token, which
        // removes all pending callbacks and messages on that handler.
        unsubscribeSubscriptions();
        //取消消息队列里还未执行的runnable
        UiThreadUtils.getHandler().removeCallbacksAndMessages(null);
    }

    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // With this default the fragment has no view, and onViewCreated is not called.
        return null;
    }

    @Override
    public void onConnected(boolean hasNetWork) {

    }

    protected boolean isRegisterEventBus() {
        return false;
    }



    //返回对应组件
    protected <C> C getComponent(Class<C> componentClazz) {
        // Throws ClassCastException unless the host implements ComponentContainer with a component
        // of componentClazz.
        ComponentContainer<?> container = ComponentContainer.class.cast(getActivity());
        return componentClazz.cast(container.getComponent());
    }
}
