// Stand-in for the ad SDK's ad view (not served): the container its banner extends. It loads no
// ad: close() and show() only keep its state, addImageAd()/addTextAd() add nothing themselves.
package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.miravel.ads.sdk.loader.AdLoader;
import com.miravel.ads.sdk.model.ImageAdInfo;
import com.miravel.ads.sdk.view.AdImageView;
import com.miravel.ads.sdk.view.AdTextView;

public class MiravelAdView extends RelativeLayout {

    public enum AD_TYPE { BANNER, INTERSTITIAL }

    protected Context context;
    protected String slotId;
    protected AD_TYPE adType;
    protected boolean showClose;
    protected int width = LayoutParams.MATCH_PARENT;
    protected int height = LayoutParams.WRAP_CONTENT;
    protected AdLoader adLoader;
    protected AdData adData;
    protected ImageAdInfo imageInfo;
    protected AdImageView imageAdView;
    protected AdTextView textAdView;
    protected boolean isShowing;

    public MiravelAdView(Context context) {
        super(context);
        this.context = context;
    }

    public MiravelAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MiravelAdView(Context context, String adHash, AD_TYPE adType, Boolean showClose, Context appContext) {
        super(context);
        this.context = context;
        this.slotId = adHash;
        this.adType = adType;
        this.showClose = Boolean.TRUE.equals(showClose);
        this.adLoader = new AdLoader(appContext);
    }

    protected void addImageAd() {
    }

    protected void addTextAd() {
    }

    public void close() {
    }

    public void show(Activity act) {
    }

    public boolean isShowing() {
        return isShowing;
    }
}
