/*
 * Replaces bracketed names in a message with ImageSpans showing the resource of that name, sized
 * to emojiWidth and emojiHeight when set or to the drawable's own size otherwise.
 */
package playerui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把消息中的 [名称] 换成同名图片资源的表情
 */
public class EmojiParser {
    /**
     * Shared by every call; zero or less means the drawable's intrinsic size is used.
     */
    public static int emojiWidth;
    public static int emojiHeight;

    /**
     * Only letters, digits and underscores between brackets match, so "[a b]" is left alone.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[([a-zA-Z0-9_]+)\\]");

    public static SpannableString parseEmoji(Context context, String text) {
        return parseEmoji(context, text, "drawable");
    }

    /** Each [name] whose resource name exists in defType becomes its image; other text stays. */
    public static SpannableString parseEmoji(Context context, String text, String defType) {
        // A null text yields an empty span rather than an exception.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (context == null || text == null) {
            return spannable;
        }
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), defType, context.getPackageName());
            if (resId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable == null) {
                continue;
            }
            int width = emojiWidth > 0 ? emojiWidth : drawable.getIntrinsicWidth();
            int height = emojiHeight > 0 ? emojiHeight : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
            // The span covers the brackets too, so "[smile]" draws as one image in place of its
            // seven characters.
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
