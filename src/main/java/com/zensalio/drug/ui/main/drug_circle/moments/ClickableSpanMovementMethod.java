/*
 * Handles touches on text with clickable spans. On press it finds the span under the finger,
 * selects its range and lays a highlight background over it; on release it runs that span's
 * onClick and clears the highlight and selection. State from the press, meaning the spans found
 * and the highlight span, lives in fields read by the following release or cancel, so one instance
 * tracks one touch sequence at a time. Every event is finally passed to Touch for scrolling.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

/**
 * 圈子列表评论点赞样式
 */
public class ClickableSpanMovementMethod extends BaseMovementMethod {
    public final String	tag = ClickableSpanMovementMethod.class.getSimpleName();
    // 默认颜色信息
    private static final int transparentColorRes = R.color.transparent;
    /**
     * Resource ids resolved to color values in the constructors. The transparent id is also passed
     * directly to setBackgroundResource on release and on cancel.
     */
    private static final int clickableColorRes = R.color.default_clickable_color;

    // 是否允许选区
    private boolean selectionEnabled = true;

    // 背景颜色
    private int backgroundColor;
    // 文字点击的颜色
    private int highlightColor;

    // A CharacterStyle that applies a solid color as a span in the text
    // it is applied to.
    private BackgroundColorSpan		highlightSpan;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so a press must come before the release that uses
     * it.
     */
    private ClickableSpan[]		    clickableSpans;

    /**
     * Defaults are a transparent background and the default clickable color for the highlight.
     */
    public ClickableSpanMovementMethod() {
        this.backgroundColor = UiThreadUtils.getColor(transparentColorRes);
        this.highlightColor = UiThreadUtils.getColor(clickableColorRes);
    }

    /**
     * @param highlightColor : the background color displayed when the clickable span is touched.
     */
    public ClickableSpanMovementMethod(int highlightColor) {
        // Only the highlight is supplied, so the background falls back to transparent.
        this.highlightColor = highlightColor;

        this.backgroundColor = UiThreadUtils.getColor(transparentColorRes);
    }

    /**
     * @param highlightColor : the background color displayed when the clickable span is touched.
     * @param backgroundColor : background color
     */
    public ClickableSpanMovementMethod(int highlightColor, int backgroundColor) {
        // Both arguments are resolved color values, not resource ids, because they feed
        // BackgroundColorSpan and setBackgroundColor.
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public boolean getSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Private, so only touch handling changes it. getSelectionEnabled reports whether the last
     * press missed every clickable span.
     */
    private void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Pointer and cancel actions match none of the first three checks and land in the final
        // branch, which clears the highlight.
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int padLeft = widget.getTotalPaddingLeft();
            int padTop = widget.getTotalPaddingTop();

            // Converts the touch point to layout coordinates by subtracting the padding and adding
            // the scroll. For example, a tap at x=50 with 10 px left padding and a horizontal
            // scroll of 5 gives 50-10+5 = 45.
            int offsetX = (int) event.getX() - padLeft;
            int offsetY = (int) event.getY() - padTop;

            int scrollX = offsetX + widget.getScrollX();
            int scrollY = offsetY + widget.getScrollY();

            Layout layout = widget.getLayout();
            // Finds the line under the vertical position, then the character offset nearest the
            // horizontal position on that line.
            int line = layout.getLineForVertical(scrollY);
            int off = layout.getOffsetForHorizontal(line, scrollX);

            // Gets the spans covering that single offset. When several overlap, only the first one
            // returned is used below.
            clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            // 判定点击的是否为文字，如果是，则进行一个处理
            // 这个地方的颜色在需要的时候，是可以进行调整的。
            if(clickableSpans.length > 0) {
                setSelectionEnabled(false);
                // Selecting the span's range and painting highlightColor behind it gives press
                // feedback. The highlight span is kept so the release or cancel can remove it.
                Selection.setSelection(buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]));
                highlightSpan = new BackgroundColorSpan(highlightColor);
                buffer.setSpan(highlightSpan,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // A press outside any clickable span adds no highlight; instead the whole widget
                // gets the background color.
                setSelectionEnabled(true);
                // 用于不能被点击的情况的TextView的背景色，如果有需要也是可以针对这个地方进行调整的。
                widget.setBackgroundColor(backgroundColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // The span fires on release rather than on press, using the spans found by the
            // matching ACTION_DOWN.
            if(clickableSpans.length > 0) {
                clickableSpans[0].onClick(widget);
                if(highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            // Selection and background are reset whether or not a span was clicked.
            Selection.removeSelection(buffer);
            // 用于不能被点击的情况的TextView的背景色，也就是点击效果，如果有需要也是可以针对这个地方进行调整的。
            widget.setBackgroundResource(transparentColorRes);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // do nothing while the drag moves.
        } else {
            // Cancel and other actions undo the press highlight without calling onClick.
            if(highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            // 用于不能被点击的情况的TextView的背景色，也就是点击效果，如果有需要也是可以针对这个地方进行调整的。
            widget.setBackgroundResource(transparentColorRes);
        }
        // Every action is delegated to Touch so scrolling still works, and its result becomes this
        // method's return value.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
