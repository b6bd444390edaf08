/*
 * Click handler that starts YDDrugSearchActivity through ActivityLauncher, using the library
 * fragment's activity as the context.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.view.View;

import com.android.common.util.ActivityLauncher;
import com.zensalio.drug.ui.drug_library.YDDrugSearchActivity;

/**
 * The library's search icon: opens the search screen.
 */
class SearchClickListener implements View.OnClickListener {

    final BookListFragment fragment;

    SearchClickListener(BookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // fragment.activity must already be set when a click arrives.
        ActivityLauncher.start((Context) fragment.activity, YDDrugSearchActivity.class);
    }
}
