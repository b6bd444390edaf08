/*
 * Horizontal scrolling tab strip bound to a ViewPager. setViewPager must come first: it builds one
 * title TextView per adapter page and registers the strip as the pager's page-change listener. Tab
 * clicks and page selections recolor tabs and move the pager. onPageScrolled moves an underline
 * that blends position and width between neighbouring tabs, which onDraw paints. When all tabs
 * fit, onMeasure gives them equal widths and dividers are drawn; selection and scroll-state events
 * are passed on to the listener set here.
 */
package com.zensalio.drug.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalio.util.DensityUtil;

/**
 * 页面指示器
 */
public class PageIndicator extends HorizontalScrollView implements
		ViewPager.OnPageChangeListener {

	private Paint underlinePaint;
	private Paint dividerPaint;

	private int underlineColor = 0xff39ccd3;
	/**
	 * Given in dp and turned into pixels once in init, as are both paddings and dividerMargin.
	 */
	private int underlineHeight = 2;

	private int dividerColor = 0xff000000;
	private int textSize = 13;

	private int paddingLeft = 28;
	private int paddingRight = 28;
	private int unselectedColor = 0xff999999;
	int selectedColor = 0xff39ccd3;

	private int dividerMargin = 13;

	/**
	 * Laid-out width of the first tab, read in onMeasure; it is the underline's fallback width and
	 * the scroll offset in updateIndicator.
	 */
	int defaultWidth;
	private int measuredHeight;

	private Context context;

	LinearLayout tabContainer;
	ViewPager viewPager;

	private int pageCount;
	private int currentPosition = 0;
	private int indicatorLeft;

	private int indicatorWidth;

	/**
	 * Only the first setViewPager call colors tab 0 as selected; tabs built by later calls all
	 * start in the unselected color.
	 */
	private boolean firstTime = true;
	private boolean tabsFit = false;

	PagerAdapter adapter;

	private ViewPager.OnPageChangeListener pageChangeListener;

	public PageIndicator(Context context) {
		this(context, null);
	}

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setHorizontalScrollBarEnabled(false);
		// Stretches the tab container to at least the strip's width.
		this.setFillViewport(true);

		underlinePaint = new Paint();
		underlinePaint.setAntiAlias(true);
		underlinePaint.setColor(underlineColor);

		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setColor(dividerColor);

		underlineHeight = DensityUtil.dip2px(context, underlineHeight);
		paddingLeft = DensityUtil.dip2px(context, paddingLeft);
		paddingRight = DensityUtil.dip2px(context, paddingRight);
		dividerMargin = DensityUtil.dip2px(context, dividerMargin);

		tabContainer = new LinearLayout(context);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		tabContainer.setLayoutParams(params);
		addView(tabContainer);
	}

	/**
	 * 设置 ViewPager，必须要设置 Adapter
	 */
	public void setViewPager(ViewPager viewPager) {
		if (viewPager == null || viewPager.getAdapter() == null) {
			throw new IllegalStateException("\u5fc5\u987b\u8981\u8bbe\u7f6eadapter");
		}

		// clear pre view page tab
		this.viewPager = viewPager;
		// Rebinding drops the old tabs and resets the selection to page 0.
		this.tabContainer.removeAllViews();
		this.currentPosition = 0;

		// get viewpager character
		this.adapter = this.viewPager.getAdapter();
		this.pageCount = this.adapter.getCount();

		if (this.pageCount < 1) {
			throw new IllegalStateException("\u9875\u9762\u6570\u91cf\u4e0d\u80fd\u4e3a0");
		}

		// Replaces any listener already on the pager; other code should listen through this
		// strip's setOnPageChangeListener.
		this.viewPager.setOnPageChangeListener(this);
		for (int i = 0; i < this.pageCount; i++) {
			TextView textView = new TextView(context);
			textView.setText(this.adapter.getPageTitle(i));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			textView.setGravity(Gravity.CENTER);
			if (i == 0 && firstTime) {
				firstTime = false;
				textView.setTextColor(selectedColor);
			} else {
				textView.setTextColor(unselectedColor);
			}

			textView.setPadding(paddingLeft, 0, paddingRight, 0);
			// The id holds the page index, which the click handler reads back.
			textView.setId(i);

			tabContainer.addView(textView, LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);

			textView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int i = v.getId();
					TextView preTextView = (TextView) tabContainer
							.getChildAt(currentPosition);
					TextView curTextView = (TextView) tabContainer.getChildAt(i);

					preTextView.setTextColor(unselectedColor);
					curTextView.setTextColor(selectedColor);

					if (viewPager != null) {
						// The pager may report the change through onPageSelected, which runs
						// selectTab too; either way the assignment below leaves currentPosition at
						// i.
						viewPager.setCurrentItem(i);
					}
					currentPosition = i;
				}
			});
		}
	}

	/**
	 * The parameter shadows the field: the field is the old selection, the parameter the new one.
	 * Example: going from 2 to 4 greys tab 2, highlights tab 4, moves the pager to 4 and stores 4.
	 */
	private void selectTab(int currentPosition) {
		// 选中当前的显示的页面
		TextView preTextView = (TextView) tabContainer.getChildAt(this.currentPosition);
		TextView curTextView = (TextView) tabContainer.getChildAt(currentPosition);

		preTextView.setTextColor(unselectedColor);
		curTextView.setTextColor(selectedColor);

		if (viewPager != null) {
			viewPager.setCurrentItem(currentPosition);
		}
		this.currentPosition = currentPosition;
	}

	/**
	 * 设置当前位置
	 */
	public void setCurrentPosition(final int position) {
		if (viewPager == null) {
			throw new IllegalStateException("\u6ca1\u6709\u7ed1\u5b9aViewPager");
		}

		ViewTreeObserver vto = tabContainer.getViewTreeObserver();
		// Waits for the next pre-draw, when the tabs have been measured, then removes itself, so
		// it runs once.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			int scrollX = 0;

			@Override
			public boolean onPreDraw() {
				// scrollX starts at 0, so the tab is selected only if the container's measured
				// width is nonzero at that pre-draw.
				if (scrollX != tabContainer.getMeasuredWidth()) {
					selectTab(position);
					scrollX = tabContainer.getMeasuredWidth();
				}
				ViewTreeObserver vto;
				vto = tabContainer.getViewTreeObserver();
				vto.removeOnPreDrawListener(this);

				return true;
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredHeight = getMeasuredHeight();
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		// Nothing to size before setViewPager has added tabs.
		if (this.tabContainer.getChildCount() == 0)
			return;

		if (defaultWidth == 0) {
			// getWidth is 0 before the first layout; the check then repeats on later measures
			// until it reads a real width.
			defaultWidth = (tabContainer.getChildAt(0).getWidth());
			indicatorWidth = defaultWidth;
		}

		int measuredWidth = 0;
		for (int i = 0; i < pageCount; i++) {
			View tabView = tabContainer.getChildAt(i);
			if (tabView != null) {
				measuredWidth += tabView.getMeasuredWidth();
			}
		}

		// Example: 1080 px available and three tabs totalling 600 px, so each is remeasured to
		// exactly 360 px at its own height. Otherwise tabs keep their natural widths and the strip
		// scrolls.
		if (measuredWidth <= widthSize) {
			tabsFit = true;
			int avgWidth = widthSize / pageCount;
			for (int i = 0; i < pageCount; i++) {
				View tabView = tabContainer.getChildAt(i);
				tabView.measure(MeasureSpec.makeMeasureSpec(avgWidth,
						MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
						tabView.getMeasuredHeight(), MeasureSpec.EXACTLY));
			}
		}
		setMeasuredDimension(getMeasuredWidth(), measuredHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The underline sits along the bottom edge, inset by the tab's side paddings so it spans
		// the text area.
		canvas.drawRect(this.indicatorLeft + paddingLeft, measuredHeight
				- underlineHeight, this.indicatorLeft + indicatorWidth
				- this.paddingRight, measuredHeight, underlinePaint);

		if (tabsFit) {
			// One divider on the right edge of every tab except the last, inset dividerMargin from
			// top and bottom.
			for (int i = 0; i < pageCount - 1; i++) {
				View tabView = tabContainer.getChildAt(i);
				if (tabView != null && tabView.getVisibility() != View.GONE) {
					if (tabView != null) {
						canvas.drawLine(tabView.getRight(), dividerMargin,
								tabView.getRight(), measuredHeight
										- dividerMargin, dividerPaint);
					}
				}
			}
		}
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	@Override
	public void onPageScrolled(int page, float positionOffset,
			int positionOffsetPixels) {
		// Not forwarded to pageChangeListener.
		updateIndicator(page, positionOffset);
	}

	private void updateIndicator(int page, float positionOffset) {
		View tabView = tabContainer.getChildAt(page);
		// Example: page 1 at left 360, width 360, offset 0.5 gives left 540; if tab 2 is 240 wide,
		// the width becomes 180 + 120 = 300.
		indicatorLeft = (int) (tabView.getLeft() + tabView.getWidth()
				* positionOffset);
		if (positionOffset > 0f && page < pageCount) {
			View nextView = tabContainer.getChildAt(page + 1);
			indicatorWidth = (int) (tabView.getWidth() * (1f - positionOffset) + nextView
					.getWidth() * positionOffset);
		} else {
			indicatorWidth = tabView.getWidth();
		}

		// A first tab not yet laid out reports width 0, so the measured default is used.
		if (indicatorWidth == 0 && page == 0) {
			indicatorWidth = defaultWidth;
		}
		postInvalidate();

		// 滑动
		this.smoothScrollTo(indicatorLeft - defaultWidth, 0);
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (this.pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (this.pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}
}
