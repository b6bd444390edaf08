/*
 * Presents a drug's details in tabs and lets the user share a screenshot of the visible tab.
 * onCreate restores or reads the DrugModel, then initViews builds the tab titles, drops the
 * impurity and synthesis tabs when the model's flags are zero, and wires the pager to the tab bar.
 * A share tap runs navgationItemClicked, which throttles taps and calls getBitmap to capture the
 * current tab into shareImageFile, then share opens the ShareSDK dialog with that image. The last
 * and current index fields, shared by these methods, decide whether a new capture is needed, and
 * onDestroy deletes the last file.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zensalio.adapter.DrugDetailPagerAdapter;
import com.zensalio.adapter.DrugMakePagerAdapter;
import com.zensalio.drug.R;
import com.zensalio.drug.fragment.WebFragment;
import com.zensalio.drug.widget.CommonNavBarView;
import com.android.customviews.indicator.IndicatorTabBar;
import com.zensalio.drug.widget.viewpager.NoFlingLazyViewPager;
import com.zensalio.model.DrugModel;
import com.zensalio.util.Analytics;
import com.zensalio.util.DensityUtil;
import com.zensalio.util.EventTracker;
import com.zensalio.util.ScreenUtil;
import com.zensalio.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DrugDetailsActivity extends UMengJPushBaseFragmentActivity {
	
	/**
	 * Comes from the intent's "bundle" extra under "drugmodel" or from saved state under
	 * "_drugModel"; initViews dereferences it, so one of the two must supply it.
	 */
	private DrugModel drugModel;

	private NoFlingLazyViewPager lazyViewPager;

	/**
	 * Tab and inner-pager positions of the last screenshot; getBitmap and navgationItemClicked
	 * compare them with the current ones to decide whether shareImageFile still matches the
	 * screen.
	 */
	private int lastTabIndex;
	private int lastPagerIndex;
	/**
	 * Refreshed from the pagers at the start of each getBitmap call.
	 */
	private int currentTabIndex;
	private int currentPagerIndex;
	
	private Resources resources;
	
	private DrugMakePagerAdapter makeAdapter;
	private ViewPager viewPager;

	/**
	 * Read from the "tag" int extra, default 0; a nonzero value changes back-key handling in
	 * onKeyDown, and the value 1 changes backClicked.
	 */
	private int launchTag;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Saved state is read first, but a "bundle" extra in the intent overrides it because that
		// extra is read afterwards.
		if(savedInstanceState != null) {
			drugModel = (DrugModel) savedInstanceState.getSerializable("_drugModel");
		}
		
		setContentView(R.layout.activity_detail_withtabs_layout);
		resources = getResources();
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if(bundle != null) {
			drugModel = (DrugModel) bundle.getSerializable("drugmodel");
		} 
		
		launchTag = getIntent().getIntExtra("tag", 0);

		// touchDisabled is static, so setting it affects every NoFlingLazyViewPager, not just this
		// screen's pager.
		if(!NoFlingLazyViewPager.touchDisabled) {
			NoFlingLazyViewPager.touchDisabled = true;
		}
		initViews();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("_drugModel", drugModel);
	}

	@SuppressWarnings("unchecked")
	private void initViews() {
		
		navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
		navigationBar.setVisibility(View.VISIBLE);

		if(navigationBar != null){
			navigationBar.setCenterTitle("Drug A-Z");
			navigationBar.setTitleImage(R.drawable.navbar_drug_icon);
			navigationBar.setLeftButton(getResources().getString(R.string.tabbar_close),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
			
			ImageView image = navigationBar.getNavBarRigthItem();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
			// Forces the share icon to a 25dp square, converted to pixels for the screen density.
			int pixel = DensityUtil.dpToPx(DrugDetailsActivity.this, 25);
			params.height = params.width = pixel;
			image.setImageResource(R.drawable.share);
		}
		
		IndicatorTabBar indicatorTabBar = (IndicatorTabBar) findViewById(R.id.tabs);
		lazyViewPager = (NoFlingLazyViewPager) findViewById(R.id.pager);
		
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
		// throw on remove.
		List<String> list = new ArrayList<String>(Arrays.asList(resources.getStringArray(R.array.DRUG_MAKE_ARRAY)));
		
		if(drugModel.phoneimpurity == 0) {
			// Tabs are removed by matching title strings, so the array entries must equal these
			// string resources exactly; a title that is not present leaves the list unchanged.
			list.remove(resources.getString(R.string.Impurity));
		}
		
		if(drugModel.phoneroute == 0) {
			list.remove(resources.getString(R.string.Synthesis));
		}
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("_drugModel", drugModel);
		
		DrugDetailPagerAdapter adapter = new DrugDetailPagerAdapter<Object>(getSupportFragmentManager(), list, drugModel.title, bundle, this);
		lazyViewPager.setAdapter(adapter);
		
		// With only one title left there is nothing to switch between, so the tab bar is hidden.
		if(list.size() == 1) {
			indicatorTabBar.setVisibility(View.GONE);
		} else {
			indicatorTabBar.setVisibility(View.VISIBLE);
			
			indicatorTabBar.setTitles(list, list.size());
			indicatorTabBar.setUnderLineHeight(5);
			indicatorTabBar.setLazyViewPager(lazyViewPager);
			
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume, including a return from another screen, logs a displayedDetail event with
		// the drug title to both trackers.
		if(drugModel != null) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("drugName", drugModel.title);
			EventTracker.onEvent(this, "displayedDetail", map);
			Analytics.logEvent(this,drugModel.nid,"displayedDetail",map);
		}
	}
	
	public void feedBack(View view) {
		Intent intent = new Intent(this, FeedBackActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 点击分享时生成的图片文件
	 */
	private File shareImageFile;
	
	private LinearLayout shareTipsLayout;
	private ImageView smilesImageView;

	boolean shareEnabled = true;
	@Override
	protected void onDestroy() {
		// Removes the last screenshot so that the file does not outlive the screen.
		if(shareImageFile != null && shareImageFile.exists()) {
			shareImageFile.delete();
		}
		super.onDestroy();
	}
	
	public void navgationItemClicked(View view) {
		
		//为了防止两次点击, 思路就是当第一次点击后才出现一个分享对话框, 那么这时候的点击则不是有效的操作
		// 这里通过定时器控制这个 shareEnabled , 所以分享开启后隔2s才再能点击
		if(shareEnabled) {
			shareEnabled = false;
            view.postDelayed(new ShareEnableRunnable(this), 2000);
		} else {
			return;
		}
		
		Bitmap bitmap = null;
		try {
			// Any exception during capture is swallowed and treated the same as a null bitmap.
			bitmap = getBitmap();
		} catch (Exception e) {
			
		}
		
		
		if (bitmap != null) {
			//最后打屏完成后统一把文件生成在目录中
			if(shareImageFile != null && shareImageFile.exists()) {
				shareImageFile.delete();
			} 
			// The previous file is deleted first, so at most one screenshot is kept at a time.
			shareImageFile = ScreenUtil.saveBitmap(bitmap, "drug_info_share");
		} else {
			if(makeAdapter == null && currentTabIndex == 1) {
				//bitmap为null时不应该分享
				return;
			}
			//每次点击的时候都判断是否需要删除上一次产生的分享的时候的截图
			if (lastPagerIndex != currentPagerIndex || lastTabIndex != currentTabIndex) {
				// If the visible tab or page differs from the last capture, the old file no longer
				// matches the screen and is deleted, and share then sends text only.
				if (shareImageFile != null) {
					shareImageFile.delete();
				}
			}
		}
		
		String text = getString(R.string.share_content_default_text);
		// share also runs when no new bitmap was made; it reuses the existing file if that file is
		// still present.
		share(text);
	}
	
	
	/**
	 * Captures only when the visible tab or page differs from the last capture, or when no file
	 * exists yet; otherwise it returns null, which the caller reads as reuse the file. For
	 * example, after a capture on tab 0, a second tap on tab 0 finds equal indices and an existing
	 * file, so null is returned and the old image is shared. Tab 0 captures the details scroll
	 * view, tab 1 captures the current page of the inner make pager, and any other tab captures
	 * the zazhi scroll view.
	 */
	public Bitmap getBitmap() {
		Bitmap bitmap = null;
		
		currentTabIndex = lazyViewPager.getCurrentItem();
		if(viewPager!=null) {
			// viewPager is looked up only when tab 1 is captured, so before that the pager index
			// keeps its previous value.
			currentPagerIndex = viewPager.getCurrentItem();
		}
		
		//分享的时候判断分享的是哪个view, 下面if语句之间的条件就是当前是在某个view然后点击了分享的按钮, 这里会通过打屏这个view然后把位图生成到目录中
		if (lastPagerIndex != currentPagerIndex || lastTabIndex != currentTabIndex|| shareImageFile == null) {
			if (currentTabIndex == 0) {
				
				ScrollView scrollView = (ScrollView) findViewById(R.id.drugdetails_scroll_view);
				if(scrollView == null) {
					return bitmap;
				}
				
				if(smilesImageView == null) {
					smilesImageView = (ImageView) findViewById(R.id.drug_smiles);
				}
				if(shareTipsLayout == null) {
					shareTipsLayout = (LinearLayout) findViewById(R.id.share_code_tips);
				}
				
				// 提示控件都存在时才显示提示
				boolean flag = shareTipsLayout != null && smilesImageView != null;
				if (flag) {
					//显示提示信息提示用户smilesImageView是可以点击的
					smilesImageView.setBackgroundResource(R.drawable.btnbg);
					shareTipsLayout.setVisibility(View.VISIBLE);
				}
				// The capture runs while the tips are visible, so they appear in the shared image;
				// they are hidden again right afterwards.
				bitmap = ScreenUtil.captureView(this, scrollView);
				
				//隐藏提示信息
				if (flag) {
					smilesImageView.setBackgroundDrawable(null);
					shareTipsLayout.setVisibility(View.GONE);
				}
				
			} else if (currentTabIndex == 1) {
				
				if(viewPager == null) {
					viewPager = (ViewPager) findViewById(R.id.drugmake_viewpager);
				}
				makeAdapter = (DrugMakePagerAdapter) viewPager.getAdapter();
				
				if(makeAdapter == null)  return bitmap;
				ScrollView sv = makeAdapter.getCurrentScrollView();
				// lastPagerIndex is updated before the capture, whereas lastTabIndex waits until a
				// bitmap exists.
				lastPagerIndex = viewPager.getCurrentItem();
				
				if(sv != null) {
					bitmap = ScreenUtil.captureView(this, sv);
				}
				
			} else {
				ScrollView sv = (ScrollView) findViewById(R.id.drug_zazhi_scroll);
				
				if(sv == null) {
					return bitmap;
				}
				
				bitmap = ScreenUtil.captureView(this, sv);
			}
			// lastTabIndex changes only when a capture produced a bitmap.
			if (bitmap != null) {
				lastTabIndex = currentTabIndex;
			}
		}
		
		return bitmap;
	}

	/**
	 * 分享
	 */
	private void share(String text) {

		// ShareSDK is initialised on every share, before the OnekeyShare dialog is built.
		ShareSDK.initSDK(this);
		
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setNotification(R.drawable.icon, getString(R.string.app_name));
		oks.setTitle(getString(R.string.share));
		
		if(text != null) {
			oks.setText(text);
		}else {
			oks.setText(getString(R.string.share_content_default_text));
		}

		// The image is attached only if the file still exists; navgationItemClicked may have
		// deleted it, and then only text is shared.
		if(shareImageFile != null) {
			if(shareImageFile.exists()) {
				oks.setImagePath(shareImageFile.getAbsolutePath());
			}
		} 
		
		oks.setSite(getString(R.string.app_name));
        // 令编辑页面显示为Dialog模式
		oks.setDialogMode();
		// 启动分享GUI
		oks.show(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result code 2002 carries a "url" extra, which is loaded into the WebFragment at pager
		// position 1; the tag follows the FragmentPagerAdapter pattern
		// android:switcher:<pagerId>:<position>.
		if(resultCode == 2002) {
			WebFragment fragment = (WebFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + lazyViewPager.getId() + ":1");
			if(fragment != null) {
				fragment.getWebPage().loadUrl(data.getStringExtra("url"));
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean onKeyDown;
		// For a nonzero launchTag, the back key returns to the main screen and finishes.
		if(launchTag == 0 || keyCode != KeyEvent.KEYCODE_BACK) {
			onKeyDown = super.onKeyDown(keyCode, event);
		} else {
			Utility.returnToMain(this);
			finish();
			onKeyDown = true;
		}
		return onKeyDown;
	}
	
	@Override
	public void backClicked(View view) {
		// Only launchTag 1 returns to the main screen here, while onKeyDown does so for any
		// nonzero tag.
		if(launchTag == 1) {
			Utility.returnToMain(this);
		}
		finish();
	}
	
}
