/*
 * Long-press handler for one comment row. It forwards the TextView and row position to the list
 * view's long-click listener and returns that listener's answer.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.view.View;
import android.widget.TextView;

class CommentLongClickListener implements View.OnLongClickListener {

    final CommentListView listView;
    final int position;

    CommentLongClickListener(CommentListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listView.longClickListener != null) {
            return listView.longClickListener.onCommentLongClick((TextView) v, position);
        }
        // With no listener set it returns false, leaving the long press unconsumed.
        return false;
    }
}
