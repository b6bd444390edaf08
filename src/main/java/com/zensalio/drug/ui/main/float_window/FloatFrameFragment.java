/*
 * Shows a dialog without a title whose content comes from a FloatMakMode. When user.floatingType
 * is 1 it loads user.floatingImg into an image; otherwise it loads user.floatingHtmls into a
 * WebView. The static show method creates the fragment with the mode serialized into its
 * arguments, onCreate reads it back, and onViewCreated then picks the layout. Tapping the image
 * logs the click, routes by user.navto to a drug detail fetch, a text search or a web page, and
 * dismisses the dialog. For the detail route, DrugDetailSubscriber receives the fetched drug and
 * opens its screen.
 */
package com.zensalio.drug.ui.main.float_window;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.base.BaseDialogFragment;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.api.request.Observables;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.SearchUtil;

public class FloatFrameFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * show looks up an existing instance under this one tag, so repeated calls reuse a single
     * dialog.
     */
    private static final String FRAGMENT_TAG = "FloatFrameFragment";
    private static final String FLOAT_MODE_KEY = "FLOATMAKMODE";

    /**
     * Read from the arguments in onCreate. The view and click methods all dereference
     * floatMode.user, so it must be set before onViewCreated.
     */
    private FloatMakMode floatMode;

    private RelativeLayout floatImageLayout, floatWebLayout;
    private ImageView floatImageView;
    private WebView floatWebView;

    /**
     * The mode travels in the arguments bundle rather than a field, so it is restored when the
     * system recreates the fragment.
     */
    private static FloatFrameFragment newInstance(FloatMakMode floatMode) {
        Bundle args = new Bundle();
        FloatFrameFragment fragment = new FloatFrameFragment();
        args.putSerializable(FLOAT_MODE_KEY, floatMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);

        Bundle args = getArguments();
        floatMode = (FloatMakMode) args.getSerializable(FLOAT_MODE_KEY);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.float_image_layout, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        floatImageLayout = ButterKnife.findById(view, R.id.rl_float_image);
        floatWebLayout = ButterKnife.findById(view, R.id.rl_float_webView);
        floatImageView = ButterKnife.findById(view, R.id.activity_main_float_image);
        floatWebView = ButterKnife.findById(view, R.id.activity_main_float_webView);

        updateView();
    }

    private void updateView() {
        // Any floatingType other than 1 falls to the WebView branch. Only the image branch gets a
        // click listener, so this class adds no tap handling to the web content.
        if (floatMode.user.floatingType == 1) {
            floatImageLayout.setVisibility(View.VISIBLE);
            floatWebLayout.setVisibility(View.GONE);

            Glide.with(activity)
                    .load(floatMode.user.floatingImg)
                    .into(floatImageView);

            floatImageView.setOnClickListener(this);

        } else {
            floatWebLayout.setVisibility(View.VISIBLE);
            floatImageLayout.setVisibility(View.GONE);

            floatWebView.loadUrl(floatMode.user.floatingHtmls);

        }
    }

    @Override
    public void onClick(View v) {

        AnalyticsUtil.logFloatClick(activity, floatMode.user.navto);

        // Navigation starts before the dismiss. For the detail route the request is kept through
        // addSubscription, and its result opens the screen through activity.
        unsubscribeSubscriptions();
        dismissAllowingStateLoss();
    }

    private void unsubscribeSubscriptions() {
        // A navto value outside these three cases does nothing beyond the log and the dismiss.
        switch (floatMode.user.navto) {
            case "detail":
                String drugId = floatMode.user.pmpid;
                // An empty or null pmpid skips the request entirely.
                if (!TextUtils.isEmpty(drugId))
                    loadDrugDetail(drugId);
                break;

            case "list":
                String list = floatMode.user.list;
                SearchUtil.openSearchFromText(activity, list);
                break;

            case "weburl":

                String url = floatMode.user.weburl;
                // NewsDetailActivity opens only when ensureYouZan returns true for this url.
                if(YouzanActivity.ensureYouZan(activity, url)) {
                    NewsDetailActivity.start(activity, url);
                }
                break;
        }
    }

    private void loadDrugDetail(String drugId) {
        addSubscription(Observables.drugbean(drugId)
                .subscribe(new DrugDetailSubscriber(this)));
    }


    public static FloatFrameFragment show(AppCompatActivity activity, FloatMakMode floatMode) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FloatFrameFragment fragment = (FloatFrameFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        // If a fragment with the tag already exists, it is reused as is and the floatMode passed
        // here is ignored.
        if (fragment == null) {
            fragment = newInstance(floatMode);
        }
        // Nothing is added while the activity is finishing. commitAllowingStateLoss lets the add
        // proceed after state has been saved, in which case it is not restored. The fragment is
        // returned either way, added or not.
        if (!activity.isFinishing()) {
            if (null != fragment && !fragment.isAdded())
                manager
                        .beginTransaction()
                        .add(fragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
        }
        return fragment;
    }

}
