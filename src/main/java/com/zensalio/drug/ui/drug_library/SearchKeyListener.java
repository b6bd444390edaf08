package com.zensalio.drug.ui.drug_library;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

    final YDDrugSearchActivity activity;

    SearchKeyListener(final YDDrugSearchActivity activity)
    {
        this.activity = activity;
    }

    // Starts the search when Enter is pressed
    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only ACTION_DOWN counts, so the matching key-up does not search a second time; it
        // returns false and is passed on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Trimming turns "  aspirin " into "aspirin"; an all-space entry becomes "" and is
            // still passed to search.
            this.activity.search(this.activity.mEditText.getText().toString().trim(), this.activity.categoryId);
            // Returning true stops default handling of that key-down.
            return true;
        }
        return false;
    }
}
