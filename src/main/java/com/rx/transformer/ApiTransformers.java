/*
 * Static factory for the RxJava 1 transformers in this package. The scheduler transformers are
 * shared stateless singletons returned as is, while each parse transformer is built per call
 * around the target model class. The package-private helpers at the end apply the scheduler and
 * map steps for the transformer classes that call them.
 */
package com.rx.transformer;

import com.zensalio.api.model.BaseModel;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class ApiTransformers {
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return SchedulersTransformer.getInstance();
    }

    public static <T> Observable.Transformer<T, T> applyDelay() {
        return DelayTransformer.getInstance();
    }

    public static <T> Observable.Transformer<T, T> applyObserveOnMain() {
        return MainThreadTransformer.getInstance();
    }

    public static <T> Observable.Transformer<T, T> applyIoThread() {
        return IoThreadTransformer.getInstance();
    }

    /**
     * Builds a parser that checks the response's success flag before parsing the whole string into
     * klass.
     */
    public static <T extends BaseModel> Observable.Transformer<String, T> parseModel(Class<T> klass) {
        return ParseModelTransformer.of(klass);
    }

    public static <T extends BaseModel> Observable.Transformer<String, T> parseUserJson(Class<T> klass) {
        return ParseUserJsonTransformer.of(klass);
    }

    /**
     * Builds a parser that requires a non-empty phonedrug value before parsing the whole response
     * into klass.
     */
    public static <T extends BaseModel> Observable.Transformer<String, T> parsePhoneDrug(Class<T> klass) {
        return ParsePhoneDrugTransformer.create(klass);
    }


    public static <T extends BaseModel> Observable.Transformer<String, T> parseFavorite(Class<T> klass) {
        return ParseFavoriteTransformer.create(klass);
    }

    // 以下方法由对应的Transformer调用
    static Observable observeOnMainThread(Observable observable) {
        // Both subscription and delivery happen on the Android main thread.
        return observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    static Observable runOnIoThread(Observable observable) {
        // Subscription, unsubscription and delivery all stay on the io pool, so a caller that
        // touches views must add its own observeOn afterwards.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    static Observable mapBaseModel(Class klass, Observable observable) {
        return observable.map(BaseModelMapper.create(klass));
    }

    static Observable mapUserJson(Class klass, Observable observable) {
        return observable.map(UserJsonMapper.create(klass));
    }
}
