package com.android.customviews.textview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text shown in at most a few lines until expanded; toggle() expands and collapses it and tells
 * the listener.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 5;

    private boolean expanded;
    private OnExpandListener onExpandListener;

    public ExpandableTextView(Context context) {
        super(context);
        setMaxLines(COLLAPSED_LINES);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
    }

    /**
     * Whether the text needs more lines than the collapsed view shows; known once laid out.
     */
    public boolean isExpandable() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        return lines > COLLAPSED_LINES || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }

    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (onExpandListener != null) {
            if (expanded) {
                onExpandListener.onExpand(this);
            } else {
                onExpandListener.onCollapse(this);
            }
        }
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }
}
