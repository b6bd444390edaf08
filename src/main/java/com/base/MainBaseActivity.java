package com.base;

import android.content.Context;
import android.os.Bundle;

import com.android.common.util.ChannelUtil;
import com.android.http.util.GsonUtil;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.util.DeviceInfoUtil;
import com.zensalio.drug.util.ObservableUtil;

import java.util.concurrent.TimeUnit;

import response.ResponseTransformers;
import rx.Observable;
import scheduler.SchedulerTransformer;

/**
 * Base for the main screen. The phone-brand report starts on every onCreate, while frame() and
 * update() run only when a subclass calls them.
 */
public class MainBaseActivity extends BaseActivity {

    MainBaseActivity activity;
    public static boolean sSwitchLanguage = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        subscribePhoneBrand(this);
    }

    /**
     * Device info is turned into JSON, passed through StringMapFunc, then sent by PhoneBrandFunc
     * along with the channel.
     */
    private void subscribePhoneBrand(Context context) {
        String channel = ChannelUtil.getChannel(context);
        addSubscription(ObservableUtil.justObservable(
                GsonUtil.toJson(DeviceInfoUtil.buildPhoneBrand(context, channel)))
                .t(StringMapFunc.getInstance())
                .n(PhoneBrandFunc.create(channel))
                .a(ApiTransformers.applySchedulers())
                .b(new PhoneBrandSubscriber(this)));
    }

    /**
     * Requests the floating-window setting, and the result goes to FloatWindowSubscriber.
     */
    protected void frame() {
        addSubscription(mApi.phoneFloating()
                .d(ResponseTransformers.extractData())
                .l(FloatingEnableFunc.getInstance())
                .e(18L, TimeUnit.SECONDS)//超时18s
                .a(SchedulerTransformer.apply())
                .b(new FloatWindowSubscriber(this)));
    }

    /**
     * The emitted Long is never read; UpdateSubscriber starts an update check for each value.
     */
    protected void update() {

        addSubscription(Observable.b(1L, TimeUnit.SECONDS)
                .a(ApiTransformers.<Long>applyObserveOnMain())
                .b(new UpdateSubscriber(this)));
    }
}
