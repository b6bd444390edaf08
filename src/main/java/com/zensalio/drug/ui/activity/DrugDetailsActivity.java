/*
 * Shows one drug's details in a tabbed pager and shares a screenshot of the page on screen. The
 * drug model comes from the launching intent's "bundle" extra, or from saved state after
 * recreation, and every tab fragment gets it under the same key. Tabs come from a string array,
 * minus the impurity and synthesis tabs when the model has none. The share button calls
 * navgationItemClicked, which asks getBitmap to capture the current tab's scroll view, saves the
 * image into shareFile and hands that file to ShareUtil. getBitmap records which tab and route
 * page it captured, so an unchanged page can reuse the file.
 */
package com.zensalio.drug.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.common.util.ScreenUtil;
import share.ShareContentFactory;
import com.zensalio.drug.R;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.ShareBean;
import com.zensalio.drug.ui.adapter.DrugMakeAdapter;
import com.zensalio.drug.ui.adapter.TabPagerAdapter;
import com.zensalio.drug.ui.fragment.DrugMakeFragment;
import com.zensalio.drug.util.AnalyticsTracker;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.ShareUtil;
import com.zensalio.drug.util.Utility;
import com.android.customviews.indicator.IndicatorTabBar;
import com.zensalio.drug.widget.viewpager.NoFlingLazyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrugDetailsActivity extends BaseActivity {

	/**
	 * Read from saved state before super.onCreate, then replaced by the intent's "drugmodel" entry
	 * when that bundle exists; setupTabs dereferences it, so one of the two must supply it.
	 */
	private DrugModel drugModel;
	private NoFlingLazyViewPager tabPager;
	/**
	 * Holds the last saved share image; it is deleted when a new capture replaces it and in
	 * onDestroy.
	 */
	private File shareFile;
	/**
	 * Comes from the intent extra "tag" and defaults to 0; the value 1 makes back go to home
	 * instead of the previous screen.
	 */
	private int sourceTag;
	/**
	 * Found lazily in getBitmap on the route tab; until then currentMakeIndex keeps its old value.
	 */
	private ViewPager drugMakePager;
	private ImageView smilesImage;
	private LinearLayout shareTipsLayout;
	/**
	 * The adapter last read from drugMakePager; null tells navgationItemClicked the route pager
	 * had no pages to capture.
	 */
	private DrugMakeAdapter makeAdapter;
	private Resources resources;
	// 上次截图时所在的 Tab 和合成路线页
	private int lastTabIndex;
	private int lastMakeIndex;
	/**
	 * Refreshed at the start of each getBitmap call and compared with lastTabIndex and
	 * lastMakeIndex to decide whether a new capture is needed.
	 */
	private int currentTab;
	private int currentMakeIndex;
	// 防止短时间内重复点击分享
	private boolean shareEnabled = true;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		// Restored before super.onCreate so the field is already set during it; the intent extra
		// read below wins when present.
		if (savedInstanceState != null) {
            drugModel = (DrugModel) savedInstanceState.getSerializable("_drugModel");
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_withtabs_layout);
		resources = getResources();

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            drugModel = (DrugModel) bundle.getSerializable("drugmodel");
        }

		sourceTag = getIntent().getIntExtra("tag", 0);

        if (!NoFlingLazyViewPager.flingInitialized) {
            NoFlingLazyViewPager.flingInitialized = true;
        }

        setupTabs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("_drugModel", drugModel);

    }

    /**
     * Must run after drugModel and resources are set, so it comes last in onCreate; the left
     * toolbar button exits to home and the right icon opens sharing through MoreTouchFactory.
     */
    private void setupTabs() {
        if (myToolBar!=null){
            myToolBar.setTitleAndRightIcon("Drug A-Z", 0, R.drawable.share, new MoreTouchFactory(this));
            myToolBar.setLeftButton(getResources().getString(R.string.tabbar_close), DrugDetailsActivity::onHelpClicked);
        }

		// Copied into an ArrayList because the fixed-size list from Arrays.asList throws on
		// remove.
		List<String> tabNames = new ArrayList<String>(Arrays.asList(resources.getStringArray(R.array.DRUG_MAKE_ARRAY)));
		// Tabs are removed by matching their title text, so a tab is only dropped when the array
		// entry equals the Impurity or Synthesis string exactly.
		if (drugModel.phoneimpurity == 0) {
			// 没有杂质，去调杂质TAB
			tabNames.remove(resources.getString(R.string.Impurity));
		}
		if (drugModel.phoneroute == 0) {
			tabNames.remove(resources.getString(R.string.Synthesis));
		}

        IndicatorTabBar indicatorTabs = (IndicatorTabBar) this
                .findViewById(R.id.tabs);
        tabPager = (NoFlingLazyViewPager) this
                .findViewById(R.id.pager);

        // The key matches the one used for saved state, so fragments and the activity share one
        // name for the model.
        Bundle bundle = new Bundle();
        bundle.putSerializable("_drugModel", drugModel);
        TabPagerAdapter<DrugModel> pagerAdapter = new TabPagerAdapter<DrugModel>(
                getSupportFragmentManager(), tabNames, drugModel.title,
                bundle, this
        );
        tabPager.setAdapter(pagerAdapter);

        // With one tab left the indicator bar is hidden; otherwise it gets all titles, a visible
        // count of 5, and is bound to the pager.
        if (tabNames.size()==1){
            indicatorTabs.setVisibility(View.GONE);
        }else {
            indicatorTabs.setVisibility(View.VISIBLE);
            indicatorTabs.setTabItemTitles(tabNames, tabNames.size());
            indicatorTabs.setVisibleTabCount(5);
            indicatorTabs.setViewPager(tabPager);
        }
    }

	/**
	 * Static handler for the left toolbar button; it uses no activity state.
	 */
	static void onHelpClicked(View v) {
		Utility.exitToHome();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics are skipped when no model was supplied.
        if (drugModel != null) {
            AnalyticsTracker.trackPage(this, drugModel.title);
            AnalyticsUtil.logDisplayedDetail(this, drugModel.title);
        }
    }

    public void feedBack(View view) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Removes the last share image so it is not left in storage after the screen closes.
        if (shareFile != null && shareFile.exists()) {
            shareFile.delete();
        }
        super.onDestroy();
    }

    /**
     * Each click disables sharing and posts enableShare on the clicked view 2000 ms later, so
     * repeated taps within that time are ignored. Any exception from the capture is swallowed and
     * treated as a null bitmap. A new bitmap replaces shareFile; a null one keeps the previous
     * file, which lets an unchanged page be shared again without a new screenshot.
     */
    public void navgationItemClicked(View view) {
        if (shareEnabled) {
            shareEnabled = false;
            view.postDelayed(this::enableShare, 2000L);
            Bitmap bitmap = null;
            try {
                bitmap = getBitmap();
            } catch (Exception e) {}
            if (bitmap != null) {
                if (shareFile != null && shareFile.exists()) {
                    shareFile.delete();
                }
                shareFile = ScreenUtil.saveBitmap(bitmap, "drug_info_share");
            } else {
                // On the route tab with no adapter nothing is shared, and the button stays
                // disabled until the delayed re-enable.
                if (makeAdapter == null && currentTab == 1) {
                    return;
                }
                // The old file is dropped only when both the route page and the tab differ from
                // the last capture; the share then goes out with no picture file.
                if (lastMakeIndex != currentMakeIndex && lastTabIndex != currentTab && shareFile != null) {
                    shareFile.delete();
                    shareFile = null;
                }
            }
            ShareBean shareBean = new ShareBean(0);
            shareBean.setPicFile(shareFile);
            ShareUtil.share(this, shareBean, new ShareContentFactory());
        }
    }

    /**
     * Posted with a 2000 ms delay by navgationItemClicked to allow sharing again.
     */
    final void enableShare() {
        shareEnabled = true;
    }

    /**
     * Returns a capture of the visible page, or null when the page is unchanged and shareFile
     * exists, or when the needed view or adapter is missing. It updates the current and last
     * indexes that navgationItemClicked then reads. Example: a first call on tab 0 with shareFile
     * null captures; a second call on tab 0 with the file present returns null.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        currentTab = tabPager.getCurrentItem();
        if (drugMakePager != null) {
            currentMakeIndex = drugMakePager.getCurrentItem();
        }
        // 页面未变化且已有截图时复用上次的文件
        if (lastMakeIndex != currentMakeIndex || lastTabIndex != currentTab || shareFile == null) {
            // Tab 0 is the info page. Tab 1 is the route pager when the drug has routes. Any other
            // tab is treated as the impurity page.
            if (currentTab == 0) {
                ScrollView scrollView = (ScrollView) findViewById(R.id.drugdetails_scroll_view);
                if (scrollView == null) {
                    return bitmap;
                }
                if (smilesImage == null) {
                    smilesImage = (ImageView) findViewById(R.id.drug_smiles);
                }
                if (shareTipsLayout == null) {
                    shareTipsLayout = (LinearLayout) findViewById(R.id.share_code_tips);
                }
                // The smiles background and share tips are shown only for the capture and hidden
                // right after, so they appear in the image but not on screen; both views must be
                // found for this.
                boolean decorate = shareTipsLayout != null && smilesImage != null;
                if (decorate) {
                    smilesImage.setBackgroundResource(R.drawable.btnbg);
                    shareTipsLayout.setVisibility(View.VISIBLE);
                }
                bitmap = ScreenUtil.captureScrollView(this, scrollView);
                if (decorate) {
                    smilesImage.setBackgroundDrawable(null);
                    shareTipsLayout.setVisibility(View.GONE);
                }
            } else if (currentTab == 1 && drugModel.phoneroute != 0) {
                if (drugMakePager == null) {
                    drugMakePager = (ViewPager) findViewById(R.id.drugmake_viewpager);
                }
                // Read again on each capture because the pager may not have an adapter yet.
                makeAdapter = (DrugMakeAdapter) drugMakePager.getAdapter();
                if (makeAdapter == null) {
                    return bitmap;
                }
                ScrollView scrollView = makeAdapter.getCurrentScrollView();
                // Only this branch records lastMakeIndex, so route page comparisons are always
                // against the last route capture.
                lastMakeIndex = drugMakePager.getCurrentItem();
                bitmap = scrollView != null ? ScreenUtil.captureScrollView(this, scrollView) : null;
            } else {
                ScrollView scrollView = (ScrollView) findViewById(R.id.drug_zazhi_scroll);
                if (scrollView == null) {
                    return bitmap;
                }
                bitmap = ScreenUtil.captureScrollView(this, scrollView);
            }
            // Set after any of the three captures, but not on the early returns, so a failed
            // lookup leaves the reuse check pointing at the previous capture.
            lastTabIndex = currentTab;
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result code 2002, the route fragment at pager position 1 loads the "url" extra. data
        // is read without a null check, so a caller returning this code must send an intent.
        if (resultCode == 2002) {
            // ViewPager 为第 1 页生成的 Fragment tag
            DrugMakeFragment fragment = (DrugMakeFragment) getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
            if (fragment != null) {
                String url = data.getStringExtra("url");
                fragment.getController().loadUrl(url);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With tag 1, back exits to home and finishes this screen instead of returning to the
        // previous one.
        if (sourceTag == 1) {
            Utility.exitToHome();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Goes through onBackPressed so the tag 1 handling applies here too.
     */
    public void backClicked() {
        onBackPressed();
    }
}
