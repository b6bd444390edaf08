package app.html;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.text.TextFormatter;

import com.zensalio.drug.util.LinkTextUtil;

public  class HtmlTextFormatter2 implements TextFormatter {
    private final int imageMaxWidth;
    private final int fontSize;

    public HtmlTextFormatter2( int imageMaxWidth, int fontSize) {
        this.imageMaxWidth = imageMaxWidth;
        this.fontSize = fontSize;
    }

    @Override
    public Spanned toSpanned(CharSequence text) {
        return TextUtils.isEmpty(text)
                ? new SpannableString("")
                : Html.fromHtml(LinkTextUtil.replaceWithImageLink(text.toString().replaceAll("(\\r\\n|\\n|\\r)", "<br/>"),fontSize),
                new DrawableImageGetter(),
                new MemberTagHandler(imageMaxWidth));
    }
}
