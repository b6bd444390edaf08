/*
 * Runnable that, when run, passes its CommentView to the static CommentView.refresh, so the
 * refresh can be queued as a task object.
 */
package com.zensalio.drug.ui.newsdetail;

/*package */final class CommentRefreshTask implements Runnable {

    private final CommentView view;

    private CommentRefreshTask(CommentView view) {
        this.view = view;
    }

    public static Runnable create(CommentView view) {
        return new CommentRefreshTask(view);
    }

    @Override
    public void run() {
        CommentView.refresh(view);
    }
}
