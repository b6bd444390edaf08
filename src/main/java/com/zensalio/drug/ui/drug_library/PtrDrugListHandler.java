/*
 * Pull-to-refresh handler for the drug list fragment: it decides whether a pull may start and,
 * once a refresh begins, forwards it to the fragment's refreshHandler.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PtrDrugListHandler implements PtrHandler{

    final PtrDrugListFragment fragment;

    PtrDrugListHandler(final PtrDrugListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout ptrFrameLayout, final View content, final View header) {
        // The content view passed in is ignored and the fragment's listView is tested instead, so
        // a pull starts only when that list can be pulled down from its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, this.fragment.listView, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
        // With no refreshHandler set, the pull still starts but nothing is notified.
        if (this.fragment.refreshHandler != null) {
            this.fragment.refreshHandler.onRefresh();
        }
    }
}
