package com.zensalio.drug.ui.main.personal;

import com.zensalio.api.model.InviteFriendsJsonModel;

import rx.functions.Func1;

/**
 * Map function which converts {@link InviteFriendsJsonModel} through {@link InviteFriendsActivity}.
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
        return InviteFriendsActivity.access$1600((InviteFriendsJsonModel) inviteFriendsJsonModel);
    }
}
