/*
 * Copies the comment box's current height, line height, and top and bottom padding into activity
 * fields. It must run after layout, because getHeight returns zero before the view is measured.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

class MeasureInputRunnable implements Runnable {
    final YDCircleDetailActivity activity;
    MeasureInputRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.editDefaultHeight = activity.commentEdit.getHeight();
        activity.editLineHeight = activity.commentEdit.getLineHeight();
        activity.editPaddingTop = activity.commentEdit.getPaddingTop();
        activity.editPaddingBottom = activity.commentEdit.getPaddingBottom();
    }
}
