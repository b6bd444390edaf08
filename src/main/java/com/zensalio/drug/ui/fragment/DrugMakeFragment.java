/*
 * Fetches the manufacturing route of the drug passed in the arguments as soon as the fragment is
 * created, turns each returned entry into a page of image URL and text, and shows the pages in a
 * ViewPager with a circle indicator. An invalid reply hides the progress bar and shows the no-data
 * layout instead. When the host is DrugDetailsActivity, its toolbar is hidden while nothing is
 * loaded and shown once pages exist. Page changes record currentPage, scroll the page back to the
 * top and turn focus off, then back on a second later; the landscape button hands currentPage to
 * the adapter.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.model.DrugMakeModel;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.netrequest.DrugMakeRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.DrugDetailsActivity;
import com.zensalio.drug.ui.adapter.DrugMakeAdapter;
import com.zensalio.drug.ui.adapter.DrugMakeData;
import com.zensalio.drug.util.Utility;
import com.android.customviews.indicator.CircleIndicator;

import com.zensalio.util.JsonParserUtil;

import java.util.List;

/**
 * 药品制造
 */
public class DrugMakeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private CircleIndicator indicator;

    private DrugMakeAdapter adapter;

    /**
     * Last page reported by onPageSelected, 0 until the user swipes.
     */
    private int currentPage;


    //暂无数据提示
    private LinearLayout noDataLayout;
    //进度
    private ProgressBar progressBar;
    //切换横屏显示
    private ImageView landscapeButton;
    /**
     * 药品详情Activity
     */
    private DrugDetailsActivity detailsActivity;


    /**
     * 创建实例对象
     */
    public static Fragment newInstance(Bundle bundle) {
        DrugMakeFragment fragment = new DrugMakeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must hold a DrugModel under "_drugModel"; requestMakeDetail reads its nid.
        DrugModel model = (DrugModel) bundle.getSerializable("_drugModel");

        // detailsActivity stays null for any other host, and then no toolbar is touched.
        if (activity instanceof DrugDetailsActivity) {
            detailsActivity = (DrugDetailsActivity) activity;
        }
        // The request leaves before the views exist, and the reply handlers use views bound in
        // onViewCreated, so the reply must be handled after that point.
        requestMakeDetail(model);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drugmake_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) view.findViewById(R.id.drugmake_viewpager);
        indicator = (CircleIndicator) view.findViewById(R.id.drugmake_indicator);
        noDataLayout = (LinearLayout) view.findViewById(R.id.nodrugmake_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        landscapeButton = (ImageView) view.findViewById(R.id.changelandspace);
    }


    /**
     * 显示药品生产轨迹
     */
    private void showMakeData(DrugMakeData[] datas) {
        // The adapter is built on the first load only; later loads only call notifyDataSetChanged
        // on it.
        if (adapter == null) {
            adapter = new DrugMakeAdapter(activity, datas);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // 隐藏进度
        hideProgress();

        // Shows the toolbar that setUserVisibleHint hides while no adapter exists.
        if (detailsActivity != null && detailsActivity.myToolBar != null) {
            detailsActivity.myToolBar.setVisible(true);
        }

        indicator.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(this);

        landscapeButton.setVisibility(View.VISIBLE);
        landscapeButton.setOnClickListener(v -> scrollToCurrentPage(v));

    }

    private void scrollToCurrentPage(View v) {
        adapter.showPage(currentPage);
    }


    protected void onDataLoaded(String json) {
        if (Utility.isValid(json)) {
            // 解析并展示数据
            parseMakeData(json);
        } else {
            // 隐藏进度，并显示 暂无数据提示
            hideProgress();
            noDataLayout.setVisibility(View.VISIBLE);

        }
    }

    private void parseMakeData(String json) {
        // 解析JSON数据
        DrugMakeModel drugModel = JsonParserUtil.parse(json, DrugMakeModel.class);
        List<DrugMakeModel.User> users = drugModel.user;

        // One page per entry: three entries give three pages, and the offscreen limit of 3 set
        // below keeps every page alive while swiping.
        int len = users.size();
        DrugMakeData[] datas = new DrugMakeData[len];
        for (int i = 0; i < len; i++) {
            // Each entry needs a route with non-null phoneImg and routeLiterature, or trim throws.
            String imageUrl = users.get(i).route.phoneImg.trim();
            String literature = users.get(i).route.routeLiterature.trim();
            DrugMakeData data = new DrugMakeData();
            data.literature = literature;
            data.imageUrl = imageUrl;
            datas[i] = data;

        }
        viewPager.setOffscreenPageLimit(users.size());
        showMakeData(datas);
    }

    /**
     * 隐藏进度
     */
    private void hideProgress() {
        // Hides the bar only while it is shown, so repeated calls change nothing.
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 请求详情信息
     */
    protected void requestMakeDetail(DrugModel model) {
        String url = Setting.drugMakeDetailUrl();
        Request.reQuest(new DrugMakeRequestModel(url, model.nid), this, 0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        switch (requestCode) {
            case 0:
                onDataLoaded(responseInfo.result);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Focus is dropped from the current page on every scroll step; restoreFocus turns it back
        // on.
        adapter.getCurrentView().setFocusable(false);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        adapter.getScrollView().smoothScrollTo(0, 0);
        View v = adapter.getCurrentView();
        // Focus returns 1000 ms after selection, on whichever view the adapter reports as current
        // at that moment.
        v.postDelayed(() -> restoreFocus(), 1000);

    }

    final void restoreFocus() {
        adapter.getCurrentView().setFocusableInTouchMode(true);
        adapter.getCurrentView().setFocusable(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onStart() {
        super.onStart();

        // Before data arrives there is no adapter, so nothing is scrolled.
        if (adapter != null && adapter.getScrollView() != null) {
            adapter.getScrollView().smoothScrollTo(0, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 显示该页面时，检测titleBar显示与否。
        if (isVisibleToUser) {
            // While no data is loaded the toolbar is hidden; once pages exist, showing this tab
            // scrolls the page back to the top.
            if (adapter == null) {
                if (detailsActivity != null && detailsActivity.myToolBar != null) {
                    detailsActivity.myToolBar.setVisible(false);
                }
            } else {
                if (adapter != null && adapter.getScrollView() != null) {
                    adapter.getScrollView().smoothScrollTo(0, 0);
                }
            }
        }
    }

    /**
     * Returns null until the first successful load.
     */
    public DrugMakeAdapter getAdapter() {
        return adapter;
    }
}
