/*
 * Debounced click handler that AdImageFragment_ViewBinding attaches to the ad image; it passes the
 * clicked view to AdImageFragment.setClick, which starts the ad's navigation.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdImageCoverClickListener extends DebouncingOnClickListener {
    final AdImageFragment_ViewBinding binding;
    final AdImageFragment fragment;

    AdImageCoverClickListener(AdImageFragment_ViewBinding binding, AdImageFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.setClick(view);
    }
}
