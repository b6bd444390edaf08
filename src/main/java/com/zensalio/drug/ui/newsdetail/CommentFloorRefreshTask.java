/*
 * Runnable that calls refresh on one CommentFloorLayout when run, so that refresh can be handed to
 * a handler or queue as a task.
 */
package com.zensalio.drug.ui.newsdetail;

/*package */final class CommentFloorRefreshTask implements Runnable {

    private final CommentFloorLayout layout;

    private CommentFloorRefreshTask(CommentFloorLayout layout) {
        this.layout = layout;
    }

    public static Runnable create(CommentFloorLayout layout) {
        return new CommentFloorRefreshTask(layout);
    }

    @Override
    public void run() {
        layout.refresh();
    }
}
