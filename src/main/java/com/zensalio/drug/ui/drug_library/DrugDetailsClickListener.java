/*
 * Forwards each click and the clicked view to the static DrugDetailsActivity.onCloseClick,
 * together with the activity passed to of().
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class DrugDetailsClickListener implements View.OnClickListener
{
    private final DrugDetailsActivity activity;

    private DrugDetailsClickListener(final DrugDetailsActivity drugDetailsActivity)
    {
        this.activity = drugDetailsActivity;
    }

    public static View.OnClickListener of(final DrugDetailsActivity drugDetailsActivity)
    {
        // Each call builds a new listener; nothing is cached.
        return new DrugDetailsClickListener(drugDetailsActivity);
    }

    public void onClick(final View view)
    {
        DrugDetailsActivity.onCloseClick(this.activity, view);
    }
}
