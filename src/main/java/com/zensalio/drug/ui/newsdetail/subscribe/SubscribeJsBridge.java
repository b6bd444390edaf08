/*
 * Exposes the calls the page's JavaScript can make into the app, registered under the name in
 * SUBSCRIBE_LIST_JS_INTERFACE. Each annotated method on the outer class only forwards to one
 * private delegate, and only those annotated methods are reachable from the page. The delegate
 * turns each call into app actions: it starts screens on the given activity, reads the token and
 * uid from UserManager, or posts EventBus events such as the reload request that
 * SubscribeListFragment handles. A user string from the page is parsed into a CircleUserBean that
 * the delegate keeps between calls.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.base.BaseActivity;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.model.FollowResultBean;
import com.zensalio.drug.event.EmptyEventFour;
import com.zensalio.drug.event.IntValueEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.activity.YDRecommendListActivity;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;
import com.zensalio.drug.ui.newslist.search.NewsSearchActivity;
import com.zensalio.drug.user.login.YDUserLoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 订阅列表 JS 桥接器
 */
public class SubscribeJsBridge implements SubscribeJsApi {

    /**
     * 新闻详情 js 接口名称
     */
    public static final String NEWS_DETAIL_JS_INTERFACE = "news_detail_js_interface";

    /**
     * 订阅列表 js 接口名称
     */
    public static final String SUBSCRIBE_LIST_JS_INTERFACE = "subscribe_list_js_interface";

    /**
     * Every call goes through this single delegate, so its user field is shared by successive
     * toPersonalCenter and follow calls.
     */
    private final SubscribeJsApi delegate;

    /**
     * The given activity becomes the delegate's context for every screen it starts and for the
     * other-device login dialog.
     */
    public SubscribeJsBridge(BaseActivity activity) {
        BaseActivity baseActivity = new WeakReference<>(activity).get();
        delegate = new SubscribeJsDelegate(baseActivity);
    }

    /**
     * Like every bridge method, this runs on the WebView's JavaScript bridge thread, not on the
     * main thread.
     */
    @Override
    @JavascriptInterface
    public void toPersonalCenter(String sourceUser) {
        delegate.toPersonalCenter(sourceUser);
    }

    @Override
    @JavascriptInterface
    public void follow(int status, String sourceUserId, String sourceUser) {
        delegate.follow(status, sourceUserId, sourceUser);
    }

    @Override
    @JavascriptInterface
    public void tagClick(String tag) {
        delegate.tagClick(tag);
    }

    @Override
    @JavascriptInterface
    public void refreshUnreadArticleCount(int count) {
        delegate.refreshUnreadArticleCount(count);
    }

    /**
     * The returned string goes straight back to the page's JavaScript as the result of its call.
     */
    @Override
    @JavascriptInterface
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    @JavascriptInterface
    public String getUserId() {
        return delegate.getUserId();
    }

    @Override
    @JavascriptInterface
    public void toLogin() {
        delegate.toLogin();
    }

    @Override
    @JavascriptInterface
    public void otherDeviceLogin() {
        delegate.otherDeviceLogin();
    }

    @Override
    @JavascriptInterface
    public void toRecommendList() {
        delegate.toRecommendList();
    }

    @Override
    @JavascriptInterface
    public void reloadUrl() {
        delegate.reloadUrl();
    }

    @Override
    @JavascriptInterface
    public String getDeviceModel() {
        return delegate.getDeviceModel();
    }

    /**
     * Does the actual work; it is never added to a WebView itself, so the page reaches it only
     * through the outer class.
     */
    private static class SubscribeJsDelegate implements SubscribeJsApi {

        private final BaseActivity activity;
        /**
         * Last user parsed from the page; null until a non-empty string arrives, and left
         * unchanged when a later string is empty.
         */
        private CircleUserBean user;

        /**
         * Returns false for null or empty input and leaves user as it was; otherwise replaces user
         * with a bean built from the string. For example, toPersonalCenter with an empty string
         * starts nothing.
         */
        private boolean parseUser(String sourceUser) {
            boolean valid = !TextUtils.isEmpty(sourceUser);
            if (valid) {
                user = new CircleUserBean(sourceUser);
            }
            return valid;
        }

        public SubscribeJsDelegate(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void toPersonalCenter(String sourceUser) {
            if (parseUser(sourceUser)) {
                YDCirclePersonalCenterActivity
                        .start(activity, user, 1);
            }
        }

        @Override
        public void follow(int status, String sourceUserId, String sourceUser) {
            // The parse result is not checked: with an empty sourceUser the posted event carries
            // the previously parsed user, or null if none was parsed yet.
            parseUser(sourceUser);
            FollowResultBean result;
            // status and sourceUserId build the result independently of the user, so a follow
            // outcome is posted even when no user string was given.
            result = FollowResultBean.createFollowBean(status, sourceUserId);
            FriendsRepository.INSTANCE.postFollowEvent(user, result);
        }

        @Override
        public void tagClick(String tag) {
            NewsSearchActivity.start(activity, tag);
        }

        @Override
        public void refreshUnreadArticleCount(int count) {
            // Sticky, so a subscriber that registers later still receives the latest count.
            EventBus.getDefault().postSticky(new IntValueEvent(count));
        }

        @Override
        public String getToken() {
            return UserManager.getInstance().getToken();
        }

        @Override
        public String getUserId() {
            return UserManager.getInstance().getUid();
        }

        @Override
        public void toLogin() {
            YDUserLoginActivity.actionStartNomal(activity);
        }

        @Override
        public void otherDeviceLogin() {
            UserManager.getInstance().otherDeviceLoginDialog(activity);
        }

        @Override
        public void toRecommendList() {
            YDRecommendListActivity.start(activity, 1);
        }

        @Override
        public void reloadUrl() {
            // Posts an event instead of reloading here; the fragment handles it on the main thread
            // by scheduling a reload 300 ms later, which keeps WebView calls off the bridge
            // thread.
            EventBus.getDefault().post(new EmptyEventFour());
        }

        @Override
        public String getDeviceModel() {
            // Returns Build.BRAND, the device's brand name, not Build.MODEL.
            return Build.BRAND;
        }
    }
}
