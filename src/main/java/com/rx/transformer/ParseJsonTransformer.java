/*
 * Converts a stream of ParseJson wrappers into models of modelClass. It moves the work to the io
 * pool, drops wrappers whose success flag is false or whose user string is empty or flagged by
 * StringUtils.isEmptyValue, parses the remaining user strings, and delivers on the main thread.
 * Dropped wrappers raise no error, so a subscriber can see onCompleted with no onNext.
 */
package com.rx.transformer;

import com.zensalio.api.model.ParseJson;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class ParseJsonTransformer<T> implements Observable.Transformer<ParseJson<String>, T> {
    /**
     * Package-private so that ParseUserMapper can read the target class from this transformer.
     */
    Class<T> modelClass;

    public ParseJsonTransformer(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    public Observable<T> call(Observable<ParseJson<String>> observable) {
        return applyParse(observable);
    }

    public Observable<T> applyParse(Observable<ParseJson<String>> observable) {
        // The filters come before the map, so parsing only sees valid user strings; observeOn is
        // last, so filtering and parsing stay on io and only delivery moves to the main thread.
        return observable.compose(ApiTransformers.applyIoThread())
                .filter(ParseSuccessMapper.getInstance()) //success
                .filter(ParseUserValidFilter.getInstance()) //user值不为"" 或者 "null"
                .map(ParseUserMapper.<T>create(this))//解析出来对应的model
                .observeOn(AndroidSchedulers.mainThread());
    }
}
