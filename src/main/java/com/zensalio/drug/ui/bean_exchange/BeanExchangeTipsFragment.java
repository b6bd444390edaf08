/*
 * Shows a bottom-anchored dialog whose content is a web page of tips, picking the Chinese or the
 * default URL from the current locale. show() looks for an instance already registered under TAG,
 * creates one if none is found, and adds it only while the activity is not finishing and the
 * instance is not yet added. onCreateDialog inflates the layout, wires the WebView and close image
 * through initViews, and pins the window to the bottom. onStart then sizes the window to full
 * width and four fifths of the screen height. Tapping the close image dismisses the dialog through
 * TipsDismissSubscriber.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.common.util.ScreenUtil;
import com.android.common.util.WebViewUtils;
import com.android.common.util.LocaleUtil;
import com.base.BaseDialogFragment;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.util.ViewClickObservables;

public class BeanExchangeTipsFragment extends BaseDialogFragment {
    /**
     * Fragment manager tag used both to look up an existing instance and to add a new one, so a
     * later show() call can find and reuse the instance it added.
     */
    private static final String TAG = "BeanExchangeTipsFragment";


    /**
     * Private, so instances come only from show(); the arguments bundle is empty because the
     * fragment needs no parameters.
     */
    private static BeanExchangeTipsFragment newInstance() {
        Bundle args = new Bundle();
        BeanExchangeTipsFragment result = new BeanExchangeTipsFragment();
        result.setArguments(args);
        return result;
    }

    /**
     * Returns no view; the visible content is inflated in onCreateDialog and set on the
     * AlertDialog instead.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog and its window are looked up here so the size can be applied after the base
        // class has set up the dialog.
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Multiplying before dividing keeps the integer result: a 1920 px screen gives 1920 *
            // 4 / 5 = 1536 px, while 4 / 5 alone would truncate to 0.
            int height = ScreenUtil.getScreenHeight(activity) * 4 / 5;
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = null;
        // The BottomDialog style is passed to the builder so the dialog takes its look from that
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), com.zensalio.drug.R.style.BottomDialog);
        // Inflated with a null root because the builder's setView attaches the view to the dialog
        // afterwards.
        View contentView = getActivity().getLayoutInflater().inflate(com.zensalio.drug.R.layout.recharge_privacy_clause_tips, null);

        // Views are wired before setView so the WebView has started loading and the close click is
        // subscribed before the dialog exists.
        initViews(contentView);

        builder.setView(contentView);
        result = builder.create();
        // A touch outside the dialog cancels it, in addition to the close image.
        result.setCanceledOnTouchOutside(true);
        Window window = result.getWindow();
        if (window != null) {
            // Gravity BOTTOM anchors the window to the bottom edge; the height set in onStart then
            // fills four fifths of the screen upward.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }

        return result;
    }



    private void initViews(View rootView) {
        WebView webView = ButterKnife.findById(rootView, com.zensalio.drug.R.id.html_description);
        ImageView exitImage = ButterKnife.findById(rootView, com.zensalio.drug.R.id.img_pay_popu_close);

        // The shared WebView settings are applied before loadUrl so they take effect for the first
        // page load.
        WebViewUtils.initSettings(webView);
        // A Chinese locale selects the CN tips URL; every other locale gets the default URL.
        boolean isCn = LocaleUtil.isChineseLocale(activity);
        //noinspection deprecation
        final String url = isCn ? ZensalioService.SERVICE_BEANEXCHANGE_TIPS_CN : ZensalioService.SERVICE_BEANEXCHANGE_TIPS;
        //加载内容
        webView.loadUrl(url);


        // The click stream of the close image is subscribed with this fragment, so each tap calls
        // dismissAllowingStateLoss on it.
        ViewClickObservables.clicks(exitImage).subscribe(new TipsDismissSubscriber(this));
    }

    public static BeanExchangeTipsFragment show(AppCompatActivity activity) {
        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        BeanExchangeTipsFragment rechargeTipsFragment = (BeanExchangeTipsFragment) fragmentManager.findFragmentByTag(TAG);
        if (rechargeTipsFragment == null) {
            rechargeTipsFragment = BeanExchangeTipsFragment.newInstance();
        }
        // commitAllowingStateLoss lets the add go through even after the activity saved its state,
        // at the cost that the add may not be restored.
        if (!activity.isFinishing() && rechargeTipsFragment != null
                && !rechargeTipsFragment.isAdded()) {
            fragmentManager.beginTransaction().add(rechargeTipsFragment, TAG).commitAllowingStateLoss();
        }
        return rechargeTipsFragment;
    }
}
