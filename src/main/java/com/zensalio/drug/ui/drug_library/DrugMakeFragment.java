/*
 * Shows a drug's synthesis routes as swipeable pages, each with an image and a literature URL,
 * under a dot indicator. The drug model arrives through the arguments, and onViewCreated starts
 * the request for it. onModelLoaded turns the response into a DrugMakeData array, which showPages
 * hands to the pager adapter. currentPosition follows the selected page, so the landscape button
 * opens the same route. Page changes scroll the adapter's scroll view to the top and take focus
 * away from its web view for a short time.
 */
package com.zensalio.drug.ui.drug_library;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.android.common.util.DeviceIdProvider;
import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.base.BaseFragment;
import com.bean.DrugMakeData;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.DrugMakeModel;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.DrugMakePagerAdapter;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @Desc 药物合成路线
 */
public class DrugMakeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY_DRUG_MODEL = "_drugModel";

    @BindView(R.id.drugmake_viewpager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.drugmake_indicator)
    CircleIndicator mIndicator;
    /**
     * 切换到横屏
     */
    @BindView(R.id.changelandspace)
    ImageView mChangeLandSpace;
    @BindView(R.id.nodrugmake_layout)
    LinearLayout mNoDrugMake;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;

    /**
     * Created on the first showPages call and reused after that. It stays null until data arrives,
     * so the lifecycle methods check it first.
     */
    DrugMakePagerAdapter adapter;

    private DrugModel drugModel;
    /**
     * Index of the selected page, set in onPageSelected. It stays 0 if the user never swipes, so
     * landscape then opens on the first route.
     */
    int currentPosition;

    public static DrugMakeFragment newInstance(DrugModel drugModel) {
        Bundle args = new Bundle();
        DrugMakeFragment fragment = new DrugMakeFragment();
        // The model is stored as a Serializable argument, so it survives fragment re-creation.
        args.putSerializable(KEY_DRUG_MODEL, drugModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments from newInstance. Without them getArguments() returns null and
        // this line throws.
        drugModel = (DrugModel) getArguments().getSerializable(KEY_DRUG_MODEL);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drugmake_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request runs each time the view is created, so a re-created view loads again.
        loadData(drugModel);
    }

    private void showPages(final DrugMakeData[] arrays) {
        // On the first call the adapter is built from arrays. On later calls the adapter keeps the
        // array it was built with and is only told to refresh.
        if (adapter == null) {
            adapter = new DrugMakePagerAdapter(activity, arrays);
            mViewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Hides the loading progress bar now that there is content.
        unsubscribeSubscriptions();
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        mChangeLandSpace.setVisibility(View.VISIBLE);
        // The landscape button captures this array, so landscape shows the same routes as the
        // pager.
        mChangeLandSpace.setOnClickListener(DrugMakeClickListener.create(this, arrays));
    }

    final void goToMakeDetaliPage(DrugMakeData[] arrays, View view) {
        // Opens landscape at the currently selected page with the same route array.
        DrugMakeLandSpaceActivity.actionStart(activity, currentPosition, arrays);
    }

    /**
     * A null or empty user list hides the loader and shows the no-data layout.
     */
    void onModelLoaded(DrugMakeModel model) {
        List<DrugMakeModel.User> lists = model.user;
        if (lists != null && !lists.isEmpty()) {
            final int size = lists.size();
            // Builds one page per user entry, using the trimmed route image and literature URL.
            // For example, 3 entries give 3 DrugMakeData pages.
            DrugMakeData[] imageArrays = new DrugMakeData[size];
            for (int i = 0; i < size; i++) {
                String image = lists.get(i).route.phoneImg.trim();
                String webUrl = lists.get(i).route.routeLiterature.trim();
                DrugMakeData makeData = new DrugMakeData();
                makeData.webUrl = webUrl;
                makeData.imageUrl = image;
                imageArrays[i] = makeData;
            }

            // Skips UI work if the views are no longer bound, because unbind sets these fields to
            // null.
            if (mViewPager != null) {
                // The offscreen limit equals the page count, so every page stays alive. For
                // example, 3 routes keep all 3 pages in memory.
                mViewPager.setOffscreenPageLimit(lists.size());
                showPages(imageArrays);
            }
        } else if (mNoDrugMake != null) {
            // Hides the loader before showing the no-data layout.
            unsubscribeSubscriptions();
            mNoDrugMake.setVisibility(View.VISIBLE);
        }
    }

    final void unsubscribeSubscriptions() {
        // Hides the loading progress bar, but only if it is currently showing.
        if (mLoadingProgress.isShown()) {
            mLoadingProgress.setVisibility(View.GONE);
        }
    }

    private void loadData(DrugModel drugModel) {
        // Requests the routes by the drug's nid and the device id, applies the scheduler and
        // progress transformers, and parses the user JSON into DrugMakeModel.
        addSubscription(drugDataApi.phoneRoute(drugModel.nid,
                DeviceIdProvider.getDeviceId()).compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(this))
                .compose(ApiTransformers.parseUserJson(DrugMakeModel.class))
                .subscribe(new DrugMakeSubscriber(this)));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While a page is moving, the adapter's web view is made non-focusable so it cannot take
        // focus during the swipe.
        adapter.getWebView().setFocusable(false);
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // The newly selected page starts scrolled to the top.
        adapter.getScrollView().smoothScrollTo(0, 0);
        // Posts the delayed step 1000 ms later, on the web view's own queue.
        adapter.getWebView().postDelayed(DrugMakeFragmentRunnable.create(this), 1000);
    }

    final void takeEffect() {
        // Makes the web view focusable again after onPageScrolled disabled it.
        adapter.getWebView().setFocusableInTouchMode(true);
        adapter.getWebView().setFocusable(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter and its scroll view exist only after the data has loaded.
        if (adapter != null && adapter.getScrollView() != null) {
            adapter.getScrollView().smoothScrollTo(0, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets the scroll only when the view exists and the fragment is becoming visible. For
        // example, this is skipped when the hint arrives before createView.
        if (getView() != null && isVisibleToUser) {
            if (adapter != null && adapter.getScrollView() != null) {
                adapter.getScrollView().smoothScrollTo(0, 0);
            }
        }
    }

    public DrugMakePagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private child fragment manager field
            // to null after detach. If the field is absent or inaccessible, the error is rethrown
            // unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
