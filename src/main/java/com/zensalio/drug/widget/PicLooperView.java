/*
 * Banner carousel: a full-width view, 3/8 as tall as the screen is wide, holding an auto-scrolling
 * pager and a dot indicator that are found after inflation. setData copies the banner nodes into
 * an adapter, binds the indicator and starts auto scrolling; a null or empty list falls back to
 * one built-in image. Each clicked banner logs its one-based position and routes by its navto
 * value, and while a finger is down auto scrolling pauses.
 */
package com.zensalio.drug.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zensalio.adapter.ArrayPagerAdapter;
import com.zensalio.manager.UserManager;
import com.zensalio.drug.R;
import com.android.customviews.viewpager.AutoScrollViewPager;
import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.model.MBannerModel.Nodes;
import com.zensalio.model.UserModel;
import com.zensalio.util.Analytics;
import com.zensalio.util.EventTracker;
import com.zensalio.util.ImageLoader;
import com.zensalio.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class PicLooperView extends RelativeLayout {
	/**
	 * Holds Nodes.Android entries or a single Integer drawable id; the adapter tells them apart by
	 * type.
	 */
	private ArrayList<Object> items;
	
	private AutoScrollViewPager pager;
	private CircleIndicator indicator;
	
	private Context context;
	
	private UserModel user;
	
	private int downX;
	private int downY;
	
	public PicLooperView(Context context) {
		this(context, null);
	}
	
	public PicLooperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.user = UserManager.getInstance().getUser();
	}

	/**
	 * Must run after onFinishInflate, which assigns pager and indicator.
	 */
	public void setData(ArrayList<Nodes.Android> nodes) {
		updateItems(nodes);
		
		setupBannerPager(context);
		//设置banner轮播间隔时间。
		pager.setInterval(3000);
		pager.startAutoScroll();
	}
	
	public void updateItems(ArrayList<Nodes.Android> nodes) {
		items = new ArrayList<Object>();
		// The list is rebuilt on each call; the pager sees it only after setupBannerPager runs
		// again, as setData does.
		if (nodes != null && nodes.size() > 0) {
			items.addAll(nodes);
		} else {
			items.add(R.drawable.banner_default_640x120_ipone5);
		}
	}
	
	public void setDurtion(double durationRatio) {
		pager.setAutoScrollDurationFactor(durationRatio);
	}
	
	private void trackBannerClick(int index) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Positions are logged one-based, e.g. index 0 becomes banner-1.
		map.put("clickCount", "banner-" + (index + 1));
		
		EventTracker.onEvent(getContext(), "banner", map);
		Analytics.trackEvent(getContext(), null, "banner", map);
	}
	
	private void setupBannerPager(final Context context) {
		// toArray copies the current items, so later calls to updateItems leave this adapter
		// unchanged.
		BannerAdapter adapter = new BannerAdapter(context, items.toArray());
		pager.setAdapter(adapter);
		
		indicator.setViewPager(pager);
		indicator.setSelectedPos(0);
	}
	
	private class BannerClickListener implements OnClickListener {
		private int index;
		public BannerClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			trackBannerClick(index);

			final Object data = v.getTag();
			if (data != null && data instanceof Nodes.Android) {
				Nodes.Android item = (Nodes.Android) data;
				String navto = item.node.navto;

				// Any exception thrown here, such as NumberFormatException from a non-numeric nid,
				// is caught and dropped, so the click does nothing.
				try {
					// Other non-empty navto values are ignored; an empty navto or "detail" opens
					// the drug page only when the nid parses to a positive number.
					if (!TextUtils.isEmpty(navto)
							&& !navto.equals("detail")) {
						if (navto.equals("weburl")) {
							String url = item.node.weburl;
							Utility.openWebUrl(context, url);
						} else if (navto.equals("list")) {
							String code = item.node.list;
							Utility.openFilterListFromCode(context, code);
						}
					} else if (Integer.parseInt(item.node.detail.nid) > 0) {
						Utility.openDrugDetails(context, item.node.detail);
					}
				} catch (Exception e) {
				}
			}
		}

	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// Auto scrolling pauses while a finger is down and resumes on ACTION_UP or
			// ACTION_CANCEL.
			pager.stopAutoScroll();
			break;
		case MotionEvent.ACTION_MOVE:
			int X = (int) ev.getX();
			int Y = (int) ev.getY();
			int yOffset = Math.abs(Y - downY);
			int xOffset = Math.abs(X - downX);

			// Same axis test as the horizontal scroller: a mostly vertical move hands the gesture
			// back to the parent.
			if (yOffset > xOffset) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_UP:
			pager.startAutoScroll();	
			break;
		case MotionEvent.ACTION_CANCEL:
			pager.startAutoScroll();	
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	

	@Override
	protected void onFinishInflate() {
		// The layout preview skips measuring the screen, the Activity cast and the child lookups.
		if (isInEditMode()) {
			super.onFinishInflate();
			return;
		}

		//按640:240
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// The width comes from the hosting Activity's display, so this view needs an Activity
		// context, or the cast fails.
		int width = dm.widthPixels;//与屏幕同宽
		
		//240 = width*3/8
		double temp = (3*1.0)/8;
		// E.g. a width of 640 px gives 240, and 1080 gives 405 after truncation.
		int height = (int)(width * temp);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,height);
		
		setLayoutParams(lp);

		// Both ids must exist among the inflated children; setData and the touch handler use these
		// fields.
		pager = (AutoScrollViewPager) findViewById(R.id.picslooper);
		pager.setFocusable(true);
		indicator = (CircleIndicator) findViewById(R.id.pageIndexor);
		//圈圈间的距离
		indicator.setDotMargin(10);
		indicator.setPaddingBottom(6);
		
		
		super.onFinishInflate();
	}
	
	class BannerAdapter extends ArrayPagerAdapter {

		private BannerAdapter(Context context, Object[] objects) {
			super(context, objects);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Wraps the position into 0..getCount()-1 even when it is negative, e.g. with a count
			// of 3, position 7 gives 1 and -1 gives 2.
			int index = (position % getCount() + getCount()) % getCount();
			final Object data = objects[index];

			final ImageView view = new ImageView(context);
			if (data instanceof Nodes.Android) {
				// The node is stored as the tag so BannerClickListener can read it; the fallback
				// Integer is shown as a local drawable with no click handling.
				ImageLoader.getInstance(context).display(view,
						((Nodes.Android) data).node.image, new ImageCallback(this));
				view.setTag(data);
				view.setOnClickListener(new BannerClickListener(index));
			} else {
				view.setImageResource(((Integer) data).intValue());
			}

			container.addView(view);

			return view;
		}
	}
}
