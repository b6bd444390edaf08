/*
 * Does the same conversion as ColorHtmlFormatter, but the tag color comes from the constructor,
 * and the text passes through LinkTextUtil.replaceWithImageLink with the given icon resource
 * before parsing.
 */
package app.html;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.text.TextFormatter;

import com.zensalio.drug.util.LinkTextUtil;

public  class HtmlTextFormatter2 implements TextFormatter {
    private final int linkColor;
    private final int linkIconRes;

    public HtmlTextFormatter2( int linkColor, int linkIconRes) {
        this.linkColor = linkColor;
        this.linkIconRes = linkIconRes;
    }

    @Override
    public Spanned toSpanned(CharSequence text) {
        // The regex tries \r\n before \n and \r, so a Windows line ending becomes one br tag, not
        // two: "a\r\nb" gives "a<br/>b".
        return TextUtils.isEmpty(text)
                ? new SpannableString("")
                : Html.fromHtml(LinkTextUtil.replaceWithImageLink(text.toString().replaceAll("(\\r\\n|\\n|\\r)", "<br/>"),linkIconRes),
                new DrawableImageGetter(),
                new MemberTagHandler(linkColor));
    }
}
