package com.zensalio.drug.ui.drug_library.adapter;

import android.view.View;

import com.zensalio.api.model.GouMaiModle;

/**
 * Bound to one user row. It forwards that user and the clicked view to
 * GouMaiDetailAdapter.openProductLink.
 */
final class UserClickListener implements View.OnClickListener {
    private final GouMaiDetailAdapter adapter;
    private final GouMaiModle.User user;

    private UserClickListener(GouMaiDetailAdapter adapter, GouMaiModle.User user) {
        this.adapter = adapter;
        this.user = user;
    }

    public static View.OnClickListener of(GouMaiDetailAdapter adapter, GouMaiModle.User user) {
        return new UserClickListener(adapter, user);
    }

    @Override
    public void onClick(View v) {
        adapter.openProductLink(user, v);
    }
}
