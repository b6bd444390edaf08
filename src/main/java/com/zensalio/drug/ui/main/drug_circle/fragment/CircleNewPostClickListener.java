/*
 * Click listener created by the container's view binding that calls the fragment's newPost; the
 * Butter Knife debouncing base ignores taps arriving in quick succession.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleNewPostClickListener extends DebouncingOnClickListener {
    final CircleContainerFragment_ViewBinding binding;
    final CircleContainerFragment fragment;

    CircleNewPostClickListener(CircleContainerFragment_ViewBinding binding, CircleContainerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.newPost();
    }
}
