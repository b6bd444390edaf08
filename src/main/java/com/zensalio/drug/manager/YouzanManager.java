/*
 * Fetches Youzan store credentials for the current user through the Zensalio API and keeps them in
 * memory. activityLoginToken builds a login request from the UserManager profile and the device id
 * (getUzlogin), turns a successful response into a YouzanToken (getToken), stores it in
 * YouzanTokenManager and only then posts EmptyEventFive on the default EventBus. youzanLogout
 * sends a logout request for the current uid when a user is logged in. Every request is composed
 * with ApiTransformers.applySchedulers before anyone subscribes.
 */
package com.zensalio.drug.manager;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.YouZanLoginToken;
import com.zensalio.drug.event.EmptyEventFive;
import com.youzan.sdk.YouzanToken;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class YouzanManager {

    /**
     * Returns the request unsubscribed, so nothing is sent until the caller subscribes.
     */
    public static Observable<YouZanLoginToken> getUzToken(final ZensalioApi zensalioApi) {
        return zensalioApi.getUzToken()
                .compose(ApiTransformers.<YouZanLoginToken>applySchedulers());
    }

    private static Observable<YouZanLoginToken> getUzlogin(final ZensalioApi zensalioApi) {
        String uid = UserManager.getInstance().getUid();
        String nickName = UserManager.getInstance().getName();
        String avater = UserManager.getInstance().getCyImage();
        String phone = UserManager.getInstance().getPhone();
        String deviceId = DeviceIdProvider.getDeviceId();

        // Arguments are positional and must follow the order of ZensalioApi.getUzlogin; the fourth
        // and sixth slots are passed as null.
        return zensalioApi.getUzlogin(nickName, avater, uid, null, phone, null, deviceId)
                .compose(ApiTransformers.<YouZanLoginToken>applySchedulers());
    }

    /**
     * The server result is ignored in onNext; only failures surface, as a toast after the
     * superclass handling.
     */
    public static Subscription youzanLogout() {
        if (UserManager.getInstance().isUserLogin()) {
            String uid = UserManager.getInstance().getUid();
            return ZensalioService.INSTANCE.getZensalioApi().getUzloginOut(uid)
                    .compose(ApiTransformers.<String>applySchedulers())
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            UiThreadUtils.showToast(e.getLocalizedMessage());
                        }
                    });

        }
        // With no logged-in user no request is made and null is returned, so callers must
        // null-check before unsubscribing.
        return null;
    }

    /**
     * Always returns a new, non-null token; if success() is false its fields are left unset.
     * loginToken itself must not be null, and getData() is dereferenced on success.
     */
    public static YouzanToken getToken(YouZanLoginToken loginToken) {
        YouzanToken youzanToken = new YouzanToken();
        if (loginToken.success()) {
            YouZanLoginToken.Data data = loginToken.getData();
            String accessToken = data.getAccessToken();
            String cookieKey = data.getCookieKey();
            String cookieValue = data.getCookieValue();

            youzanToken.setAccessToken(accessToken);
            youzanToken.setCookieKey(cookieKey);
            youzanToken.setCookieValue(cookieValue);
        }

        return youzanToken;
    }



    /**
     * Null or unsuccessful responses are dropped silently, and errors get only SimpleSubscriber's
     * default handling. The token is stored before the event is posted, so event subscribers that
     * read YouzanTokenManager see the new value.
     */
    public static Subscription activityLoginToken() {
        return getUzlogin(ZensalioService.INSTANCE.getZensalioApi())
                .subscribe(new SimpleSubscriber<YouZanLoginToken>() {
                    @Override
                    public void onNext(YouZanLoginToken youZANTokenModel) {
                        if (youZANTokenModel != null && youZANTokenModel.success()) {
                            YouzanToken token = getToken(youZANTokenModel);
                            YouzanTokenManager.INSTANCE.setToken(token);
                            EventBus.getDefault().post(new EmptyEventFive());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
