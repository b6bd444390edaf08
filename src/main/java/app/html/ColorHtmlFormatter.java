/*
 * Turns text that holds HTML markup into styled text. Each line break becomes a br tag, and custom
 * tags go to MemberTagHandler in the app's main color; null or empty input gives an empty span.
 */
package app.html;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.text.TextFormatter;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

public class ColorHtmlFormatter implements TextFormatter {
    @Override public Spanned toSpanned(CharSequence text) {
        return TextUtils.isEmpty(text)
                ? new SpannableString("") :
                Html.fromHtml(text.toString().replaceAll("(\\r\\n|\\n|\\r)", "<br/>"),
                        new DrawableImageGetter(),
                        new MemberTagHandler(UiThreadUtils.getColor(R.color.main_color)));
    }
}
