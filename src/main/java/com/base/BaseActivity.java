/*
 * Base for the app's activities. onCreate fetches the API clients, registers for network changes
 * and optionally for EventBus, builds and injects the AppComponent, then passes the launch intent
 * to handleIntent. Every setContentView overload binds ButterKnife views. onDestroy releases the
 * listeners, bindings, Rx subscriptions and pending handler work. countView, countClick and
 * onStart share the pageTopic field, so clicks are tagged with whichever topic was set last.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.UiThreadUtils;
import com.android.http.util.HttpNetUtil;
import com.renrovel.apptrack.PageTopicHolder;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.KeyboardHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.android.common.di.core.ComponentContainer;
import pub.devrel.easypermissions.EasyPermissions;
import app.runner.RequestExecutor;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import com.zensalio.util.EventTracker;
import com.renrovel.apptrack.TrackerFacade;

public class BaseActivity extends AppCompatActivity implements ComponentContainer<AppComponent>, HttpNetUtil.OnNetChangeListener, AppConstants {

    /**
     * Built in onCreate and returned by getComponent; it is null before that, hence the null check
     * before injection.
     */
    private AppComponent component;
    /**
     * Set by inject in onCreate, so it is null until super.onCreate has returned.
     */
    @Inject
    public RequestExecutor mRepository;
    //是否在onStart中自行统计页面
    protected boolean countByMyself(){
        // Returning true makes onStart report the page start and set pageTopic.
        return false;
    }
    //处理intent
    protected void handleIntent(Intent intent){

    }

    @Override
    public void onConnected(boolean connected) {
        // 没有网络
        if (!connected && ActivityLauncher.isTopActivity(this.getClass())) {
            // Every live instance listens for network changes, so only activities whose class is
            // on top show the no-network dialog.
            NoNetDialog.show(this);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after the layout is set lets the fields resolve; the last Unbinder stored here
        // is the one released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
    }

    public ZensalioApi mApi;
    protected ZensalioApi mDrugDataApi;

    @Override //供子类调用
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = ZensalioService.INSTANCE.getZensalioApi();
        mDrugDataApi = ZensalioService.INSTANCE.getDrugDataApi();
        HttpNetUtil.INSTANCE.addNetChangeListener((HttpNetUtil.OnNetChangeListener) this);
        //绑定 EventBus
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids the exception EventBus throws on a second register.
            // Subclasses returning true also need a @Subscribe method, or register throws.
            EventBus.getDefault().register(this);
        }

        component = AppComponent.Initializer.init(this);
        AppComponent appComponent = getComponent();
        if (appComponent != null) {
            appComponent.inject(this);//注入依赖
        }

        // Runs last, so overrides can use the API clients and injected fields; here it receives
        // only the launch intent.
        handleIntent(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (countByMyself()) {
            // Stored so that countClick tags clicks with this topic.
            EventTracker.startPage(this, getPageTopic());
            pageTopic=getPageTopic();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        HttpNetUtil.INSTANCE.removeNetChangeListener(this);//取消对网络的监听
        super.onDestroy();
        // Unbinding nulls the bound view fields, so nothing may touch them after this.
        if (unbinder != null) unbinder.unbind();

        // The composite is not reset, so a later addSubscription is unsubscribed at once by
        // RxJava.
        unsubscribeSubscriptions();
        // A null token removes every pending callback and message on this handler, not only the
        // ones this activity posted.
        UiThreadUtils.getHandler().removeCallbacksAndMessages(null);

    }

    private Unbinder unbinder;

    //是否需要注册EventBus
    protected boolean isRegisterEventBus() {
        return false;
    }


    //点击返回按钮
    public void backClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If the framework back handling throws, the activity finishes instead.
        KeyboardHelper.hideKeyboard((Activity) this);
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each tracker's pause call here pairs with its resume call in onResume; if
        // getFriendlyPageName is not overridden, an empty name is logged.
        EventTracker.onPause(this);
        AnalyticsUtil.logPageStart(getFriendlyPageName());
        AnalyticsUtil.onPause(this);
        TrackerFacade.pageStop(this);
    }


    public String getFriendlyPageName() {
        return "";
    }

    /**
     * Returning null makes countView send a plain page view instead of one with parameters.
     */
    @Nullable
    public Map<String, String> getPageOzprm(){
        return null;
    }
    /**
     * Defaults to the simple class name; it is also read during construction for topicHolder.
     */
    public String getPageTopic(){
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.logEvent(getFriendlyPageName());
        EventTracker.onResume(this);
        AnalyticsUtil.onResume(this);
        TrackerFacade.pageStart(this);
    }

    protected void countShowPage(String topic) {
        // Only the topic varies between calls; the event name and the other four entries are
        // constants.
        Map<String,String> params = new HashMap<>();
        params.put("ozEType","showPage");//固定：ozEType:showPage
        params.put("ozESpTopic",topic);//Activity/Fragment名字
        params.put("ozESpObjPid","陈列页面点击对象对应产品 ID ");//点击对象对应产品 ID
        params.put("ozESpPid","陈列页面产品 ID ");//产品 ID
        params.put("ozESpObjName","陈列页面点击对象名称 ");//点击对象名字
        EventTracker.onEvent("_ozFuncEvent", params);
    }

    //统计开始
    public void countView(){
        countView(getPageTopic());
    }
    public void countView(String topic){
        this.pageTopic=topic;
        this.pageOzprm=this.getPageOzprm();
        // Parameters are read again on each call. The pageTopic set here is what countClick uses;
        // before this it is "".
        if(this.pageOzprm==null){
            EventTracker.onPageView(this.pageTopic);
        }else{
            EventTracker.onPageViewWithParams(this.pageTopic,this.pageOzprm);
        }
    }
    //统计点击事件
    public void countClick(String eventPid){
        EventTracker.onClick(this.pageTopic,eventPid);
    }
    String pageTopic="";
    Map<String,String> pageOzprm;
    public PageTopicHolder getTopicHolder() {
        return topicHolder;
    }

    /**
     * Runs during construction, before onCreate and before subclass field initializers, so an
     * overriding getPageTopic sees those fields unset.
     */
    private PageTopicHolder topicHolder=new PageTopicHolder(getPageTopic());

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions deliver results to this activity's permission
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);//所有的运行时权限处理代码
    }



    private CompositeSubscription subscriptions;//rx订阅者，只取消通过自己添加的订阅者
    public void addSubscription(Subscription s) {
        // The composite is created on the first add; null subscriptions are ignored.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        if (s != null) {
            subscriptions.add(s);
        }
    }
    private void unsubscribeSubscriptions(){//取消所有添加的订阅
        if(subscriptions!=null){
            subscriptions.unsubscribe();
        }
    }


    @Override
    public AppComponent getComponent() {
        return component;
    }
}
