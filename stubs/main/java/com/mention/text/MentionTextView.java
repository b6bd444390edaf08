// Stand-in for the mention text view library (not served): a TextView that runs its text through a formatter.
package com.mention.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.text.TextFormatter;

public class MentionTextView extends TextView {

    private TextFormatter formatter;
    private CharSequence original;

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Sets the formatter that later texts go through. */
    public void a(TextFormatter formatter) {
        this.formatter = formatter;
    }

    /** The text as shown: formatted when a formatter is set. */
    public CharSequence a(CharSequence content) {
        if (formatter == null || content == null) {
            return content;
        }
        return formatter.toSpanned(content);
    }

    /** The text last set, before formatting. */
    public CharSequence a() {
        return original == null ? "" : original;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        original = text;
        super.setText(a(text), type);
    }
}
