/*
 * Base activity that starts background requests through the inherited addSubscription. On creation
 * it builds device info as JSON, compresses it with StringMapFunc, and sends it to the phonebrand
 * API with the install channel. frame fetches floating-window settings and shows the window only
 * when enabled. update waits one second and then runs the update check. The subscribers for these
 * requests read the activity field to reach this activity.
 */
package com.base;

import android.content.Context;
import android.os.Bundle;

import com.android.common.util.ChannelUtil;
import com.android.http.util.GsonUtil;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.util.DeviceInfoUtil;
import com.zensalio.drug.util.ObservableUtil;

import java.util.concurrent.TimeUnit;

import com.rx.transformer.ResponseTransformers;
import rx.Observable;
import com.rx.transformer.ApiTransformers;

public class MainBaseActivity extends BaseActivity {

    MainBaseActivity activity;
    public static boolean sSwitchLanguage = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FloatWindowSubscriber and UpdateSubscriber read this field.
        activity = this;

        subscribePhoneBrand(this);
    }

    private void subscribePhoneBrand(Context context) {
        String channel = ChannelUtil.getChannel(context);
        // The data flows as JSON string, then compressed body, then the phonebrand request, with
        // the channel passed as its first argument. PhoneBrandSubscriber receives the result but
        // does nothing with it.
        addSubscription(ObservableUtil.justObservable(
                GsonUtil.toJson(DeviceInfoUtil.buildPhoneBrand(context, channel)))
                .map(StringMapFunc.getInstance())
                .flatMap(PhoneBrandFunc.create(channel))
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new PhoneBrandSubscriber(this)));
    }

    protected void frame() {
        // The filter drops responses where floating is disabled, so the subscriber never sees
        // them. The 18-second timeout turns a response that does not arrive in time into an error
        // for FloatWindowSubscriber.
        addSubscription(mApi.phoneFloating()
                .compose(ResponseTransformers.extractData())
                .filter(FloatingEnableFunc.getInstance())
                .timeout(18L, TimeUnit.SECONDS)//超时18s
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new FloatWindowSubscriber(this)));
    }

    protected void update() {

        // Observable.timer emits a single 0L after one second. It is observed on the main thread,
        // so UpdateSubscriber starts the check there.
        addSubscription(Observable.timer(1L, TimeUnit.SECONDS)
                .compose(ApiTransformers.<Long>applyObserveOnMain())
                .subscribe(new UpdateSubscriber(this)));
    }
}
