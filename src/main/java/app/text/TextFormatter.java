package app.text;

import android.text.Spanned;

/**
 * Turns a post's or comment's text into the styled text a view shows.
 */
public interface TextFormatter {

    Spanned toSpanned(CharSequence text);

    /**
     * Something that stands in a text as markup, such as a mentioned user.
     */
    interface Formatter {
        CharSequence formatCharSequence();
    }
}
