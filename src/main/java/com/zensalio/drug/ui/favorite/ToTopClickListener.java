/*
 * Debounced click listener whose doClick asks the fragment to scroll its list to the top, so
 * repeated taps made before the debounce resets are ignored.
 */
package com.zensalio.drug.ui.favorite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToTopClickListener extends DebouncingOnClickListener {
    final ToTopCacheListFragment_ViewBinding binding;
    final ToTopCacheListFragment fragment;

    ToTopClickListener(ToTopCacheListFragment_ViewBinding viewBinding, ToTopCacheListFragment toTopCacheListFragment) {
        this.binding = viewBinding;
        this.fragment = toTopCacheListFragment;
    }

    public void doClick(View view) {
        fragment.scrollToTop();
    }
}
