/*
 * Runnable, made only through the static create factory, that calls the static scrollListToTop on
 * the fragment it was created with when run.
 */
package com.zensalio.drug.ui.favorite;

final class ToTopScrollTask implements Runnable {

    private final ToTopCacheListFragment fragment;

    private ToTopScrollTask(ToTopCacheListFragment mFragment) {
        this.fragment = mFragment;
    }

    public static Runnable create(ToTopCacheListFragment mFragment) {
        return new ToTopScrollTask(mFragment);
    }

    public void run() {
        ToTopCacheListFragment.scrollListToTop(this.fragment);
    }
}
