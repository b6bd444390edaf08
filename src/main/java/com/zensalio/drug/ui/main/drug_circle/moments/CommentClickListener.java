/*
 * Click handler for one comment row. It forwards the tapped TextView and the row position to the
 * list view's click listener, if one is set when the click happens.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.view.View;
import android.widget.TextView;

class CommentClickListener implements View.OnClickListener {

    final CommentListView listView;
    final int position;

    CommentClickListener(CommentListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listView.clickListener != null) {
            // The cast holds because CommentListView attaches this handler to the comment
            // TextView.
            listView.clickListener.onCommentClick((TextView) v, position);
        }
    }
}
