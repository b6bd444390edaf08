/*
 * Reads the ChatInputView styleable attributes once, in obtain, into a value object whose getters
 * supply the input bar's background, icons, margins, text style and padding. Dimension and colour
 * attributes fall back to resource defaults through the inherited getDimension and getColor
 * helpers. Drawable and string attributes stay null when absent. Padding ignores XML and always
 * comes from dimension resources. The inherited context is used later to load the fallback count
 * badge.
 */
package com.calroria.chatinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.zensalio.drug.R;

public class ChatInputViewAttrs extends CollectionFactory {
    private Drawable inputBackground;
    private String hint;
    private String text;
    private Drawable photoIcon;
    private Drawable cameraIcon;
    private Drawable videoIcon;
    private Drawable voiceIcon;
    private Drawable recordIcon;
    private Drawable sendIcon;
    private Drawable fullScreenIcon;
    private Drawable sendCountBackground;
    private Drawable faceIcon;
    private Drawable keyboardIcon;
    private int marginLeft;
    private int marginRight;
    private int hintColor;
    private int maxLines;
    private int textColor;
    private int textSize;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    /**
     * Value for maxLines when the layout does not set that attribute.
     */
    private static final int DEFAULT_MAX_LINES = 4;

    /**
     * The instance is built before any attribute is read because the fallback values come from its
     * own inherited resource helpers. The TypedArray is recycled once every attribute is copied,
     * so no getter touches it afterwards.
     */
    public static ChatInputViewAttrs obtain(Context context, AttributeSet attrs) {
        ChatInputViewAttrs chatInputViewAttrs = new ChatInputViewAttrs(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChatInputView);

        // indices into the ChatInputView styleable
        chatInputViewAttrs.inputBackground = ta.getDrawable(2);
        // Margins and text size are read as pixel sizes; when an attribute is missing, the
        // matching dimension resource supplies the value.
        chatInputViewAttrs.marginLeft = ta.getDimensionPixelSize(0, chatInputViewAttrs.getDimension(R.dimen.aurora_margin_input_left));
        chatInputViewAttrs.marginRight = ta.getDimensionPixelSize(1, chatInputViewAttrs.getDimension(R.dimen.aurora_margin_input_right));
        chatInputViewAttrs.maxLines = ta.getInt(3, DEFAULT_MAX_LINES);
        // hint and text stay null when the layout does not set them.
        chatInputViewAttrs.hint = ta.getString(4);
        chatInputViewAttrs.text = ta.getString(5);
        chatInputViewAttrs.textSize = ta.getDimensionPixelSize(6, chatInputViewAttrs.getDimension(R.dimen.aurora_textsize_input));
        chatInputViewAttrs.textColor = ta.getColor(7, chatInputViewAttrs.getColor(R.color.aurora_text_color_input));
        chatInputViewAttrs.hintColor = ta.getColor(8, chatInputViewAttrs.getColor(R.color.aurora_hint_color_input));
        // Icons are read out of index order. Each absent icon leaves its field null, and only
        // sendCountBackground has a fallback, in its getter.
        chatInputViewAttrs.photoIcon = ta.getDrawable(9);
        chatInputViewAttrs.faceIcon = ta.getDrawable(13);
        chatInputViewAttrs.keyboardIcon = ta.getDrawable(14);
        chatInputViewAttrs.cameraIcon = ta.getDrawable(17);
        chatInputViewAttrs.videoIcon = ta.getDrawable(18);
        chatInputViewAttrs.voiceIcon = ta.getDrawable(15);
        chatInputViewAttrs.recordIcon = ta.getDrawable(16);
        chatInputViewAttrs.sendIcon = ta.getDrawable(10);
        chatInputViewAttrs.fullScreenIcon = ta.getDrawable(11);
        chatInputViewAttrs.sendCountBackground = ta.getDrawable(12);
        // Recycling hands the TypedArray back to the framework, so ta must not be read after this
        // line.
        ta.recycle();

        // Padding is taken from resources only, so no XML attribute can change it.
        chatInputViewAttrs.paddingLeft = chatInputViewAttrs.getDimension(R.dimen.aurora_padding_input_left);
        chatInputViewAttrs.paddingRight = chatInputViewAttrs.getDimension(R.dimen.aurora_padding_input_right);
        chatInputViewAttrs.paddingTop = chatInputViewAttrs.getDimension(R.dimen.aurora_padding_input_top);
        chatInputViewAttrs.paddingBottom = chatInputViewAttrs.getDimension(R.dimen.aurora_padding_input_bottom);

        return chatInputViewAttrs;
    }

    /**
     * Private so that instances come only from obtain, which fills every field.
     */
    private ChatInputViewAttrs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public Drawable getFaceIcon() {
        return faceIcon;
    }

    public Drawable getKeyboardIcon() {
        return keyboardIcon;
    }


    public Drawable getInputBackground() {
        return inputBackground;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getHint() {
        return hint;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getHintColor() {
        return hintColor;
    }

    public Drawable getPhotoIcon() {
        return photoIcon;
    }

    public Drawable getCameraIcon() {
        return cameraIcon;
    }

    public Drawable getVideoIcon() {
        return videoIcon;
    }

    public Drawable getVoiceIcon() {
        return voiceIcon;
    }

    public Drawable getRecordIcon() {
        return recordIcon;
    }

    public Drawable getFullScreenIcon() {
        return fullScreenIcon;
    }

    public Drawable getSendIcon() {
        return sendIcon;
    }

    /**
     * When the attribute was absent, the default badge is loaded from the context on every call
     * rather than stored in the field.
     */
    public Drawable getSendCountBackground() {
        if (sendCountBackground == null) {
            return ContextCompat.getDrawable(context, R.drawable.aurora_menuitem_send_count_bg);
        }
        return sendCountBackground;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
