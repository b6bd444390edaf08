/*
 * Lays out a horizontally scrolling row of TextView tabs and draws a selection indicator (line,
 * triangle or rounded rect) plus a bottom underline under them. Styling comes from XML attributes
 * read in readAttributes or from setters. Tabs are built from a title list by setTabTitles, or
 * from a pager adapter's page titles by setupWithViewPager. Clicks and pager callbacks update
 * selectedPosition, scrollOffset and lastSelectedPosition, which onDraw reads through
 * getSelectedTabBounds to place the indicator and slide it between adjacent tabs during a swipe.
 * Per-position drawables are read only while tabs are built, so they must be added before that.
 */
package com.android.filter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.pelroza.android.filter.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The scroll view holds a single LinearLayoutCompat child (tabContainer) whose children are the
 * tabs, one TextView per position, so child index equals tab index throughout.
 */
public class TabIndicator extends HorizontalScrollView {
  /**
   * Values for tabMode; onDraw switches on them, and any other value draws no indicator but still
   * draws the underline.
   */
  public static final int MODE_LINE = 0;
  public static final int MODE_TRIANGLE = 1;
  public static final int MODE_RECT = 2;

  public static final int LINE_STYLE_NORMAL = 0;
  public static final int LINE_STYLE_INSET = 1;

  public static final int TRIANGLE_STYLE_FILL = 0;
  public static final int TRIANGLE_STYLE_STROKE = 1;

  public static final int RECT_STYLE_FILL = 0;
  public static final int RECT_STYLE_STROKE = 1;

  ///////////////////////////////////////////////////////////////////////////
  // view & Layout
  ///////////////////////////////////////////////////////////////////////////

  //Tab Style
  private float paddingLeft = 8;
  /**
   * The four tab paddings are pixel values after readAttributes; addTab applies them to each tab,
   * and the line and rect indicators use them to inset themselves.
   */
  private float paddingRight = 8;
  private float paddingTop = 8;
  private float paddingBottom = 8;
  private ColorStateList textColor;
  private float textSize = 13;
  private boolean textBold = false;
  private int tabBackgroundResId = 0;
  private int containerBackgroundResId = 0;

  //drawables around the text of each tab, with a normal and a selected state
  List<StateListDrawable> leftDrawables;
  /**
   * Each list is indexed by tab position; a tab gets a drawable on a side only when that side's
   * list has an entry at its index.
   */
  List<StateListDrawable> topDrawables;
  List<StateListDrawable> rightDrawables;
  List<StateListDrawable> bottomDrawables;

  //VisibleTabCount ,default -1 = not have VisibleTabCount and than 0 == has
  private int visibleTabCount = -1;
  /**
   * Only this flag changes layout: when true, tabs drop horizontal padding and share the width
   * equally by weight, whatever the count value is.
   */
  private boolean hasVisibleTabCount = false;

  //TabContainer underLine [tiUnderLine]
  private float underlineHeight = 1;
  /**
   * Colors here and below are packed ARGB ints; the triangle and rect colors default to 0, which
   * is fully transparent.
   */
  private int underlineColor = 0xFF3990F1;

  //indicator mode .default triangle.
  private int tabMode = MODE_TRIANGLE;

  //indicator Line [lineHeight & color & style] Style
  private float lineHeight = 3;
  /**
   * lineHeight also sets each tab's bottom margin in createTabLayoutParams, so it affects layout
   * in every mode, not just MODE_LINE.
   */
  private int lineColor = 0xFF3990F1;
  private int lineStyle = LINE_STYLE_NORMAL;

  //indicator Triangle [height  width color style]Style
  private float triangleHeight = 8;
  /**
   * triangleWidth is the full base width; the base is centered on the selected tab, so it is
   * independent of the tab's width.
   */
  private float triangleWidth = 20;
  private int triangleColor = 0;
  private int triangleStyle = TRIANGLE_STYLE_FILL;
  private float triangleStrokeWidth = 2;

  //indicator Rect [color radius style strokeColor  strokeWidth]Style
  private int rectColor = 0;
  /**
   * rectRadius is both the corner radius and the amount, half on each side, by which the rect
   * grows beyond the tab bounds.
   */
  private float rectRadius = 2;
  private int rectStyle = RECT_STYLE_FILL;
  private int rectStrokeColor = 0;
  private float rectStrokeWidth = 1;

  //padding between the text and its compound drawable
  private int drawablePadding = 0;

  ///////////////////////////////////////////////////////////////////////////
  //draw
  ///////////////////////////////////////////////////////////////////////////
  private Paint paint;
  /**
   * Paint is reset at the start of each indicator and underline draw, since the modes set
   * different styles and colors on it; the path and drawable are created on first use and reused
   * across frames.
   */
  private Path trianglePath;
  private GradientDrawable rectDrawable;

  ///////////////////////////////////////////////////////////////////////////
  // Tab
  ///////////////////////////////////////////////////////////////////////////
  private LinearLayoutCompat tabContainer; //every tab container
  /**
   * tabCount is set from the adapter or the title list and bounds both the tab loop and the check
   * for a next tab to slide toward.
   */
  private List<CharSequence> tabTitles; //tab titles
  private int tabCount; //tab size

  ///////////////////////////////////////////////////////////////////////////
  // size
  ///////////////////////////////////////////////////////////////////////////
  private int containerWidth;
  /**
   * Cached by onMeasure and used by all indicator and underline drawing as the bottom edge and
   * full width.
   */
  private int containerHeight;

  ///////////////////////////////////////////////////////////////////////////
  // indicator
  ///////////////////////////////////////////////////////////////////////////
  private float scrollOffset = 0f;
  /**
   * scrollOffset is the pager's fractional swipe progress in [0, 1) toward the page after
   * selectedPosition; selectedPosition is the page at the left of the swipe. lastSelectedPosition
   * starts at -1, so the first click on any tab counts as a selection, not a reselection.
   */
  private int selectedPosition = 0;
  private int lastSelectedPosition = -1;

  private ViewPagerFixed viewPager;
  private PageChangeListener pageChangeListener;

  private List<OnTabSelectListener> onTabSelectListeners = new LinkedList<>();
  private List<OnTabReselectListener> onTabReselectListeners = new LinkedList<>();

  public interface OnTabSelectListener {
    public void onSelected(View v, int position);
  }

  public interface OnTabReselectListener {
    public void onReselected(View v, int position);
  }

  public TabIndicator(Context context) {
    this(context, null);
  }

  public TabIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Attributes must be read before initView, because initView applies containerBackgroundResId to
   * the new container.
   */
  public TabIndicator(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) public TabIndicator(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    // Fill-viewport stretches the container to at least this view's width, which lets weighted
    // tabs fill it; will-not-draw is cleared so onDraw runs and can paint the indicator.
    setFillViewport(true);
    setWillNotDraw(false);
    setHorizontalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(false);

    paint = new Paint();

    tabContainer = new LinearLayoutCompat(context, attrs);

    tabContainer.setId(R.id.tab_indicator);
    tabContainer.setOrientation(LinearLayoutCompat.HORIZONTAL);
    tabContainer.setGravity(Gravity.CENTER);
    // With the default id 0, setBackgroundResource clears the container background.
    tabContainer.setBackgroundResource(containerBackgroundResId);
    addView(tabContainer);
  }

  /**
   * Each default is the field's dp value converted with dpToPx, so an omitted dimension attribute
   * yields whole pixels; for example textSize 13 at density 2.0 becomes 26 px.
   */
  private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray array =
        context.obtainStyledAttributes(attrs, R.styleable.TabIndicator, defStyleAttr, 0);

    paddingLeft =
        array.getDimension(R.styleable.TabIndicator_tiTabPaddingLeft, dpToPx(paddingLeft));
    paddingTop = array.getDimension(R.styleable.TabIndicator_tiTabPaddingTop, dpToPx(paddingTop));
    paddingRight =
        array.getDimension(R.styleable.TabIndicator_tiTabPaddingRight, dpToPx(paddingRight));
    paddingBottom =
        array.getDimension(R.styleable.TabIndicator_tiTabPaddingBottom, dpToPx(paddingBottom));

    tabBackgroundResId =
        array.getResourceId(R.styleable.TabIndicator_tiTabBackground, tabBackgroundResId);
    containerBackgroundResId = array.getResourceId(R.styleable.TabIndicator_tiContainerBackground,
        containerBackgroundResId);

    // No default here: textColor stays null when the attribute is absent, and addTab then falls
    // back to black.
    textColor = array.getColorStateList(R.styleable.TabIndicator_tiTabTextColor);

    textSize = array.getDimension(R.styleable.TabIndicator_tiTabTextSize, dpToPx(textSize));
    textBold = array.getBoolean(R.styleable.TabIndicator_tiTabTextBlod, textBold);

    underlineHeight = array.getDimension(R.styleable.TabIndicator_tiUnderLineHeight,
        dpToPx(underlineHeight));
    underlineColor = array.getColor(R.styleable.TabIndicator_tiUnderLineColor, underlineColor);
    tabMode = array.getInt(R.styleable.TabIndicator_tiTabMode, tabMode);
    visibleTabCount =
        array.getInt(R.styleable.TabIndicator_tiVisibleTabCount, visibleTabCount);

    // Any value other than -1 turns on equal-width tabs, including 0.
    if (visibleTabCount != -1) {
      hasVisibleTabCount = true;
    }

    lineHeight = array.getDimension(R.styleable.TabIndicator_tiLineHeight, dpToPx(lineHeight));

    lineColor = array.getColor(R.styleable.TabIndicator_tiLineColor, lineColor);
    lineStyle = array.getInt(R.styleable.TabIndicator_tiLineStyle, lineStyle);

    triangleHeight = array.getDimension(R.styleable.TabIndicator_tiTriangleHeight,
        dpToPx(triangleHeight));
    triangleWidth =
        array.getDimension(R.styleable.TabIndicator_tiTriangleWidth, dpToPx(triangleWidth));
    triangleColor = array.getColor(R.styleable.TabIndicator_tiTriangleColor, triangleColor);
    triangleStyle = array.getInt(R.styleable.TabIndicator_tiTriangleStyle, triangleStyle);
    triangleStrokeWidth = array.getDimension(R.styleable.TabIndicator_tiTriangleStrokeWidth,
            dpToPx(triangleStrokeWidth));

    rectColor = array.getColor(R.styleable.TabIndicator_tiRectColor, rectColor);
    rectRadius = array.getDimension(R.styleable.TabIndicator_tiRectRadius, dpToPx(rectRadius));
    rectStyle = array.getInt(R.styleable.TabIndicator_tiRectStyle, rectStyle);
    rectStrokeWidth =
        array.getDimension(R.styleable.TabIndicator_tiRectStrokeWidth, dpToPx(rectStrokeWidth));
    rectStrokeColor = array.getColor(R.styleable.TabIndicator_tiRectStrokeColor, rectStrokeColor);

    // Read as a raw integer rather than a dimension, so it is used as pixels without density
    // scaling.
    drawablePadding = array.getInt(R.styleable.TabIndicator_tiDrawablePaddding, drawablePadding);

    array.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // After the scroll view measures its child, the container's measured size is cached for
    // drawing; the fill-viewport setting means its width is at least this view's width.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    containerHeight = tabContainer.getMeasuredHeight();
    containerWidth = tabContainer.getMeasuredWidth();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The indicator is drawn before the underline, so where they overlap the underline paints on
    // top.
    switch (tabMode) {
      case MODE_LINE:
        drawLineIndicator(canvas);
        break;
      case MODE_TRIANGLE:
        drawTriangleIndicator(canvas);
        break;
      case MODE_RECT:
        drawRectIndicator(canvas);
        break;
    }

    drawUnderline(canvas);
  }

  ///////////////////////////////////////////////////////////////////////////
  // draw indicator
  ///////////////////////////////////////////////////////////////////////////

  private void drawLineIndicator(Canvas canvas) {
    // bounds is null when there is no tab at selectedPosition or it has not been laid out yet, and
    // then nothing is drawn.
    float[] bounds = getSelectedTabBounds();

    if (bounds != null) {
      float left = bounds[0];
      float right = bounds[2];

      paint.reset();
      paint.setAntiAlias(true);
      paint.setColor(lineColor);

      // The inset style narrows the line to the tab's text area by removing the horizontal tab
      // padding from each end.
      if (lineStyle == LINE_STYLE_INSET) {
        left += paddingLeft;
        right -= paddingRight;
      }

      // The line sits just above the underline; for example containerHeight 48, underlineHeight 1
      // and lineHeight 3 give top 44 and bottom 47.
      float top = containerHeight - underlineHeight - lineHeight;
      float bottom = containerHeight - underlineHeight;

      Log.e("indicator", "width :" + (right - left));

      canvas.drawRect(left, top, right, bottom, paint);
    }
  }

  private void drawTriangleIndicator(Canvas canvas) {
    float[] bounds = getSelectedTabBounds();

    if (bounds != null) {
      float left = bounds[0];
      float right = bounds[2];

      paint.reset();
      paint.setAntiAlias(true);
      paint.setColor(triangleColor);

      // The apex is centered over the tab and triangleHeight above the underline, while both base
      // corners rest on the underline's top edge.
      float centerX = (right + left) / 2;
      float topY = containerHeight - underlineHeight - triangleHeight;

      float leftX = centerX - triangleWidth / 2;
      float leftY = containerHeight - underlineHeight;

      float rightX = centerX + triangleWidth / 2;
      float rightY = containerHeight - underlineHeight;

      if (triangleStyle == TRIANGLE_STYLE_FILL) {
        drawTriangleFill(centerX, topY, leftX, leftY, rightX, rightY, canvas);
      } else {
        drawTriangleStroke(centerX, topY, leftX, leftY, rightX, rightY, canvas);
      }
    }
  }

  private void drawTriangleStroke(float centerX, float topY, float leftX, float leftY, float rightX,
      float rightY, Canvas canvas) {
    // In stroke style the underline is replaced by one polyline: container left edge to the base's
    // left corner, up to the apex, down to the right corner, then on to the container's right
    // edge; this is why drawUnderline skips this mode.
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(triangleStrokeWidth);

    float startX = 0;
    float startY = containerHeight - underlineHeight;
    float endX = containerWidth;
    float endY = containerHeight - underlineHeight;

    canvas.drawLine(startX, startY, leftX, leftY, paint);
    canvas.drawLine(leftX, leftY, centerX, topY, paint);
    canvas.drawLine(centerX, topY, rightX, rightY, paint);
    canvas.drawLine(rightX, rightY, endX, endY, paint);
  }

  private void drawTriangleFill(float centerX, float topY, float leftX, float leftY, float rightX,
      float rightY, Canvas canvas) {
    if (trianglePath == null) {
      trianglePath = new Path();
    }

    // The path is reused, so it is reset before each trace; after the reset the paint is in its
    // default fill style.
    trianglePath.reset();
    trianglePath.moveTo(centerX, topY);
    trianglePath.lineTo(leftX, leftY);
    trianglePath.lineTo(rightX, rightY);
    trianglePath.lineTo(centerX, topY);
    trianglePath.close();
    canvas.drawPath(trianglePath, paint);
  }

  private void drawRectIndicator(Canvas canvas) {
    float[] bounds = getSelectedTabBounds();

    if (bounds != null) {
      float left = bounds[0];
      float top = bounds[1];
      float right = bounds[2];
      float bottom = bounds[3] - underlineHeight;

      // Without equal-width tabs, the rect shrinks to the text area by the tab padding; with them,
      // tabs have no horizontal padding and the rect spans the full tab width.
      if (!hasVisibleTabCount) {
        top += paddingTop;
        bottom -= paddingBottom;
        left += paddingLeft;
        right -= paddingRight;
      }

      // The rect grows by half the radius on every side; for example left 16 and rectRadius 4 give
      // finalLeft 14.
      float finalTop = top - rectRadius / 2;
      float finalLeft = left - rectRadius / 2;
      float finalRight = right + rectRadius / 2;
      float finalBottom = bottom + rectRadius / 2;

      if (rectDrawable == null) {
        rectDrawable = new GradientDrawable();
      }
      rectDrawable.setShape(GradientDrawable.RECTANGLE);
      rectDrawable.setColor(rectColor);
      rectDrawable.setCornerRadius(rectRadius);

      // Fill style still sets a stroke, of the same width with a fully transparent color, which
      // replaces any stroke color left from an earlier stroke-style draw.
      if (rectStyle == RECT_STYLE_STROKE) {
        rectDrawable.setStroke((int) rectStrokeWidth, rectStrokeColor);
      } else {
        rectDrawable.setStroke((int) rectStrokeWidth, 0 /*transparent stroke*/);
      }

      // The bounds are truncated to ints, so fractional positions during a swipe snap down to
      // whole pixels.
      rectDrawable.setBounds((int) finalLeft, (int) finalTop, (int) finalRight, (int) finalBottom);

      rectDrawable.draw(canvas);
    }
  }

  private float[] getSelectedTabBounds() {
    // Returns {left, top, right, bottom} in container coordinates. The cast assumes every
    // container child is a TextView, which addTab guarantees.
    TextView selectTab = (TextView) tabContainer.getChildAt(selectedPosition);

    if (selectTab == null) {
      return null;
    }

    float left = selectTab.getLeft();
    float top = selectTab.getTop();
    float right = selectTab.getRight();
    float bottom = selectTab.getBottom();

    // Equal left and right means the tab has not been laid out yet.
    if (left == right) {
      return null;
    }

    // During a swipe the horizontal edges blend linearly toward the next tab; for example tab 0 at
    // 0..100, tab 1 at 100..260 and offset 0.25 give left 25 and right 140. The last tab has no
    // next tab, so it never blends.
    if (scrollOffset > 0f && selectedPosition < tabCount - 1) {
      selectTab = (TextView) tabContainer.getChildAt(selectedPosition + 1);

      float nextTabLeft = selectTab.getLeft();
      float nextTabRight = selectTab.getRight();

      left = scrollOffset * nextTabLeft + (1f - scrollOffset) * left;
      right = scrollOffset * nextTabRight + (1f - scrollOffset) * right;
    }

    return new float[] { left, top, right, bottom };
  }

  ///////////////////////////////////////////////////////////////////////////
  // draw underline
  ///////////////////////////////////////////////////////////////////////////

  private void drawUnderline(Canvas canvas) {
    // The stroke triangle already draws the underline as part of its polyline.
    if (tabMode == MODE_TRIANGLE && triangleStyle == TRIANGLE_STYLE_STROKE) {
      // has draw by triangleIndicator
    } else {
      paint.reset();
      paint.setAntiAlias(true);
      paint.setColor(underlineColor);

      // The underline spans the whole container width at the bottom, with its height taken from
      // underlineHeight.
      canvas.drawRect(0, containerHeight - underlineHeight, containerWidth, containerHeight,
          paint);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // set
  ///////////////////////////////////////////////////////////////////////////

  public void setupWithViewPager(ViewPagerFixed viewPager) {
    // The listener object is created once and reused, so repeated calls register the same instance
    // with whichever pager is passed.
    this.viewPager = viewPager;

    if (pageChangeListener == null) {
      pageChangeListener = new PageChangeListener();
    }

    this.viewPager.addOnPageChangeListener(pageChangeListener);

    PagerAdapter adapter = this.viewPager.getAdapter();

    // With no adapter set yet, no tabs are built and tabCount keeps its previous value.
    if (adapter != null) {
      tabCount = adapter.getCount();

      List<String> tabs = new ArrayList<>(tabCount);
      boolean hasTitle = false;

      for (int i = 0; i < tabCount; i++) {
        CharSequence pageTitle = adapter.getPageTitle(i);
        String title = pageTitle == null ? null : pageTitle.toString();

        // A null or empty title becomes an empty tab, so tab indices match page indices. If no
        // page has a title, no tabs are built, and tabCount keeps the adapter count.
        if (!TextUtils.isEmpty(title)) {
          hasTitle = true;
        }
        tabs.add(title == null ? "" : title);
      }

      if (hasTitle) {
        setTabTitles(tabs);
      }
    }
  }

  /**
   * Titles are copied into the view's own list, then every tab is rebuilt, so the caller may reuse
   * or change its list afterward.
   */
  public void setTabTitles(List<String> tabs) {
    if (tabTitles == null) {
      tabTitles = new ArrayList<>();
    } else {
      tabTitles.clear();
    }

    tabTitles.addAll(tabs);
    tabCount = tabTitles.size();
    populateTabs();
  }

  /**
   * contains uses equals, so adding the same listener twice keeps one entry; listeners are
   * notified in insertion order.
   */
  public void addOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
    if (!onTabSelectListeners.contains(onTabSelectListener)) {
      onTabSelectListeners.add(onTabSelectListener);
    }
  }

  public void addOnTabReselectListener(OnTabReselectListener onTabReselectListener) {
    if (!onTabReselectListeners.contains(onTabReselectListener)) {
      onTabReselectListeners.add(onTabReselectListener);
    }
  }

  public void removeOnTabSelectListener(OnTabSelectListener listener) {
    onTabSelectListeners.remove(listener);
  }

  public void removeOnTabReselectListener(OnTabReselectListener listener) {
    onTabReselectListeners.remove(listener);
  }

  ///////////////////////////////////////////////////////////////////////////
  // tabs
  ///////////////////////////////////////////////////////////////////////////
  private void populateTabs() {
    // All old tabs are removed first, so rebuilding never leaves stale children or click listeners
    // behind.
    tabContainer.removeAllViews();
    for (int i = 0; i < tabCount; i++) {
      CharSequence title = null;
      // A null title occurs only when there is no title list; addTab then skips the text, color,
      // size and bold settings for that tab.
      if (tabTitles != null && tabTitles.size() > 0) {
        title = tabTitles.get(i);
      }

      addTab(title, i);
    }
  }

  private void addTab(final CharSequence title, final int tabPosition) {
    TextView tab =
        new TextView(getContext());
    tab.setGravity(Gravity.CENTER);

    // Tab ids are consecutive from a fixed base, so each tab id is the base plus its position.
    tab.setId(1073741823 + tabPosition);

    if (title != null) {
      tab.setText(title);

      tab.setTextColor(textColor != null ? textColor : ColorStateList.valueOf(Color.BLACK));
      // textSize is kept in pixels and applied as pixels.
      tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      tab.getPaint().setFakeBoldText(textBold);
    }

    // Padding values are cast to int, so fractional pixels are truncated.
    if (!hasVisibleTabCount) {
      tab.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
    } else {
      tab.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);
    }

    Drawable[] compound = new Drawable[4];
    //绘制图片前需要给图片setBounds，否则图片不显示
    if (leftDrawables != null && leftDrawables.size() > tabPosition) {
      StateListDrawable leftDrawable = leftDrawables.get(tabPosition);
      leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
      compound[0] = leftDrawable;
      tab.setCompoundDrawablePadding(drawablePadding);
    }

    if (topDrawables != null && topDrawables.size() > tabPosition) {
      StateListDrawable topDrawable = topDrawables.get(tabPosition);
      topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
      compound[1] = topDrawable;
      tab.setCompoundDrawablePadding(drawablePadding);
    }

    if (rightDrawables != null && rightDrawables.size() > tabPosition) {
      StateListDrawable rightDrawable = rightDrawables.get(tabPosition);
      rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
          rightDrawable.getMinimumHeight());
      compound[2] = rightDrawable;
      tab.setCompoundDrawablePadding(drawablePadding);
    }

    if (bottomDrawables != null && bottomDrawables.size() > tabPosition) {
      StateListDrawable bottomDrawable = bottomDrawables.get(tabPosition);
      bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(),
          bottomDrawable.getMinimumHeight());
      compound[3] = bottomDrawable;
      tab.setCompoundDrawablePadding(drawablePadding);
    }
    tab.setCompoundDrawables(compound[0], compound[1], compound[2], compound[3]);

    // Tab backgrounds and per-state drawables react to the selected state, which selectTab toggles
    // later.
    tab.setBackgroundResource(tabBackgroundResId);
    // Matches the current selectedPosition.
    tab.setSelected(tabPosition == selectedPosition);

    tab.setOnClickListener(new TabClickListener(tabPosition));

    // The tab is inserted at its own index, so it stays aligned with child index lookups by
    // position.
    tabContainer.addView(tab, tabPosition, createTabLayoutParams());
  }

  private LinearLayoutCompat.LayoutParams createTabLayoutParams() {
    // With equal-width tabs, every tab gets weight 1 so the container splits its width evenly;
    // otherwise each tab wraps its content and the row can scroll.
    LinearLayoutCompat.LayoutParams params =
        new LinearLayoutCompat.LayoutParams(hasVisibleTabCount
            ? LinearLayoutCompat.LayoutParams.MATCH_PARENT
            : LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT);

    if (hasVisibleTabCount) {
      params.weight = 1;
    }

    //leave room for the indicator line
    params.bottomMargin = (int) (lineHeight + 0.5f);

    return params;
  }

  ///////////////////////////////////////////////////////////////////////////
  // scroll
  ///////////////////////////////////////////////////////////////////////////
  private class TabClickListener implements OnClickListener {
    private final int tabPosition;

    public TabClickListener(int tabPosition) {
      this.tabPosition = tabPosition;
    }

    @Override public void onClick(View v) {
      // lastSelectedPosition changes only in selectTab, so a tap on the tab that is currently
      // selected counts as a reselect and does not change the page.
      if (tabPosition == lastSelectedPosition) {
        onTabReselected(v, tabPosition);
      } else {
        onTabSelected(v, tabPosition);
      }
    }
  }

  private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * Called repeatedly during a swipe; it moves the indicator's base tab and fraction, scrolls
     * the row to follow, and triggers a redraw.
     */
    @Override public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
      selectedPosition = position;
      scrollOffset = positionOffset;
      scrollToSelectedTab();
    }

    @Override public void onPageSelected(int position) {
      // Only the selected-state flags and lastSelectedPosition change here; indicator position
      // comes from onPageScrolled.
      selectTab(position);
    }
  }

  /**
   * Listeners hear the selection before the page or the selection state changes.
   */
  private void onTabSelected(View v, int position) {
    selectedPosition = position;
    for (OnTabSelectListener onTabSelectListener : onTabSelectListeners) {
      if (onTabSelectListener != null) {
        onTabSelectListener.onSelected(v, position);
      }
    }

    // With a pager attached, switching the page hands selection state to the page change listener;
    // without one, this view selects and scrolls the tab itself.
    if (viewPager != null) {
      viewPager.setCurrentItem(position);
    } else {
      selectTab(position);
      scrollToSelectedTab();
    }
  }

  private void selectTab(int position) {
    // Exactly one child gets the selected state, or none when the position is out of range.
    int size = tabContainer.getChildCount();
    for (int i = 0; i < size; i++) {
      View view = tabContainer.getChildAt(i);
      view.setSelected(i == position);
    }

    lastSelectedPosition = position;
  }

  private void onTabReselected(View v, int position) {
    for (OnTabReselectListener onTabReselectListener : onTabReselectListeners) {
      if (onTabReselectListener != null) {
        onTabReselectListener.onReselected(v, position);
      }
    }
  }

  private void scrollToSelectedTab() {
    // Does nothing when no tab exists at selectedPosition.
    View selectTab = tabContainer.getChildAt(selectedPosition);

    if (selectTab == null) {
      return;
    }

    // The scroll follows the swipe by the same fraction of the tab's width; for example left 200,
    // width 120 and offset 0.5 give 260.5, which truncates to 260. HorizontalScrollView clamps
    // this to its scroll range.
    float offset = scrollOffset * (selectTab.getMeasuredWidth());
    scrollTo((int) (selectTab.getLeft() + offset + 0.5f), 0);

    invalidate();
  }

  //get & set
  public float getTabPaddingLeft() {
    return paddingLeft;
  }

  public float getTabPaddingTop() {
    return paddingTop;
  }

  public float getTabPaddingRight() {
    return paddingRight;
  }

  public float getTabPaddingBottom() {
    return paddingBottom;
  }

  /**
   * These values are read only while tabs are built and while indicators are drawn, so existing
   * tabs keep their old padding until tabs are rebuilt; the indicator uses the new values on its
   * next draw.
   */
  public void setTabPadding(int left, int top, int right, int bottom) {
    this.paddingLeft = left;
    this.paddingTop = top;
    this.paddingRight = right;
    this.paddingBottom = bottom;
    invalidate();
  }

  /**
   * Like the text styling setters below, this only redraws; tabs that already exist keep the old
   * value until they are rebuilt.
   */
  public void setTabBackground(int resId) {
    this.tabBackgroundResId = resId;
    invalidate();
  }

  public void setTabTextColor(@ColorInt int color) {
    this.textColor = ColorStateList.valueOf(color);
    invalidate();
  }

  public void setTabTextColor(ColorStateList colorStateList) {
    if (colorStateList == null) {
      throw new NullPointerException();
    }

    this.textColor = colorStateList;
    invalidate();
  }

  public float getTabTextSize() {
    return textSize;
  }

  public void setTabTextSize(float textSize) {
    this.textSize = textSize;
    invalidate();
  }

  public boolean isTabTextBold() {
    return textBold;
  }

  public void setTabTextBold(boolean textBold) {
    this.textBold = textBold;
    invalidate();
  }

  public float getUnderlineHeight() {
    return underlineHeight;
  }

  public void setUnderlineHeight(float underlineHeight) {
    this.underlineHeight = underlineHeight;
    invalidate();
  }

  public int getUnderlineColor() {
    return underlineColor;
  }

  public void setUnderlineColor(int underlineColor) {
    this.underlineColor = underlineColor;
    invalidate();
  }

  public int getTabMode() {
    return tabMode;
  }

  /**
   * Any unknown mode falls back to MODE_LINE.
   */
  public void setTabMode(int tabMode) {

    if (tabMode != MODE_LINE && tabMode != MODE_RECT && tabMode != MODE_TRIANGLE) {
      tabMode = MODE_LINE;
    }

    this.tabMode = tabMode;
    invalidate();
  }

  public float getLineHeight() {
    return lineHeight;
  }

  public void setLineHeight(float lineHeight) {
    this.lineHeight = lineHeight;
    invalidate();
  }

  public int getLineColor() {
    return lineColor;
  }

  public void setLineColor(int lineColor) {
    this.lineColor = lineColor;
    invalidate();
  }

  public int getLineStyle() {
    return lineStyle;
  }

  /**
   * Any value other than LINE_STYLE_NORMAL becomes LINE_STYLE_INSET.
   */
  public void setLineStyle(int topStyle) {
    if (topStyle == LINE_STYLE_NORMAL) {
      this.lineStyle = topStyle;
    } else {
      this.lineStyle = LINE_STYLE_INSET;
    }
    invalidate();
  }

  public float getTriangleHeight() {
    return triangleHeight;
  }

  public void setTriangleHeight(float triangleHeight) {
    this.triangleHeight = triangleHeight;
    invalidate();
  }

  public float getTriangleWidth() {
    return triangleWidth;
  }

  public void setTriangleWidth(float triangleWidth) {
    this.triangleWidth = triangleWidth;
    invalidate();
  }

  public int getTriangleColor() {
    return triangleColor;
  }

  public void setTriangleColor(int triangleColor) {
    this.triangleColor = triangleColor;
    invalidate();
  }

  public int getTriangleStyle() {
    return triangleStyle;
  }

  /**
   * Any value other than TRIANGLE_STYLE_FILL becomes TRIANGLE_STYLE_STROKE.
   */
  public void setTriangleStyle(int triangleStyle) {
    if (triangleStyle == TRIANGLE_STYLE_FILL) {
      this.triangleStyle = triangleStyle;
    } else {
      this.triangleStyle = TRIANGLE_STYLE_STROKE;
    }
    invalidate();
  }

  public int getDrawablePadding() {
    return drawablePadding;
  }

  public void setDrawablePadding(int drawablePadding) {
    this.drawablePadding = drawablePadding;
    invalidate();
  }

  public int getVisibleTabCount() {
    return visibleTabCount;
  }

  /**
   * This always turns on equal-width tabs, whatever the count, even -1; the layout effect appears
   * only in tabs built afterward.
   */
  public void setVisibleTabCount(int visibleTabCount) {
    this.visibleTabCount = visibleTabCount;
    this.hasVisibleTabCount = true;
    invalidate();
  }

  public int getRectColor() {
    return rectColor;
  }

  public void setRectColor(int rectColor) {
    this.rectColor = rectColor;
    invalidate();
  }

  public float getRectRadius() {
    return rectRadius;
  }

  public void setRectRadius(float rectRadius) {
    this.rectRadius = rectRadius;
    invalidate();
  }

  public int getRectStyle() {
    return rectStyle;
  }

  /**
   * Any value other than RECT_STYLE_FILL becomes RECT_STYLE_STROKE.
   */
  public void setRectStyle(int rectStyle) {
    if (rectStyle == RECT_STYLE_FILL) {
      this.rectStyle = rectStyle;
    } else {
      this.rectStyle = RECT_STYLE_STROKE;
    }

    invalidate();
  }

  public int getRectStrokeColor() {
    return rectStrokeColor;
  }

  public void setRectStrokeColor(int rectStrokeColor) {
    this.rectStrokeColor = rectStrokeColor;
    invalidate();
  }

  public float getRectStrokeWidth() {
    return rectStrokeWidth;
  }

  public void setRectStrokeWidth(float rectStrokeWidth) {
    this.rectStrokeWidth = rectStrokeWidth;
    invalidate();
  }

  public float getTriangleStrokeWidth() {
    return triangleStrokeWidth;
  }

  public void setTriangleStrokeWidth(float triangleStrokeWidth) {
    this.triangleStrokeWidth = triangleStrokeWidth;
  }

  /**
   * show the drawable left of the text
   * @param normalId -1 is none ,R.drawable.a is a image
   * @param selectId -1 is none ,R.drawable.a is a image
   */
  public void addLeftDrawable(int normalId, int selectId) {
    // Each call appends one entry for the next tab position, so calls must follow tab order and
    // come before tabs are built.
    StateListDrawable leftDrawable = createStateDrawable(normalId, selectId);

    if (leftDrawables == null) {
      leftDrawables = new ArrayList<>();
    }

    leftDrawables.add(leftDrawable);
  }

  public void addTopDrawable(int normalId, int selectId) {
    StateListDrawable topDrawable = createStateDrawable(normalId, selectId);

    if (topDrawables == null) {
      topDrawables = new ArrayList<>();
    }

    topDrawables.add(topDrawable);
  }

  public void addRightDrawable(int normalId, int selectId) {
    StateListDrawable rightDrawable = createStateDrawable(normalId, selectId);

    if (rightDrawables == null) {
      rightDrawables = new ArrayList<>();
    }

    rightDrawables.add(rightDrawable);
  }

  /**
   * The selected state is added first because a StateListDrawable uses the first matching entry,
   * and the empty state set matches every state. An id of -1 leaves that state with a null
   * drawable.
   */
  @NonNull private StateListDrawable createStateDrawable(int normalId, int selectId) {
    StateListDrawable drawable = new StateListDrawable();

    Drawable normalDrawable =
        normalId == -1 ? null : getContext().getResources().getDrawable(normalId);
    Drawable selectDrawable =
        selectId == -1 ? null : getContext().getResources().getDrawable(selectId);

    drawable.addState(new int[] { android.R.attr.state_selected }, selectDrawable);
    drawable.addState(new int[] {}, normalDrawable);
    return drawable;
  }

  public void addBottomDrawable(int normalId, int selectId) {
    StateListDrawable bottomDrawable = createStateDrawable(normalId, selectId);

    if (bottomDrawables == null) {
      bottomDrawables = new ArrayList<>();
    }

    bottomDrawables.add(bottomDrawable);
  }

  ///////////////////////////////////////////////////////////////////////////
  // O(∩_∩)O O(∩_∩)O O(∩_∩)O O(∩_∩)O O(∩_∩)O   util  O(∩_∩)O O(∩_∩)O O(∩_∩)O O(∩_∩)O
  ///////////////////////////////////////////////////////////////////////////

  //get screen width
  public static int getScreenWidth(Context context) {
    // Returns the default display's width in pixels, from the window manager's display metrics.
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);

    return displayMetrics.widthPixels;
  }

  /**
   * The result is rounded to whole pixels; for example 3 dp at density 1.5 gives 4.5, which rounds
   * to 5.
   */
  private float dpToPx(float dp) {
    Resources resources = getContext().getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    float px = Math.round(dp * metrics.density);
    return px;
  }

  public float pxToSp(float px) {
    // Divides by the display density and adds 0.5 without rounding; for example 30 px at density
    // 2.0 returns 15.5.
    final float scale = getContext().getResources().getDisplayMetrics().density;
    return px / scale + 0.5f;
  }
}
