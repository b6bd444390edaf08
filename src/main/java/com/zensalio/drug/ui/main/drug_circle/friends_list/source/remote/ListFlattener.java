/*
 * Expands one list of users into an observable that emits each user in list order, serving as a
 * flatMap step. get() returns the shared instance.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source.remote;

import com.zensalio.api.model.CircleUserBean;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListFlattener implements Func1<List<CircleUserBean>, Observable<CircleUserBean>> {

    private static final  ListFlattener INSTANCE = new ListFlattener();

    private ListFlattener(){

    }

    public static Func1<List<CircleUserBean>, Observable<CircleUserBean>> get(){
        return INSTANCE;
    }

    @Override
    public Observable<CircleUserBean> call(List<CircleUserBean> circleUserBeen) {
        // An empty list gives an observable that completes without emitting anything.
        return Observable.from(circleUserBeen);
    }
}
