/*
 * Builds the main screen: four child fragments in a NoFlingLazyViewPager, four bottom tabs and an
 * ArcMenu of shortcuts. onViewCreated looks up the views first, then initPages builds the adapter
 * and pages and wires the menu items, and bindTabs hooks up tab clicks, page changes and menu
 * status. A tab click only moves the pager; highlighting follows from
 * PageChangeListener.onPageSelected, which resets all four tabs and then colours the selected one.
 * Page and tab order must stay aligned: 0 home and search, 1 news, 2 drug and filter, 3 setting
 * and book list.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.ResourceUtil;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.activity.BookShelfActivity;
import com.zensalio.drug.ui.activity.MyFavoriteActivity;
import com.zensalio.drug.ui.adapter.GuideFragmentAdapter;
import com.android.customviews.widget.ArcMenu;
import com.android.customviews.viewpager.LazyViewPager;
import com.zensalio.drug.widget.viewpager.NoFlingLazyViewPager;

import views.ViewFinder;

public class ViewPagerFragment extends BaseFragment implements View.OnClickListener {

    private NoFlingLazyViewPager viewPager;
    private ImageView homeIcon, newsIcon, drugIcon, settingIcon;
    private TextView homeText, newsText, drugText, settingText;
    private ArcMenu arcMenu;
    private GuideFragmentAdapter pagerAdapter;

    /**
     * Page fragments, kept in the order they are added to the adapter, which fixes their indices 0
     * to 3.
     */
    private MainSearchFragment searchFragment;
    private NewsFragment newsFragment;
    private MyFliterListFragment filterFragment;
    private BookListFragment bookListFragment;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewpager_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view is found here before initPages and bindTabs use them, so the order of the
        // calls below matters.
        viewPager = (NoFlingLazyViewPager) viewFinder.find(R.id.id_viewpager).getView();

        homeText = viewFinder.find(R.id.tv_home).getTextView();
        homeIcon = viewFinder.find(R.id.btn_home).getImageView();
        newsText = viewFinder.find(R.id.tv_news).getTextView();
        newsIcon = viewFinder.find(R.id.btn_news).getImageView();
        drugIcon = viewFinder.find(R.id.btn_drug).getImageView();
        drugText = viewFinder.find(R.id.tv_drug).getTextView();
        settingIcon = viewFinder.find(R.id.btn_setting).getImageView();
        settingText = viewFinder.find(R.id.tv_setting).getTextView();
        arcMenu = (ArcMenu) viewFinder.find(R.id.id_arcmenu1).getView();

        initPages();
        bindTabs();
    }

    public void initPages() {
        // Uses the child fragment manager, so the page fragments are held by this fragment rather
        // than by the activity.
        pagerAdapter = new GuideFragmentAdapter(getChildFragmentManager(), activity);

        // Fragment.instantiate creates each page by class name with no arguments.
        searchFragment = (MainSearchFragment) instantiate(activity, MainSearchFragment.class.getName(), null);
        newsFragment = (NewsFragment) instantiate(activity, NewsFragment.class.getName(), null);
        filterFragment = (MyFliterListFragment) instantiate(activity, MyFliterListFragment.class.getName(), null);
        bookListFragment = (BookListFragment) instantiate(activity, BookListFragment.class.getName(), null);

        // Adding order sets page indices, which selectHome through selectSetting and
        // updateTabSelection rely on.
        pagerAdapter.addFragment(searchFragment);
        pagerAdapter.addFragment(newsFragment);
        pagerAdapter.addFragment(filterFragment);
        pagerAdapter.addFragment(bookListFragment);

        viewPager.setAdapter(pagerAdapter);

        // Runs after arcMenu was looked up in onViewCreated; calling initPages earlier would
        // dereference a null arcMenu.
        bindArcMenu();
    }

    private void bindTabs() {
        ((ViewFinder)viewFinder.find(R.id.tab_home)).setOnClickListener(this);
        ((ViewFinder)viewFinder.find(R.id.tab_news)).setOnClickListener(this);
        ((ViewFinder)viewFinder.find(R.id.tab_drug)).setOnClickListener(this);
        ((ViewFinder)viewFinder.find(R.id.tab_setting)).setOnClickListener(this);
        viewPager.setOnPageChangeListener(new PageChangeListener());

        // Every open or close of the menu goes through updateArcMenuStatus.
        arcMenu.setOnStatusChangeListener(this::updateArcMenuStatus);
    }

    /**
     * OPEN darkens the menu background and shows the open compass icon; any other status restores
     * a transparent background and the chooser icon.
     */
    private void updateArcMenuStatus(ArcMenu.Status status) {
        if (status == ArcMenu.Status.OPEN) {
            arcMenu.setBackgroundColor(ResourceUtil.getColor(R.color.color_black_85));
            arcMenu.setButtonImage(R.mipmap.compass_open);
        } else {
            arcMenu.setBackgroundColor(Color.TRANSPARENT);
            arcMenu.setButtonImage(R.mipmap.chooser_button);
        }
    }

    private void bindArcMenu() {
        arcMenu.setOnMenuItemClickListener(this::onArcMenuItemClick);
    }

    /**
     * Position 1 opens the bookshelf; any position other than 0 or 1 does nothing.
     */
    private void onArcMenuItemClick(View v, int pos) {
        switch (pos) {
            //我的收藏
            case 0:
                ActivityLauncher.start((Context) activity, MyFavoriteActivity.class);
                break;
            case 1:
                ActivityLauncher.start((Context) activity, BookShelfActivity.class);
                break;
        }
    }

    /**
     * Each select method only moves the pager; tab colours change when onPageSelected fires.
     */
    public void selectHome() {
        viewPager.setCurrentItem(0);
    }

    public void selectNews() {
        viewPager.setCurrentItem(1);
    }

    public void selectDrug() {
        viewPager.setCurrentItem(2);
    }

    public void selectSetting() {
        viewPager.setCurrentItem(3);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the four tabs fall through and are ignored.
        switch (v.getId()) {
            case R.id.tab_drug:
                selectDrug();
                break;
            case R.id.tab_home:
                selectHome();
                break;
            case R.id.tab_news:
                selectNews();
                break;
            case R.id.tab_setting:
                selectSetting();
                break;
        }
    }

    /**
     * Only onPageSelected reacts; scroll progress and scroll state are ignored.
     */
    private class PageChangeListener implements LazyViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reset must run first, otherwise the previously selected tab would keep its
            // highlight.
            resetTabIcons();
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Default look for every tab: unselected icon and black text.
     */
    private void resetTabIcons() {
        homeIcon.setImageResource(R.mipmap.home);
        newsIcon.setImageResource(R.mipmap.news);
        drugIcon.setImageResource(R.mipmap.buy);
        settingIcon.setImageResource(R.mipmap.library);
        homeText.setTextColor(Color.BLACK);
        newsText.setTextColor(Color.BLACK);
        drugText.setTextColor(Color.BLACK);
        settingText.setTextColor(Color.BLACK);
    }

    /**
     * Highlights the tab for positions 0 to 3 with main_color; any other position leaves all tabs
     * in the default look.
     */
    private void updateTabSelection(int position) {
        switch (position) {
            case 0:
                setHomeTab(R.mipmap.home_select, ResourceUtil.getColor(R.color.main_color));
                break;
            case 1:
                setNewsTab(R.mipmap.news_select, ResourceUtil.getColor(R.color.main_color));
                break;
            case 2:
                setDrugTab(R.mipmap.buy_select, ResourceUtil.getColor(R.color.main_color));
                break;
            case 3:
                setSettingTab(R.mipmap.library_select, ResourceUtil.getColor(R.color.main_color));
                break;
        }
    }

    /**
     * Each of the four set methods changes only the icon and text colour of its own tab.
     */
    private void setHomeTab(int resId, int color) {
        homeIcon.setImageResource(resId);
        homeText.setTextColor(color);
    }

    private void setNewsTab(int resId, int color) {
        newsIcon.setImageResource(resId);
        newsText.setTextColor(color);
    }

    private void setDrugTab(int resId, int color) {
        drugIcon.setImageResource(resId);
        drugText.setTextColor(color);
    }

    private void setSettingTab(int resId, int color) {
        settingIcon.setImageResource(resId);
        settingText.setTextColor(color);
    }
}
