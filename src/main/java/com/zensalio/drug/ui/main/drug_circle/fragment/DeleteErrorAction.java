/*
 * Shared, stateless error callback for the comment delete request; the single instance serves
 * every subscription.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import rx.functions.Action1;

final class DeleteErrorAction implements Action1 {
    private static final DeleteErrorAction INSTANCE = new DeleteErrorAction();

    private DeleteErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // failed deletions are ignored
    }
}
