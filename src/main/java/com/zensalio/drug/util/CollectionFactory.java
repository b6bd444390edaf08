/*
 * Starts bookmark network calls and builds Collection settings objects. collectArticle and
 * toggleBookmark each send a request through ZensalioService and apply ApiTransformers schedulers.
 * They subscribe a CollectSubscriber or a BookmarkStatusSubscriber, then pass the Subscription to
 * the BaseActivity's addSubscription. The create factories differ only in which Collection fields
 * they set. Any field a factory does not set keeps the default that Collection declares.
 */
package com.zensalio.drug.util;

import android.text.TextUtils;

import com.android.common.util.DeviceIdProvider;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.BaseModel;
import com.zensalio.api.model.ParseJson;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.widget.bttom_share.Collection;

import rx.Subscription;

public class CollectionFactory {

    /**
     * Does nothing for an empty informationId or when ensureLogin returns false. The id check runs
     * first, so an empty id never reaches ensureLogin.
     */
    public static void collectArticle(BaseActivity activity, String informationId, String bookmarkId) {
        if (TextUtils.isEmpty(informationId))
            return;
        if (!UserManager.getInstance().ensureLogin(activity))
            return;
        rx.Observable<ParseJson<String>> bookmarkObservable = requestBookmark(informationId, bookmarkId);
        // CollectSubscriber receives informationId as its bookmarkId. The events it posts
        // therefore carry the information id, not the bookmarkId argument.
        Subscription subscrition = bookmarkObservable.compose(ApiTransformers.applySchedulers()).subscribe(new CollectSubscriber(activity, informationId));
        activity.addSubscription(subscrition);
    }

    public static void toggleBookmark(BaseActivity activity, final String informationId) {
        if (TextUtils.isEmpty(informationId))
            return;
        // Unlike collectArticle, no ensureLogin check runs first, and only the uid is sent along
        // with the id.
        rx.Observable<BaseModel> observable = ZensalioService.INSTANCE.getZensalioApi()
                .information_bookmark(informationId, UserManager.getInstance().getUid()).compose(ApiTransformers.applySchedulers())
                ;
        Subscription subscrition = observable.subscribe(new BookmarkStatusSubscriber(informationId));
        activity.addSubscription(subscrition);

    }

    /**
     * Sets only the four core fields. Every share-target flag keeps Collection's default.
     */
    public static Collection newCollection(boolean show, boolean isFavorite, boolean enableFavorite, String url) {
        Collection collection = new Collection();
        collection.showCollect = show;
        collection.collected = isFavorite;
        collection.enabled = enableFavorite;
        collection.url = url;
        return collection;
    }


    /**
     * Turns off collect and the copy, email and browser entries, with an empty url.
     */
    public static Collection createDefaultCollection() {
        Collection collection = new Collection();
        collection.showCollect = false;
        collection.collected = false;
        collection.enabled = false;
        collection.url = "";
        collection.showCopy = false;
        collection.showEmail = false;
        collection.showBrowser = false;
        return collection;
    }

    /**
     * Applies the same settings as createDefaultCollection and additionally turns off showMessage
     * and showCircle.
     */
    public static Collection createCollectionWithExtras() {
        Collection collection = new Collection();
        collection.showCollect = false;
        collection.collected = false;
        collection.enabled = false;
        collection.url = "";
        collection.showCopy = false;
        collection.showEmail = false;
        collection.showBrowser = false;
        collection.showMessage = false;
        collection.showCircle = false;
        return collection;
    }

    /**
     * Sets only the core fields with an empty url. Every share-target flag keeps its default.
     */
    public static Collection createPlainCollection() {
        Collection collection = new Collection();
        collection.showCollect = false;
        collection.collected = false;
        collection.enabled = false;
        collection.url = "";
        return collection;
    }

    /**
     * Same as createPlainCollection, but with showCircle turned off.
     */
    public static Collection createCollectionWithoutCircle() {
        Collection collection = new Collection();
        collection.showCollect = false;
        collection.collected = false;
        collection.enabled = false;
        collection.url = "";
        collection.showCircle = false;
        return collection;
    }

    /**
     * Carries the given url. Among the share flags, only showMessage is turned off.
     */
    public static Collection createCollection(String url) {
        Collection collection = new Collection();
        collection.showCollect = false;
        collection.collected = false;
        collection.enabled = false;
        collection.showMessage = false;
        collection.url = url;
        return collection;
    }

    /**
     * Hides copy and browser but, unlike createDefaultCollection, leaves email at its default.
     */
    public static Collection createCollectionWithoutCopyAndBrowser() {
        Collection collection = new Collection();
        collection.showCollect = false;
        collection.collected = false;
        collection.enabled = false;
        collection.url = "";
        collection.showCopy = false;
        collection.showBrowser = false;
        return collection;
    }

    /**
     * Sends the current token, uid and device id with both ids. No schedulers are applied to the
     * returned Observable, so callers compose them, as collectArticle does.
     */
    public static rx.Observable<ParseJson<String>> requestBookmark(String informationId, String bookmarkId) {
        rx.Observable<ParseJson<String>> hotObservable = ZensalioService.INSTANCE.getZensalioApi()
                .newbookmark_information(UserManager.getInstance().getToken(), UserManager.getInstance().getUid(),
                        informationId, bookmarkId, DeviceIdProvider.getDeviceId());
        return hotObservable;
    }

}
