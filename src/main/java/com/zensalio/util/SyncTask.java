package com.zensalio.util;

import android.support.v4.app.FragmentActivity;

import com.zensalio.drug.manager.EventManager;

/**
 * Syncs the favourites with the server: the open lists reload their favourite marks.
 */
final class SyncTask implements Runnable {

    private final FragmentActivity activity;

    SyncTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventManager.getInstance().post("event_change_favicon_success", activity, null);
    }
}
