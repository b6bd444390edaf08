/*
 * Each emitted event flips the fragment's sliding drawer: an open drawer is closed and a closed
 * one is opened.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class ToggleDrawerSubscriber extends SimpleSubscriber<Void>{

    final GouMaiDetailFragment fragment;

    ToggleDrawerSubscriber(final GouMaiDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.toggleDrawer(aVoid);
    }

    public void toggleDrawer(final Void aVoid) {
        // isOpened is checked on every event, so two events in a row open the drawer and then
        // close it again.
        if (this.fragment.mSlidingDrawer.isOpened()) {
            this.fragment.mSlidingDrawer.close();
        }
        else {
            this.fragment.mSlidingDrawer.open();
        }
    }
}
