/*
 * Titled container that embeds an AdWebViewFragment, created with this fragment's own arguments so
 * the url passes straight through. It also routes the toolbar's back arrow to the host activity's
 * backClicked.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zensalio.drug.R;

public class AdWebViewContentFragment extends CenterTitleFragment {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // webView 填充布局
        AdWebViewFragment fragment2 = (AdWebViewFragment) Fragment.instantiate(activity, AdWebViewFragment.class.getName(), this.getArguments());
        // commitAllowingStateLoss lets the swap go ahead even after state has been saved, at the
        // cost that the swap may not be restored later.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment2).commitAllowingStateLoss();
        if (toolbar != null)
            toolbar.setNavigationClickListener(this::onBackClicked);
    }

    final void onBackClicked(View view) {
        activity.backClicked(view);
    }


}
