package com.zensalio.drug.ui.main.drug_circle.widget;

/**
 * Runnable that calls AdapterItemHeaderView.updateMoreButton on the captured header view each time it
 * runs.
 */
final class HeaderRefreshRunnable implements Runnable {
    private final AdapterItemHeaderView arg$1;

    private HeaderRefreshRunnable(AdapterItemHeaderView adapterItemHeaderView) {
        this.arg$1 = adapterItemHeaderView;
    }

    public static Runnable create(AdapterItemHeaderView adapterItemHeaderView) {
        return new HeaderRefreshRunnable(adapterItemHeaderView);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.arg$1.updateMoreButton();
    }
}
