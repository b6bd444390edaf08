/*
 * Debounced click handler for the news tab that passes the clicked view to MainActivity.onClick,
 * where the activity picks the action from the view; rapid repeat clicks are dropped.
 */
package com.zensalio.drug.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsTabClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    NewsTabClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
