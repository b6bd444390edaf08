/*
 * A mention-aware text view for circle comments that runs content through EmojiParser and gives
 * links a configurable color and icon. Each constructor reads the color and icon from the view's
 * styled attributes and then hands a formatter built from them to a. Every setText call attaches a
 * fresh LinkTouchListener, and content passed to a is emoji-parsed before the parent gets it.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

import app.html.HtmlTextFormatter2;
import app.html.LinkTouchListener;

import com.android.common.util.UiThreadUtils;
import com.mention.text.MentionTextView;
import playerui.EmojiParser;
import com.zensalio.drug.R;

public class CircleCommentLinkTextView extends MentionTextView {

    /**
     * Link color passed to the formatter; it is fixed after construction because initLinks reads
     * it only once.
     */
    int linkColor;
    int linkIconRes;

    public CircleCommentLinkTextView(Context context) {
        this(context, null);
    }

    public CircleCommentLinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCommentLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.CircleCommentLinkTextView);
        // Attribute index 0 supplies the link color, falling back to the app's main color when the
        // attribute is unset.
        linkColor = array.getColor(
                0,
                UiThreadUtils.getColor(R.color.main_color));
        // Index 1 supplies the icon resource and defaults to link_icon.
        linkIconRes = array.getResourceId(1, R.drawable.link_icon);
        // Recycling hands the array back to the framework, so it must not be read afterwards.
        // initLinks runs after both values are stored because it reads them.
        array.recycle();
        initLinks();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleCommentLinkTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // These are the same attribute reads as in the three-argument constructor, so a change to
        // the defaults must be made in both places.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleCommentLinkTextView);
        linkColor = array.getColor(0, UiThreadUtils.getColor(R.color.main_color));
        linkIconRes = array.getResourceId(1, R.drawable.link_icon);
        array.recycle();
        initLinks();
    }

    /**
     * 设置可跳转的url链接
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // A new listener is set after every text change and replaces any touch listener set
        // before.
        setOnTouchListener(new LinkTouchListener());
    }

    /**
     * 初始化图标链接
     */
    private void initLinks() {
        a(new HtmlTextFormatter2(linkColor, linkIconRes));
    }


    /**
     * 此处先做转换处理,再交给父类
     *
     * @param content 内容字符串
     */
    @Override
    public CharSequence a(CharSequence content) {
        // A null content is passed to the parser as null rather than turned into the string
        // "null".
        return super.a(EmojiParser.parseEmoji(getContext(), content == null ? null : content.toString()));
    }
}
