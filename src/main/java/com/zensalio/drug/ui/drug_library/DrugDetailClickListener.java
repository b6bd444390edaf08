/*
 * Captures a fragment plus a label, index, type and code at creation, and on each click passes
 * them with the clicked view to the static DrugDetailFragment.onMoreClick.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

final class DrugDetailClickListener implements View.OnClickListener
{
    private final DrugDetailFragment fragment;
    private final String label;
    private final int index;
    private final int type;
    private final String code;

    private DrugDetailClickListener(final DrugDetailFragment drugDetailFragment, final String label, final int index, final int type, final String str)
    {
        this.fragment = drugDetailFragment;
        this.label = label;
        this.index = index;
        this.type = type;
        this.code = str;
    }

    /**
     * The values are fixed once built, so each distinct label, index, type and code needs its own
     * listener.
     */
    public static View.OnClickListener of(final DrugDetailFragment drugDetailFragment, final String label, final int index, final int type, final String str)
    {
        return new DrugDetailClickListener(drugDetailFragment, label, index, type, str);
    }

    public void onClick(final View view)
    {
        DrugDetailFragment.onMoreClick(this.fragment, this.label, this.index, this.type, this.code, view);
    }
}
