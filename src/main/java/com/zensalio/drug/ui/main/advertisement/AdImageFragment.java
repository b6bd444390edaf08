/*
 * Shows an image ad inside the ad dialog and turns a tap on it into navigation. The FloatMakMode
 * given to newInstance is stored as an argument, restored in onCreate, used by onViewCreated to
 * load the floating image with Glide, and read again on a tap. On a tap the nested listener
 * schedules the parent dialog to close after one second, then opens a search list, a drug detail
 * screen or a web page.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.util.UiThreadUtils;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.api.request.Observables;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.SearchUtil;

public class AdImageFragment extends BaseFragment {

    /**
     * Argument key used by newInstance; the dialog and web-content fragments use the same key
     * string.
     */
    private static String modeKey = "FLOATMAKE";
    @BindView(R.id.image_cover)
    ImageView mImageCover;

    private FloatMakMode mode;


    public static AdImageFragment newInstance(FloatMakMode fm) {
        AdImageFragment fragment = new AdImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(modeKey, fm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fragment must be created through newInstance so that arguments exist. If the key is
        // missing, mode stays null and no image is loaded.
        if (args.containsKey(modeKey)) {
            mode = (FloatMakMode) args.getSerializable(modeKey);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_ad_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mode != null) {
            // A null or empty URL leaves the cover blank. centerCrop fills the view.
            if (!TextUtils.isEmpty(mode.user.floatingImg)) {
                Glide.with(UiThreadUtils.getContext())
                        .load(mode.user.floatingImg)
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .into(mImageCover);
            }
        }
    }

    @OnClick(R.id.image_cover)
    public void setClick(View view) {
        new AdNavigationClickListener(mode.user).onClick(view);
    }

    class AdNavigationClickListener implements View.OnClickListener {

        /**
         * Gives DrugDetailSubscriber access to the outer fragment's activity.
         */
        final AdImageFragment fragment = AdImageFragment.this;

        private final FloatMakMode.User mode;

        AdNavigationClickListener(FloatMakMode.User mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View view) {
            ((AdWebViewImage$$DialogFragment)getParentFragment()).delayedDismiss(true);

            // By this point the parent dialog will close after one second whatever navto holds, so
            // an empty navto only closes the ad.
            String navto = mode.navto;
            if (!TextUtils.isEmpty(navto)) {
                // Every non-empty target is logged, including values that the default case then
                // ignores.
                AnalyticsUtil.logFloatClick(activity, navto);
                switch (navto) {
                    case "list": // 跳转到药品列表
                        String whereName = mode.list;
                        SearchUtil.openSearchFromText(activity, whereName);
                        break;
                    case "detail": { // 跳转到药品详情
                        String drugId = mode.pmpid;
                        // The detail screen needs the drug model first. The request is tracked
                        // with this fragment's subscriptions, and DrugDetailSubscriber opens the
                        // screen when the model arrives.
                        addSubscription(Observables.drugbean(drugId)
                                .subscribe(new DrugDetailSubscriber(this)));
                        break;
                    }
                    case "weburl": // 跳转到 Web 界面
                        String url = mode.weburl;
                        // NewsDetailActivity is started only when ensureYouZan returns true;
                        // otherwise this code opens no page.
                        if (YouzanActivity.ensureYouZan(activity, url)) {
                            NewsDetailActivity.startForAdImageView(activity, url);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
