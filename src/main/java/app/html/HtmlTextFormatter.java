/*
 * Turns raw feed text into styled Spanned text. Line breaks become br tags, LinkTextUtil then
 * rewrites links with styleId, and Html.fromHtml parses the result with DrawableImageGetter and a
 * ColoredMemberTagHandler that uses linkColor.
 */
package app.html;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.text.TextFormatter;

import com.zensalio.drug.util.LinkTextUtil;

public class HtmlTextFormatter implements TextFormatter {

    private final int linkColor;
    private final int styleId;

    public HtmlTextFormatter(int linkColor, int styleId) {
        this.linkColor = linkColor;
        this.styleId = styleId;
    }

    @Override
    public Spanned toSpanned(CharSequence text) {

        // Null or empty input returns an empty SpannableString, so callers never receive null.
        if(TextUtils.isEmpty(text)){
            return new SpannableString("");
        }
        // Html.fromHtml would fold raw line breaks into spaces. Putting CRLF first in the
        // alternation makes "a\r\nb" become one break, "a<br/>b", not two.
        String weiboText = text.toString().replaceAll("(\\r\\n|\\n|\\r)", "<br/>");
        String result = LinkTextUtil.replaceWithImageLink(weiboText, styleId);
        return Html.fromHtml(result, new DrawableImageGetter(), new ColoredMemberTagHandler(linkColor));
    }
}
