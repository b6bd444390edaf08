/*
 * Truncates text that runs past the max line count or the padded measured height and appends an
 * ellipsis, and after each layout reports whether the last laid-out line was ellipsized. onMeasure
 * checks the superclass's layout against maxLines, which is cached by setMaxLines, and against the
 * available height. When either limit is exceeded, truncateText cuts the string from a() at the
 * end of the last visible line, trims further if the ellipsis will not fit, and calls setText;
 * setText requests another layout when the width was measured EXACTLY. layout then recomputes
 * ellipsized and notifies every registered listener, even if the value has not changed.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 文本超出最大行数或高度时，截断并在末尾显示“...”
 */
public class ExpandableCircleMomentTextview extends CircleCommentLinkTextView {
  /**
   * truncateText always appends this constant, while ellipsisText is only used to size the space
   * reserved for it.
   */
  private static final String ELLIPSIS = "...";

  public static interface EllipsizeListener {
    void onEllipsizeChanged(boolean ellipsized);
  }

  /**
   * Duplicates are allowed, so a listener added twice is notified twice, and removeListener drops
   * only one occurrence.
   */
  private final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();
  /**
   * Recomputed on every layout pass from the last line's ellipsis count.
   */
  private boolean ellipsized = false;
  private CharSequence ellipsisText; // 要显示的“...”字符串
  /**
   * Stays false until the first measure, so setText calls before then request no extra layout.
   */
  private boolean exactlyMeasured; // 精确的宽度控制值是MeasureSpec.EXACTLY
  /**
   * Stays 0 until setMaxLines is called, and hasMoreLines treats 0 or less as no line limit.
   */
  private int maxLines;

  public ExpandableCircleMomentTextview(Context context) {
    this(context, null);
  }

  public ExpandableCircleMomentTextview(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableCircleMomentTextview(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initEllipsis(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ExpandableCircleMomentTextview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initEllipsis(context, attrs);
  }
  
  /**
   * 添加收缩监听
   */
  public void addListener(EllipsizeListener listener) {
    if (listener == null) {
      throw new NullPointerException();
    }
    listeners.add(listener);
  }
  
  /**
   * 移除收缩监听
   */
  public void removeListener(EllipsizeListener listener) {
    listeners.remove(listener);
  }
  
  /**
   * 是否已经收缩
   */
  public boolean isEllipsized() {
    return ellipsized;
  }
  
  /**
   * 布局后根据最后一行是否带省略判断是否已收缩，并通知所有监听
   */
  @Override
  public void layout(int l, int t, int r, int b) {
    super.layout(l, t, r, b);

    // Reset on every pass, so a view that no longer truncates stops reporting true.
    ellipsized = false;
    if (getLayout() != null) {
      int layoutLine = getLayout().getLineCount();
      if(layoutLine > 0){
        // Counts only ellipsis the Layout applied itself; the "..." that truncateText appends is
        // ordinary text.
        if (getLayout().getEllipsisCount(layoutLine-1) > 0) {
          ellipsized = true;
        }
      }
    }

    // The list is iterated directly, so a callback must not add or remove listeners.
    for (EllipsizeListener listener : listeners) {
      listener.onEllipsizeChanged(ellipsized);
    }
  }
  
  /**
   * 初始化ellipsisText 要显示的“...”字符串
   */
  private void initEllipsis(Context context, AttributeSet attrs) {
    // 分析有关“...”的自定义属性
    if (null != attrs) {
      final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView);
      // Null when the attribute is unset, which falls through to the default below.
      ellipsisText = typedArray.getText(0);
      typedArray.recycle();
    }

    // 设置默认值
    if (null == ellipsisText) {
      ellipsisText = ELLIPSIS;
    }
  }
  
  /**
   * 缓存最大行数
   */
  @Override
  public void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    this.maxLines = maxLines;
  }
  
  /**
   * 判断宽度控制是否为精确
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Records the width mode from the spec this view was given, for setText to use later.
    this.exactlyMeasured = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY);

    /*
     * 测量之后检查文本是否超过最大行数或高度，超过则截断。
     */
    final Layout layout = getLayout();

    if (null != layout) {
      if (hasMoreLines(layout) || exceedsHeight(layout)) {
        // Truncation calls setText from inside measurement, which can trigger another measure;
        // that pass stops once the text fits.
        truncateText(layout);
      }
    }
  }

  /**
   * 当文本即将改变时，告诉TextView重新测量自己
   */
  @Override
  public void setText(final CharSequence text, final BufferType type) {
    super.setText(text, type);

    // re-measure itself
    if (exactlyMeasured) {
      requestLayout();
    }
  }
  
  /**
   * 检查文本是否超过最大行数
   */
  private boolean hasMoreLines(Layout layout) {
    // With maxLines 3, a 5-line layout returns true; with maxLines 0, it always returns false.
    return layout.getLineCount() > maxLines && maxLines > 0;
  }
  
  /**
   * 检查文本高度是否超过TextView
   */
  private boolean exceedsHeight(Layout layout) {
    final int availableHeight = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
    return layout.getHeight() > availableHeight;
  }
  
  /**
   * 截取文本
   */
  private void truncateText(Layout layout) {

    final CharSequence displayed = getText();

    final int visibleLineCount = findVisibleLineCount(layout);

    // Character offset where the last visible line ends in the displayed text.
    final int lineEnd = layout.getLineEnd(visibleLineCount - 1);

    final String fullText = a().toString();

    // keep the visible start part of fullText
    final int tailingAt = fullText.length() - displayed.length() + lineEnd;
    String newTruncatedText = fullText.substring(0, tailingAt);

    final int availableWidth = (layout.getWidth() - getPaddingLeft() - getPaddingRight());
    // The +1 rounds up the fractional width so the ellipsis is not clipped.
    final int ellipsisWidth = (int) Layout.getDesiredWidth(ellipsisText, getPaint()) + 1;
    final int currentLineWidth = (int) layout.getLineWidth(visibleLineCount - 1);

    if (currentLineWidth + ellipsisWidth > availableWidth) {
      // 末行放不下省略号时，从末尾再裁掉一部分
      final int offset = computeTrimOffset(currentLineWidth + ellipsisWidth - availableWidth, newTruncatedText);

      newTruncatedText = fullText.substring(0, tailingAt - offset);
    } else {
      newTruncatedText = fullText.substring(0, tailingAt + 0);
    }

    // Drops one trailing line break, checking \r\n first so both characters go, so that the
    // ellipsis does not start a new line.
    final boolean endInRNX = newTruncatedText.endsWith("\r\n");
    final boolean endInNX = newTruncatedText.endsWith("\n");
    final boolean endInRX = newTruncatedText.endsWith("\r");
    if (endInRNX) {
      newTruncatedText = newTruncatedText.substring(0, newTruncatedText.length() - 2);
    } else if (endInNX || endInRX) {
      newTruncatedText = newTruncatedText.substring(0, newTruncatedText.length() - 1);
    }

    newTruncatedText += ELLIPSIS;

    // Goes through the setText override, so an exactly measured view lays out again with the
    // shortened text.
    setText(newTruncatedText);
  }
  
  /**
   * 找到可见行数
   */
  private int findVisibleLineCount(Layout layout) {
    final int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    for (int line = 0; line < layout.getLineCount(); line++) {
      final int lineBottom = layout.getLineBottom(line);
      // Returns the index of the first line whose bottom passes the height, which is also the
      // number of lines that fit: with height 100 and line bottoms 40, 80 and 120 it returns 2.
      if (availableHeight < lineBottom) {
        return line;
      }
    }
    return layout.getLineCount();
  }
  
  /**
   * 计算要抵消的文本字符
   */
  private int computeTrimOffset(final int offsetPx, CharSequence text) {
    if (TextUtils.isEmpty(text)) {
      return 0;
    }

    final List<Range<Integer>> spanRanges = collectSpans(text);

    final String textString = text.toString();

    // use codePoints to count with UNICODE
    int codePointCount = textString.codePointCount(0, text.length());
    int offset = 0;
    // Drops one code point at a time from the end and measures the dropped tail, stopping once
    // that tail is at least offsetPx wide.
    while (codePointCount > 0 && offsetPx > offset) {
      codePointCount--;
      int offsetAt = textString.offsetByCodePoints(0, codePointCount);

      // remove the tailing part of a span if it must
      final Range<Integer> targetSpanRange = findSpanContaining(spanRanges, offsetAt);
      if (null != targetSpanRange) {
        // A cut that lands inside a span moves back to the span's start, so the whole span is
        // dropped.
        offsetAt = targetSpanRange.getLower();
        codePointCount = textString.codePointCount(0, offsetAt);
      }

      offset = (int) Layout.getDesiredWidth(text.subSequence(offsetAt, text.length()), getPaint());
    }

    // Returns the number of chars to remove: for "abcdef", if the tail "ef" already covers the
    // overflow, codePointCount is 4 and the result is 2.
    return text.length() - textString.offsetByCodePoints(0, codePointCount);
  }
  
  /**
   * 搜索文本偏移量是否包含在给定的所有将跨越的范围中。 如果是，请返回该范围。
   */
  private Range<Integer> findSpanContaining(final List<Range<Integer>> spanRanges, final int offset) {
    if (null == spanRanges || spanRanges.isEmpty()) {
      return null;
    }
    for (final Range<Integer> range : spanRanges) {
      if (range.contains(offset)) {
        return range;
      }
    }
    return null;
  }
  
  /**
   * 收集文本中所有span的范围。
   */
  private List<Range<Integer>> collectSpans(CharSequence text) {
    final SpannableStringBuilder sb = SpannableStringBuilder.valueOf(text);
    final CharacterStyle[] spans = sb.getSpans(0, sb.length(), CharacterStyle.class);

    // An empty immutable list when there are no spans; callers only read from it.
    List<Range<Integer>> spanRanges = Collections.emptyList();
    if (null != spans && spans.length != 0) {
      spanRanges = new ArrayList<Range<Integer>>();
      for (CharacterStyle span : spans) {
        // Span start is inclusive and span end exclusive, matching Range.contains.
        final Range<Integer> spanRange = new Range(sb.getSpanStart(span), sb.getSpanEnd(span));
        spanRanges.add(spanRange);
      }
    }

    return spanRanges;
  }

  /**
   * 设置收缩文本
   */
  public void setEllipsisText(CharSequence text) {
    // Does not request a layout; the new value only affects the next truncation.
    this.ellipsisText = text;
  }


  /**
   *
   * @param <T> 范围表现。
   */
  public static final class Range<T extends Comparable<? super T>> {
    private final T lower;
    private final T upper;

    public Range(final T lower, final T upper) {
      this.lower = lower;
      this.upper = upper;
      // Fields are assigned before the check, and a null lower throws a NullPointerException from
      // compareTo.
      if (lower.compareTo(upper) > 0) {
        throw new IllegalArgumentException("lower must be less than or equal to upper");
      }
    }

    public T getLower() {
      return lower;
    }

    public T getUpper() {
      return upper;
    }

    public boolean contains(final T value) {
      // Half-open range: Range(2, 5) contains 2, 3 and 4 but not 5.
      return value.compareTo(lower) >= 0 && value.compareTo(upper) < 0;
    }
  }

}
