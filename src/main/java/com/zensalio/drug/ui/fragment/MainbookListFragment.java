/*
 * Shows a header, made of a banner slideshow and a tab indicator, above a ViewPager with one page
 * per book type, and moves that header as the current page's list scrolls. onViewCreated sizes the
 * views and computes the header height, then requests the banner and the book type list. Their
 * responses arrive in onSuccess, which shows the banner and builds the tabs and the pager adapter.
 * Scroll callbacks carry a page position and move the header only for the page the pager currently
 * shows, while onPageSelected hands the header height and last translation to the newly selected
 * page's fragment.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.android.common.util.FileUtils;
import com.android.common.util.LocaleUtil;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.Logger;
import com.android.common.util.ScreenUtil;

import com.pelroza.android.filter.view.PageIndicator;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Booktypelist;
import com.zensalio.drug.model.MBannerModelBook;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.BannerRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.adapter.BookTypePagerAdapter;
import com.zensalio.util.Utility;
import com.zensalio.drug.widget.app.PicLooperViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainbookListFragment extends ScrollTabHolderFragment implements ViewPager.OnPageChangeListener {

    private List<CharSequence> tabTitles = new ArrayList<CharSequence>();
    private List<CharSequence> tabIds = new ArrayList<CharSequence>();
    /**
     * Last translation reported by onScrollStateChanged; onPageSelected resets the header when
     * this value is negative.
     */
    private int scrollY = 0;
    private PageIndicator pageIndicator;
    private ViewPager viewPager;
    private BookTypePagerAdapter pagerAdapter;
    private LinearLayout headerLayout;
    private PicLooperViewPager slideshowView;
    private int slideHeight = 0;
    private int headerHeight;
    /**
     * Set when a page is selected and cleared by the current page's next onScroll, which snaps the
     * header back if that list is at its first item.
     */
    private boolean pendingScroll = false;
    /**
     * Translation last applied in onScroll, passed to the next selected page's adjustScroll.
     */
    private int lastTranslation;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_book_mall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadData();
    }

    private void initViews() {
        // findViews must run first because it sets slideHeight, which computeHeaderHeight adds to
        // the tab height.
        findViews();
        computeHeaderHeight();
    }

    private void findViews() {
        pageIndicator = (PageIndicator) viewFinder.id(R.id.show_tabs).getView();
        viewPager = (ViewPager) viewFinder.id(R.id.pager).getView();
        headerLayout = (LinearLayout) viewFinder.id(R.id.header).getView();
        slideshowView = (PicLooperViewPager) viewFinder.id(R.id.slideshowView).getView();

        setSlideshowSize();
    }

    private void setSlideshowSize() {
        int windowWidth = ScreenUtil.getScreenWidth((Context) activity);
        // banner height is 3/8 of the screen width
        slideHeight = (int) (windowWidth * 0.375);

        // For a 1080-pixel-wide screen, the banner gets the full width and 1080 × 0.375 = 405
        // pixels of height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(windowWidth, slideHeight);
        slideshowView.setLayoutParams(params);
    }

    private void computeHeaderHeight() {
        int pageIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.book_tab_height);
        // Example: a 405-pixel banner and a 48-pixel tab height give a header height of 453.
        headerHeight = pageIndicatorHeight + slideHeight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // pagerAdapter is created in setupAdapter before this listener is added, so it is not null
        // here; the newly selected page adjusts its own scroll from the header height and
        // lastTranslation.
        pendingScroll = true;
        pagerAdapter.getFragment(position).adjustScroll(headerHeight, lastTranslation, position);
        if (scrollY < 0) {
            headerLayout.setTranslationY(0);
            scrollY = 0;
        }
    }

    @Override
    public void onScrollEnd() {
        super.onScrollEnd();
        // Puts the header back at its top position.
        headerLayout.setY(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int y, int position) {
        Logger.debug("headerScrollSize:" + firstVisibleItem + ",y" + y);

        // Only the page the pager is showing drives the header. y is clamped to no less than
        // -slideHeight, so the header moves up at most the banner height and the tabs stay on
        // screen: with slideHeight 405, y = -600 becomes -405, while y = -100 stays -100.
        if (viewPager.getCurrentItem() == position) {
            // Right after a page change, a report with the first item visible snaps the header
            // back instead of translating it; both branches clear the pending flag.
            if (firstVisibleItem == 0 && pendingScroll) {
                onScrollEnd();
                pendingScroll = false;
            } else {
                pendingScroll = false;
                y = Math.max(y, -slideHeight);
                headerLayout.setTranslationY(y);
                lastTranslation = y;
            }
        }
    }

    @Override
    public void onScrollStateChanged(boolean isScrollStateIdle, int translation, int firstVisibleItem, int position) {
        // Records the translation for onPageSelected and, for the shown page, moves the header by
        // its negative.
        this.scrollY = translation;
        if (viewPager.getCurrentItem() == position) {
            headerLayout.setTranslationY(-translation);
        }
    }

    private void loadData() {
        requestBanner();
        requestBookTypes();
    }

    private void requestBanner() {
        UserModel user = UserManager.getInstance().getUser();
        String baseUrl = Setting.getBookBanner();
        // Signed-out users send an empty user id; request code 0x23 identifies the reply in
        // onSuccess.
        bannerRequest = Request.reQuest(new BannerRequestModel(baseUrl, user == null ? "" : user.user.uid), this, 0x23);
    }

    private void requestBookTypes() {
        String baseUrl = Setting.getBookTypeList();
        // Posts with no parameters; request code 0x24 routes the reply to the type branch of
        // onSuccess.
        typeRequest = Request.httpSend(HttpRequest.HttpMethod.POST, baseUrl, null, this, 0x24);
    }

    private HttpHandler<String> typeRequest;
    private HttpHandler<String> bannerRequest;

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        String valueOfResult = responseInfo.result;
        // Replies that fail Utility.isLoginSuccess are ignored. A banner reply is written to the
        // app file bookbanner.json before it is parsed and shown. A type reply is parsed, and its
        // book types become the tabs and pages.
        if (Utility.isLoginSuccess(valueOfResult)) {

            switch (requestCode) {
                case 0x23://banner
                    String baseUrl = "bookbanner.json";
                    FileUtils.writeAppFile(activity, baseUrl, valueOfResult);
                    bannerModel = JsonParserUtil.parse(valueOfResult, MBannerModelBook.class);
                    showBanner(bannerModel);
                    break;
                case 0x24://type
                    Booktypelist t = JsonParserUtil.parse(valueOfResult, Booktypelist.class);
                    bindBookTypes(t.user.booktypes);
                    break;
            }
        }
    }

    private MBannerModelBook bannerModel;

    private void bindBookTypes(List<Booktypelist.User.Booktypes> booktypeses) {
        // tabTitles and tabIds are appended in the same order, so index i in both lists refers to
        // one book type. The Chinese language takes bookTypeNameCn, any other takes bookTypeName.
        tabTitles.clear();
        // Clearing both lists first means a repeated reply replaces the tabs instead of appending
        // to them.
        tabIds.clear();
        for (Booktypelist.User.Booktypes m : booktypeses) {
            tabTitles.add(LocaleUtil.isChineseLocale(activity) ? m.booktypet.bookTypeNameCn : m.booktypet.bookTypeName);
            tabIds.add(m.booktypet.bookTypeId);
        }
        setupTabs(tabTitles);
        setupAdapter(tabIds);
    }

    private void setupTabs(List<CharSequence> tabTitles) {
        pageIndicator.setTitles(tabTitles);
        pageIndicator.setViewPager(viewPager);
    }

    private void showBanner(MBannerModelBook bannerModel) {
        if (slideshowView != null) {
            // Only the first node's android list feeds the slideshow; a null model, or one with no
            // nodes, sets null data.
            if (bannerModel != null && !bannerModel.nodes.isEmpty()) {
                MBannerModelBook.Nodes n = bannerModel.nodes.get(0);
                ArrayList<MBannerModelBook.Nodes.Android> s = n.android;
                slideshowView.setData(s);
            } else {
                slideshowView.setData(null);
            }
        }
    }

    private void setupAdapter(final List<CharSequence> tabIds) {
        // The pager adapter receives the ids and this fragment. The offscreen limit equals the
        // page count, so the pager keeps every type page alive instead of recreating their
        // fragments on swipes.
        pagerAdapter = new BookTypePagerAdapter(getChildFragmentManager(), tabIds, this);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void loadTestTabs() {
        // Appends five titles with a fixed prefix and numbers 0 to 4, then refreshes the
        // indicator, without adding ids or building an adapter.
        for (int i = 0; i < 5; i++) {
            tabTitles.add("测试" + i);
        }
        setupTabs(tabTitles);
    }


    private void loadCachedBanner() {
        // Reads a cached JSON file from app storage and shows it through showBanner, which handles
        // a null or empty model.
        String cache = FileUtils.readFileToString(activity, "searchBanner.json");
        bannerModel = JsonParserUtil.parse(cache, MBannerModelBook.class);
        showBanner(bannerModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the two requests started in loadData.
        typeRequest.cancel();
        bannerRequest.cancel();
    }
}
