/*
 * Clickable name span in a praise line. When tapped it reports its index in the praiser list to
 * the view's click listener, read at that moment, and does nothing if none is set.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.view.View;

class PraiseClickSpan extends ColoredClickableSpan {
    final PraiseView praiseView;
    final int position;

    PraiseClickSpan(PraiseView praiseView, int position) {
        this.praiseView = praiseView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (praiseView.clickListener != null) {
            praiseView.clickListener.onPraiseClick(view, position);
        }
    }
}
