/*
 * A comment text view that reads a link color, a link icon and a default color from styled
 * attributes, then passes a formatter built from the link values to the inherited a method. Text
 * handed to a goes through EmojiParser first. Every setText installs a new
 * ClickableSpanMovementMethod that uses the default color for both of its colors.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import app.html.HtmlTextFormatter;

import com.android.common.util.UiThreadUtils;
import com.mention.text.MentionTextView;
import playerui.EmojiParser;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.moments.ClickableSpanMovementMethod;

/**
 * 评论
 */
public class CommentTextView extends MentionTextView {

    private int defaultColor;

    public CommentTextView(Context context) {
        this(context, null);
    }


    public CommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    int linkColor;
    int linkIconRes;

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads styleable indices 0, 1 and 3 (link color, link icon, default color), each with a
        // resource fallback when the attribute is absent; index 2 is not read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleCommentLinkTextView);
        linkColor = a.getColor(0, UiThreadUtils.getColor(R.color.main_color));
        linkIconRes = a.getResourceId(1, R.drawable.link_icon);
        defaultColor = a.getColor(3, getResources().getColor(R.color.praise_item_selector_default));
        a.recycle();
        // Must run after the fields above are set, because the formatter captures their values.
        initLinkMethod();
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The movement method is replaced after every setText, so span clicks keep working
        // whatever text or method was set before.
        this.setMovementMethod(new ClickableSpanMovementMethod(defaultColor, defaultColor));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // No attributes are read in this constructor, so the formatter gets linkColor and
        // linkIconRes at their field default of 0.
        initLinkMethod();
    }

    private void initLinkMethod() {
        a(new HtmlTextFormatter(linkColor, linkIconRes));
    }

    @Override
    public CharSequence a(CharSequence src) {
        // Converts the text to a String before emoji parsing, so spans on the input are not kept;
        // null is passed through as null.
        return super.a(EmojiParser.parseEmoji(getContext(), src == null ? null : src.toString()));
    }
}
