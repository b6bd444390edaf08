/*
 * Draws a horizontally scrolling strip of equal-width title tabs with a coloured bar under the
 * selected tab, kept in step with a ViewPager. Styled attributes are read once in the constructor,
 * then titles from setTitles or the pager's adapter are turned into tabs by populateTabs. Pager
 * drags go through PageChangeListener into updateIndicator, which moves the bar's left edge and
 * scrolls the strip. Page selection and tab clicks both go through selectTab, which swaps the
 * checked tab and moves the pager. onDraw paints the bar and the optional underline from the
 * height cached in onLayout and the shared selectedIndex, indicatorLeft and indicatorWidth fields.
 */
package com.pelroza.android.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.IntDef;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pelroza.android.filter.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PageIndicator extends HorizontalScrollView {

  /**
   * 指示器填充模式
   */
  private static final int MODE_FILL = 0;
  private static final int MODE_LINE = 1;

  /**
   * 当前选中索引值
   */
  private int selectedIndex = -1;
  /**
   * 标题栏
   */
  private List<CharSequence> titles;

  /**
   * 与ViewPager联动
   */
  private ViewPager viewPager;
  /**
   * Routes pager scroll events to updateIndicator and page selections to selectTab.
   */
  private final PageChangeListener pageChangeListener = new PageChangeListener();

  /** 指示器画笔 */
  private Paint indicatorPaint;
  /** 指示器颜色（默认为蓝色） */
  private int indicatorColor = 0xFF39CCD3;
  /** 指示器高度（默认为2dp） */
  private float indicatorHeight = 2;
  /** 指示器的left和width */
  private int indicatorLeft, indicatorWidth;

  /** 底部分割线画笔 */
  private Paint underlinePaint;
  /** 底部分割线颜色（默认为蓝色） */
  private int underlineColor = 0xFF39CCD3;
  /** 底部分割线高度（默认为0dp） */
  private float underlineHeight = 0;

  /** 标题栏文字颜色（默认为黑色） */
  private ColorStateList textColor = ColorStateList.valueOf(0xFF000000);
  /** 标题栏文字大小（默认为13sp -> pixel） */
  private float textSize = 13;
  /** 标题栏中每个子项背景 */
  private int tabBackground = 0;

  /** 每屏幕能够容纳最多tab数个数（默认为3） */
  private int visibleTabCount = 3;

  /** Tab容器 */
  private IcsLinearLayout tabContainer;

  /** 高度自适应 */
  private int height;

  /** 连续点击同一个Tab的次数 */
  private int reselectCount = 0;

  /**
   * Read from the pageIndicatorMode attribute; onDraw draws the bar only for MODE_FILL, while the
   * underline is drawn in any mode.
   */
  private int indicatorMode = MODE_FILL;

  /** 用于传递上下文 */
  private Context context;

  /**
   * 标题栏选择监听器
   */
  private List<OnTabSelectListener> tabSelectListeners;

  /**
   * 标题栏重复选中监听器
   */
  private List<OnTabReselectListener> tabReselectListeners;

  public PageIndicator(Context context) {
    this(context, null);
  }

  public PageIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * All three constructors end here; attributes must be read before initView, because the paints
   * take their colours from the fields initAttributes sets.
   */
  public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initAttributes(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * 描述：初始化属性
   * 用法：在PageIndicator内部使用
   */
  private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    // Each lookup falls back to the field's default, with dp defaults turned into pixels by
    // dipToPx, e.g. a 2 dp height at density 3 becomes 6 px.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator,
        defStyleAttr, 0);

    //获取属性设置指示器实例化（若用户没有设置，则使用默认值）
    indicatorColor = typedArray.getColor(R.styleable.PageIndicator_pageIndicatorColor,
        indicatorColor);
    indicatorHeight = typedArray.getDimension(R.styleable.PageIndicator_pageIndicatorHeight,
        dipToPx(indicatorHeight));

    //获取底部分割线属性
    underlineColor = typedArray.getColor(R.styleable.PageIndicator_pageUnderLineColor,
        underlineColor);
    underlineHeight = typedArray.getDimension(R.styleable.PageIndicator_pageUnderLineHeight,
        dipToPx(underlineHeight));

    //获取标题栏文字属性
    ColorStateList colors = typedArray.getColorStateList(R.styleable.PageIndicator_pageTextColor);
    // A missing text colour attribute keeps the black default.
    if (colors != null) {
      textColor = colors;
    }
    // textSize is held in pixels here; populateTabs converts it back with pxToDip before handing
    // it to each tab.
    textSize = typedArray.getDimension(R.styleable.PageIndicator_pageTextSize, dipToPx(textSize));

    tabBackground = typedArray.getResourceId(R.styleable.PageIndicator_pageBackground,
        tabBackground);

    visibleTabCount = typedArray.getInt(R.styleable.PageIndicator_pageVisibleTabCount,
        visibleTabCount);
    // Zero or negative counts fall back to 3; tab widths are divided by this count.
    if (visibleTabCount <= 0) visibleTabCount = 3;
    indicatorMode = typedArray.getInt(R.styleable.PageIndicator_pageIndicatorMode,
        MODE_FILL);

    // Recycled only after every value has been read, since the array must not be used afterwards.
    typedArray.recycle();
  }

  /**
   * 描述：初始化View
   * 用法：在PageIndicator内部使用
   */
  private void initView(Context context) {
    //初始化ScrollView属性
    setHorizontalScrollBarEnabled(false);
    // Without this the scroll view may skip onDraw, and neither the bar nor the underline would
    // appear.
    setWillNotDraw(false);
    // Stretches the tab container to the viewport width when the tabs together are narrower than
    // the view.
    setFillViewport(true);

    //指示器画笔
    indicatorPaint = new Paint();
    indicatorPaint.setAntiAlias(true);
    indicatorPaint.setColor(indicatorColor);

    //分割线画笔
    underlinePaint = new Paint();
    underlinePaint.setAntiAlias(true);
    underlinePaint.setColor(underlineColor);

    //容器
    tabContainer = new IcsLinearLayout(context);
    tabContainer.setOrientation(LinearLayout.HORIZONTAL);
    tabContainer.setLayoutParams(
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // The container is the scroll view's only child; every tab is added to it, so child index
    // equals tab index.
    addView(tabContainer);
  }

  // [start]:视图变化
  /**
   * 描述：ViewPager设置
   */
  public void setViewPager(ViewPager mViewPager) {
    // Detaching from the old pager first stops two pagers from driving the same indicator.
    if (this.viewPager != null) {
      this.viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    this.viewPager = mViewPager;
    // A single listener is kept registered, on the current pager only.
    this.viewPager.addOnPageChangeListener(pageChangeListener);

    PagerAdapter adapter = mViewPager.getAdapter();

    // With no adapter, or when no page has a non-empty title, the existing tabs are left as they
    // are.
    if (adapter != null) {
      int count = adapter.getCount();
      List<CharSequence> titles = new ArrayList<>(count);
      boolean hasTitle = false;
      for (int i = 0; i < count; i++) {
        CharSequence cs = adapter.getPageTitle(i);
        // An empty page title becomes an empty tab, so tab i is page i.
        if (!TextUtils.isEmpty(cs)) {
          hasTitle = true;
        }
        titles.add(cs == null ? "" : cs);
      }
      if (hasTitle)
        setTitles(titles);
    }
  }

  /**
   * 描述：设置显示标题栏
   */
  public void setTitles(List<CharSequence> titles) {
    // The incoming list is copied rather than kept, so later changes to the caller's list do not
    // affect the tabs.
    if (this.titles == null) {
      this.titles = new ArrayList<>();
    } else {
      this.titles.clear();
    }

    // Empty titles stay as empty tabs, so tab i stays page i.
    for (int i = 0; i < titles.size(); i++) {
      CharSequence cs = titles.get(i);
      this.titles.add(cs == null ? "" : cs);
    }

    // -1 marks no tab chosen yet; selectTab and onDraw both read it as tab 0, matching the first
    // tab being checked in populateTabs.
    selectedIndex = -1;
    populateTabs();
  }

  /**
   * 描述：根据标题生成Tab
   */
  private void populateTabs() {
    tabContainer.removeAllViews();//因为调用了requestLayout()方法，将会自动调用onLayout函数重新布局，也就是说要重新执行一遍onMeasure()和onLayout

    // An absent or empty title list leaves the strip with no tabs.
    if (titles == null || titles.size() <= 0) return;

    int count = titles.size();
    for (int i = 0; i < count; i++) {
      // 获取一个TabView
      TabView tabView = new TabView(context);
      //为TabView设置数据
      tabView.setText(titles.get(i));
      tabView.setTextSize(pxToDip(textSize));
      tabView.setGravity(Gravity.CENTER);
      // Every tab gets the same share of the full screen width, e.g. 1080 px / 3 = 360 px,
      // whatever this view's own width is.
      int space = (getScreenWidth(context) / visibleTabCount);

      // The padding centres the text: a 360 px tab with 100 px of text gets (360 - 100) / 2 = 130,
      // and onDraw insets the bar by this amount on each side so it spans just the text.
      tabView.setTextPadding((int) (space - tabView.measureTextWidth(tabView, tabView.getText().toString())) / 2);

      tabView.setTextColor(textColor);
      tabView.setBackgroundResource(tabBackground);
      if (i == 0) tabView.setChecked(true);
      // The id doubles as the tab index that TabClickListener reads back in onClick.
      tabView.setId(i);
      tabContainer.addView(tabView, getScreenWidth(context) / visibleTabCount,
          ViewGroup.LayoutParams.MATCH_PARENT);

      //为TabView添加点击事件监听器
      tabView.setOnClickListener(new TabClickListener());
    }
  }
  // [end]:视图变化

  /**
   * Tab选择（伴随ViewPager切换）
   */
  private void selectTab(int index) {
    // A page beyond the last tab (or no tabs at all) has no tab to check.
    if (index >= tabContainer.getChildCount()) return;
    //获取之前选中索引值
    int oldIndex = selectedIndex == -1 ? 0 : selectedIndex;
    // The previously selected tab, or tab 0 before any selection, is unchecked before the new one
    // is checked.
    TabView oldTabView = (TabView) tabContainer.getChildAt(oldIndex);
    oldTabView.setChecked(false);

    //改变新的索引值选中状态
    TabView newTabView = (TabView) tabContainer.getChildAt(index);
    newTabView.setChecked(true);
    selectedIndex = index;

    if (viewPager != null) {
      // Moving the pager keeps the pages in step when the selection starts from a tab click; when
      // it starts from onPageSelected the pager is already on this item.
      viewPager.setCurrentItem(index);
    }
    //重绘以便指示器能联动滑动（指示器实现联动滑动的关键所在）
    postInvalidate();
  }

  /**
   * 描述：获取实时高度
   * 用法：在PageIndicator内部使用，Draw函数之前调用
   */
  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Cached only on a changed layout; it gives onDraw the bottom edge for the bar.
    if (changed) height = getMeasuredHeight();
  }

  /**
   * 描述：绘制指示器和分隔线
   * 用法：在PageIndicator内部使用
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    //首次绘制时，selectedIndex = 0
    TabView currentTabView = (TabView) tabContainer.getChildAt(
        selectedIndex == -1 ? 0 : selectedIndex);
    // No child means no tabs were populated, so nothing, not even the underline, is drawn.
    if (currentTabView != null) {
      //获得当前指示器的宽度
      indicatorWidth = currentTabView.getWidth();
      // The selected tab's full width replaces any width set by updateIndicator, and the text
      // padding then trims the bar to the text.
      int paddingLeft = currentTabView.getTextPadding();

      switch (indicatorMode) {
        case MODE_FILL:
          //获得当前Tab置于指示器中间（根据文字偏移默认为0，使用时Tab留的有空间），同时去除指示器左右Padding（默认为0）
          canvas.drawRect(indicatorLeft + paddingLeft, height - indicatorHeight,
              indicatorLeft + indicatorWidth - paddingLeft, height, indicatorPaint);
          break;
      }

      //绘制底部分割线（如果分割线高度不为零）
      if (0.0f != underlineHeight) {
        // The underline spans the whole tab container, not only the visible part, and sits at the
        // very bottom, where the bar is also drawn.
        canvas.drawRect(0, getMeasuredHeight() - underlineHeight, tabContainer.getMeasuredWidth(),
            getMeasuredHeight(), underlinePaint);
      }
    }
  }

  /**
   * 描述：更新指示器
   * 用法：在PageChangeListener内部使用
   */
  private void updateIndicator(int position, float positionOffset) {
    // A missing title list, or a page without a matching title, leaves the indicator where it is.
    if (titles == null || position >= titles.size()) return;
    int tabCount = titles.size();
    // The bar's left edge moves by the offset times the current tab width: tab 1 at left 360,
    // width 360, offset 0.25 gives 360 + 90 = 450.
    View currentTabView = tabContainer.getChildAt(position);

    //获取指示器左边偏移量（它的值将多个因素影响）
    indicatorLeft = (int) (currentTabView.getLeft() + currentTabView.getWidth() * positionOffset);

    //最后一页时不需要再请求右边(离屏缓存)
    if (positionOffset > 0.f && position < tabCount - 1) {
      //获取右边tab
      View rightTabView = tabContainer.getChildAt(position + 1);
      float currentAllOffset = currentTabView.getWidth() * (1 - positionOffset);
      float viewAllOffset = rightTabView.getWidth() * positionOffset;
      // The width blends both tabs by the offset; widths 360 and 360 at offset 0.25 give 270 + 90
      // = 360, so it only changes when tab widths differ.
      indicatorWidth = (int) (currentAllOffset + viewAllOffset);
    } else {
      //position = tabCount，说明是最后一页，此时不再有positionOffset
      indicatorWidth = currentTabView.getWidth();
    }

    //调用改变后，移动指示器位置，实现平滑移动
    smoothScrollTo(indicatorLeft, 0);
    // The strip was scrolled so the bar's left edge comes into view, clamped by the scroll view to
    // its content; a redraw then paints the bar there.
    postInvalidate();
  }
  // [end]:状态变化

  /**
   * 将dip或dp值转换为px值，保证尺寸大小不变
   */
  private float dipToPx(float dip) {
    float scale = context.getResources().getDisplayMetrics().density;
    // Rounds to whole pixels, e.g. 2 dp at density 2.625 gives 5.25, rounded to 5.
    return Math.round(dip * scale);
  }

  public float pxToDip(float px) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // For example, 39 px at density 3 gives 13.
    return px / scale;
  }

  /**
   * Measures the whole default display, so tab widths follow the screen, not this view.
   */
  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);
    return outMetrics.widthPixels;
  }
  // [end]:状态变化

  // [start]:监听器
  /**
   * 描述：标题选择
   */
  public interface OnTabSelectListener {
    void onTabSelected(View tabView, int index);
  }

  /**
   * 描述：标题重复选择
   */
  public interface OnTabReselectListener {
    void onTabReselected(View tabView, int index, int reselectCount);
  }

  /**
   * 描述：标题选择监听器设置
   */
  public void addOnTabSelectListener(OnTabSelectListener listener) {
    // The list is created on first use; a listener added twice is called once per entry.
    if (tabSelectListeners == null) {
      tabSelectListeners = new ArrayList<>();
    }
    tabSelectListeners.add(listener);
  }

  /**
   * 描述：标题重复选择监听器设置
   */
  public void addOnTabReselectListener(OnTabReselectListener listener) {
    if (tabReselectListeners == null) {
      tabReselectListeners = new ArrayList<>();
    }
    tabReselectListeners.add(listener);
  }

  /**
   * 描述：指示器可视模式
   */
  @IntDef(value = {
      MODE_FILL, MODE_LINE
  }) @Retention(value = RetentionPolicy.SOURCE) public @interface indicatorMode {

  }

  /**
   * 描述：tab布局中标题View的点击事件处理
   */
  private class TabClickListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      int index = v.getId();
      // A click on the already selected tab counts as a reselect; before any selection
      // selectedIndex is -1, so the first click, even on tab 0, is a normal selection.
      if (index == selectedIndex) {
        //重复选中次数统计
        reselectCount++;
        //触发重复选择事件
        if (tabReselectListeners != null) {
          // Listeners are called in the order they were added, skipping null entries.
          int size = tabReselectListeners.size();
          for (int i = 0; i < size; i++) {
            OnTabReselectListener listener = tabReselectListeners.get(i);
            if (listener != null) {
              listener.onTabReselected(v, index, reselectCount);
            }
          }
        }
      } else {
        //统计清零
        reselectCount = 0;
        //置顶tab
        selectTab(index);
        //触发监听器
        if (tabSelectListeners != null) {
          int size = tabSelectListeners.size();
          for (int i = 0; i < size; i++) {
            OnTabSelectListener listener = tabSelectListeners.get(i);
            if (listener != null) {
              listener.onTabSelected(v, index);
            }
          }
        }
      }
    }
  }

  /**
   * 描述：ViewPager改变时调用
   */
  private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
      // position is the page at the left of the drag, and positionOffset runs from 0 toward 1 as
      // the next page slides in.
      updateIndicator(position, positionOffset);
    }

    @Override public void onPageSelected(int position) {
      // Swiped page changes reach selectTab here, so the checked tab follows the pager as well as
      // clicks.
      selectTab(position);
    }
  }
  // [end]:监听器
}
