/*
 * On each emitted event, closes the fragment's sliding drawer if it is open and leaves a closed
 * drawer alone.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;

class CloseDrawerSubscriber extends SimpleSubscriber<Void>{

    final GouMaiDetailFragment fragment;

    CloseDrawerSubscriber(final GouMaiDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onNext(final Void aVoid) {
        this.closeDrawer(aVoid);
    }

    public void closeDrawer(final Void aVoid) {
        // The isOpened check means repeated events after the first do nothing.
        if (this.fragment.mSlidingDrawer.isOpened()) {
            this.fragment.mSlidingDrawer.close();
        }
    }
}
