/*
 * Base for support fragments. onCreate caches the host as a BaseActivity, fetches both API clients
 * and registers for network events and, optionally, EventBus events. The root view comes from the
 * subclass's createView once, is reused when the view is recreated, and is rebound with
 * ButterKnife each time. onDestroyView unbinds, cancels added Rx subscriptions and clears pending
 * handler work, while onDestroy drops the listeners. The attached flag, kept by onAttach and
 * onDetach, gates ViewPager visibility updates, and getComponent reads the DI component from the
 * host.
 */
package com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.util.UiThreadUtils;
import com.android.http.util.HttpNetUtil;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.util.ViewPagerFragments;

import org.greenrobot.eventbus.EventBus;

import com.android.common.di.core.ComponentContainer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import com.zensalio.util.EventTracker;

public abstract class BaseFragment extends Fragment implements HttpNetUtil.OnNetChangeListener, AppConstants {
    public ZensalioApi api;
    public BaseActivity activity;
    protected  ZensalioApi drugDataApi;

    private CompositeSubscription subscriptions;//rx订阅者，只取消通过自己添加的订阅者
    public void addSubscription(Subscription s) {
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
            // Reset to null, so subscriptions added after a view is destroyed go into a new
            // composite.
            subscriptions = null;
        }
    }

    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the host is not a BaseActivity.
        activity = BaseActivity.class.cast(getActivity());
        api = ZensalioService.INSTANCE.getZensalioApi();
        drugDataApi = ZensalioService.INSTANCE.getDrugDataApi();
        HttpNetUtil.INSTANCE.addNetChangeListener(this);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // createView runs only while rootView is null, so a fragment coming back from the back
        // stack gets the same view objects.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A cached view may still hang under its old parent. removeAllViews detaches it,
                // along with every sibling, so it can be added again.
                parent.removeAllViews();
            }
            // Rebound on each onCreateView because onDestroyView unbound the fields.
            unbinder = ButterKnife.bind(BaseFragment.this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The handler call below uses a null token, which removes every pending callback and
        // message on that handler, not only the ones this fragment posted.
        unsubscribeSubscriptions();
        //取消消息队列里还未执行的runnable
        UiThreadUtils.getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HttpNetUtil.INSTANCE.removeNetChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onConnected(boolean hasNetWork) {

    }

    /**
     * @param visible false:tab该页面不可见/true:该页面可见
     */
    protected void setViewPager(ViewPager viewPager,boolean visible){
        // Only runs between onAttach and onDetach.
        if(attached){
            ViewPagerFragments.setFragmentUserVisible(getChildFragmentManager(), viewPager, visible);
        }
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState);

    protected void countClick(@NonNull String pid){
        // activity is null when there was no host at onCreate; in that case the click is dropped.
        if(activity!=null){
            EventTracker.onActivityClick(activity,pid);
        }
    }

    //fragment是否已绑定到activity
    boolean attached;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached=true;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        attached=false;
    }

    //返回对应组件
    protected <C> C getComponent(Class<C> componentClazz) {
        // Throws ClassCastException if the host does not implement ComponentContainer, or if its
        // component is not of componentClazz.
        ComponentContainer<?> container = ComponentContainer.class.cast(getActivity());
        return componentClazz.cast(container.getComponent());
    }
}
