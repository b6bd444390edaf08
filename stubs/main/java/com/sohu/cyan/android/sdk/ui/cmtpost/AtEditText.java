// Stand-in for the Sohu Cyan comment SDK (not served): a text box where "@someone" mentions are inserted and sent as <member> tags.
package com.sohu.cyan.android.sdk.ui.cmtpost;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zensalio.api.model.CircleUserBean;

public class AtEditText extends EditText {

    /** Marks the "@name" text of one mentioned user. */
    static final class Mention {
        final String id;

        Mention(String id) {
            this.id = id;
        }
    }

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text as typed, mentions as their plain "@name". */
    public CharSequence getPlainText() {
        return getText().toString();
    }

    /** Inserts "@name " for the user at the cursor. */
    public void a(CircleUserBean user) {
        if (user == null) {
            return;
        }
        String mention = "@" + user.name;
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, mention + " ");
        text.setSpan(new Mention(user.id), start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + mention.length() + 1);
    }

    /** The text to send: each mention still intact becomes <member id="...">@name</member>. */
    public CharSequence a() {
        Editable text = getText();
        Mention[] mentions = text.getSpans(0, text.length(), Mention.class);
        java.util.Arrays.sort(mentions, (x, y) -> text.getSpanStart(x) - text.getSpanStart(y));
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (Mention m : mentions) {
            int start = text.getSpanStart(m);
            int end = text.getSpanEnd(m);
            if (start < pos || end <= start) {
                continue;
            }
            out.append(text, pos, start)
                    .append("<member id=\"").append(m.id).append("\">")
                    .append(text, start, end)
                    .append("</member>");
            pos = end;
        }
        return out.append(text, pos, text.length());
    }
}
