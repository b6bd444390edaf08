package com.zensalio.drug.ui.main.drug_circle.activity;

class MeasureInputRunnable implements Runnable {
    final YDCircleDetailActivity activity;
    MeasureInputRunnable(YDCircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run after layout, because getHeight is 0 before the view has been measured.
     */
    @Override public void run() {
        activity.inputHeight = activity.commentInput.getHeight();
        activity.inputLineHeight = activity.commentInput.getLineHeight();
        activity.inputPaddingTop = activity.commentInput.getPaddingTop();
        activity.inputPaddingBottom = activity.commentInput.getPaddingBottom();
    }
}
