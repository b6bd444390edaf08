/*
 * Stateless single-instance Func1. It casts each emitted value to a List, hands it to the static
 * FriendsRepository.mapFriends and emits whatever that returns.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list.source;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1 {
    private static final ListMapFunc INSTANCE = new ListMapFunc();

    private ListMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object friends) {
        return FriendsRepository.mapFriends((List) friends);
    }
}
