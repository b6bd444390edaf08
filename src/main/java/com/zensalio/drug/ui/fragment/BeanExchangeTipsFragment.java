/*
 * Shows the recharge agreement page in a WebView inside a full-width bottom dialog that is four
 * fifths of the screen tall. onCreateDialog inflates the layout and calls initViews, which sets up
 * the WebView. The page URL is picked by the host BaseActivity's language. The close icon
 * dismisses the dialog.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zensalio.drug.R;
import com.zensalio.drug.framework.ZensalioService;
import com.zensalio.drug.ui.activity.BaseActivity;

import com.android.common.util.ScreenUtil;

/**
 * 充值协议
 *
 */
public class BeanExchangeTipsFragment extends BaseDialogFragment implements View.OnClickListener {

    private WebView webView;

    private ImageView closeButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Returns null because the content comes from onCreateDialog.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.recharge_privacy_clause_tips, null);
        initViews(view);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplies before dividing to keep integer precision. For example, a 2000 px screen
        // gives 2000*4/5 = 1600 px.
        wl.height = ScreenUtil.getScreenHeight((Context) activity) * 4 / 5;
        window.setAttributes(wl);
        return dialog;
    }

    /**
     * The host activity must be a BaseActivity with a non-null language, because of the cast and
     * the equalsIgnoreCase call below.
     */
    public void initViews(View view) {
        webView = (WebView) view.findViewById(R.id.html_description);
        closeButton = (ImageView) view.findViewById(R.id.img_pay_popu_close);
        closeButton.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        // Pages always load from the network rather than the cache. DOM storage and JavaScript are
        // enabled for the page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new TipsWebViewClient(this));
        String tipsUrl = ZensalioService.SERVICE_BEANEXCHANGE_TIPS;
        String language = ((BaseActivity) activity).language;
        // "cn" in any letter case selects the CN page. Any other language keeps the default URL.
        if (language.equalsIgnoreCase("cn")) {
            tipsUrl = ZensalioService.SERVICE_BEANEXCHANGE_TIPS_CN;
        }
        webView.loadUrl(tipsUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pay_popu_close:
                // The close icon is the only view that registers this listener.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

}
