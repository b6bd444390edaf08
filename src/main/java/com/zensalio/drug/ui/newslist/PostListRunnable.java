package com.zensalio.drug.ui.newslist;

import java.util.List;

/**
 * Keeps both channel lists by reference, not copies, so saveChannels can run later
 * from a posted task.
 */
final class PostListRunnable implements Runnable {
    private final List localChannels;
    private final List otherChannels;

    private PostListRunnable(List localChannels, List otherChannels) {
        this.localChannels = localChannels;
        this.otherChannels = otherChannels;
    }

    public static Runnable create(List localChannels, List otherChannels) {
        return new PostListRunnable(localChannels, otherChannels);
    }

    @Override
    public void run() {
        NewsFragment.saveChannels(localChannels, otherChannels);
    }
}
