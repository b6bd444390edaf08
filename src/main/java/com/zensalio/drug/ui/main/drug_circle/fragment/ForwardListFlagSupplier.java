/*
 * Stateless singleton refresh guard that delegates each canRefresh check to the static
 * ForwardListFragment.canRefresh, so the answer is read afresh on every call.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.base.BasePagination;

/**
 * Asks ForwardListFragment whether a refresh is allowed.
 */
final class ForwardListFlagSupplier implements BasePagination.RefreshGuard {
    private static final ForwardListFlagSupplier INSTANCE = new ForwardListFlagSupplier();

    private ForwardListFlagSupplier() {
    }

    public static BasePagination.RefreshGuard getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean canRefresh() {
        return ForwardListFragment.canRefresh();
    }
}
