package com.zensalio.drug.ui.main.personal;

import com.zensalio.api.model.InviteFriendsJsonModel;

import rx.functions.Func1;

/**
 * Filter function: passes an {@link InviteFriendsJsonModel} on only when {@link InviteFriendsActivity} finds it successful.
 */
final class InviteFriendsMapFunction implements Func1 {
    private static final InviteFriendsMapFunction INSTANCE = new InviteFriendsMapFunction();


    private InviteFriendsMapFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object inviteFriendsJsonModel) {
        // The input must be an InviteFriendsJsonModel. Any other type throws ClassCastException.
        return InviteFriendsActivity.isSuccess((InviteFriendsJsonModel) inviteFriendsJsonModel);
    }
}
