/*
 * Rx callback that casts each click signal to Void and passes it to the static
 * ImageSelectedPreviewActivity.confirmSelection with the captured activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class SelectedPreviewConfirmAction implements rx.functions.Action1 {
    private final ImageSelectedPreviewActivity activity;

    private SelectedPreviewConfirmAction(ImageSelectedPreviewActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ImageSelectedPreviewActivity activity) {
        return new SelectedPreviewConfirmAction(activity);
    }

    @Override
    public void call(Object click) {
        // An item that is not Void or null throws ClassCastException.
        ImageSelectedPreviewActivity.confirmSelection(this.activity, (Void) click);
    }
}
