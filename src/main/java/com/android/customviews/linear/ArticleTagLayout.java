/*
 * Builds a horizontal row with one styled TextView for each tag string. Each view's click handler
 * passes its own tag to the listener stored when the click happens, so the listener can be set
 * before or after setTags.
 */
package com.android.customviews.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

import java.util.List;

/**
 * A row of an article's tags; tapping one tells the listener its name.
 */
public class ArticleTagLayout extends LinearLayout {

    private OnTagClickListener onTagClickListener;

    public ArticleTagLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ArticleTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        // Old tag views are always cleared first, so a null or empty list leaves the row empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // 6 dp in pixels, used as side padding and right margin, with a third of it as vertical
        // padding: at density 2 that is 12 and 4 pixels.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        // The tag is final so the click handler captures the value of that pass through the loop.
        for (final String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tagView.setTextColor(getResources().getColor(R.color.article_tag_text));
            tagView.setBackgroundResource(R.drawable.article_tag_bg);
            tagView.setPadding(gap, gap / 3, gap, gap / 3);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so clicks before any listener is set do
                    // nothing.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each tag, the last included, gets the gap on its right.
            params.rightMargin = gap;
            addView(tagView, params);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
